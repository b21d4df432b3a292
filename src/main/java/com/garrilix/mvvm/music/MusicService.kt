/*
 * Runs a bound service that owns one MediaPlayer and exposes pause and playing-state checks
 * through an inner binder. It also publishes that binder in MusicServiceHolder for callers that do
 * not bind. Both the player and the binder exist from onCreate until onDestroy clears them.
 */
package com.garrilix.mvvm.music

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

class MusicService : Service() {

    private var mediaPlayer: MediaPlayer? = null
    private var binder: MusicBinder? = null

    override fun onBind(intent: Intent): IBinder? = binder

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
        binder = MusicBinder()
        MusicServiceHolder.binder = binder
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.apply {
            stop()
            release()
            mediaPlayer = null
            // The holder is cleared inside the apply block, so this happens only when a player
            // still exists.
            MusicServiceHolder.binder = null
        }
    }

    inner class MusicBinder : Binder() {
        fun pause() {
            mediaPlayer?.pause()
        }

        fun isPlaying(): Boolean {
            return if (mediaPlayer == null) {
                false
            } else {
                mediaPlayer!!.isPlaying
            }
        }
    }
}
