/*
 * Ties one list item, given by its config index, surface and url, to a PlayerWrapper whose life
 * follows a PreloadController and the host lifecycle. On each onSelectChange, a preloaded item
 * obtains a player and follows preloadingIndex; any other item recycles its player. When the
 * preload offset matches, the item prepares, and each item reaching READY asks the controller to
 * preload the next one. Resume posts a delayed MSG_PREPARE that plays only the current item, pause
 * cancels it, and player errors swap in a new player a bounded number of times.
 */
package com.garrilix.hhcd.ui.player

import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import unnamed.Logger

class ListVideoPlayer(
    private val mLifecycleOwner: LifecycleOwner,
    private val listControl: PreloadController,
    private val config: PlayerConfig
) : LifecycleEventObserver, Player.Listener, Handler.Callback {

    private val tag: String = ListVideoPlayer::class.java.simpleName
    private var player: PlayerWrapper? = null

    private val MSG_PREPARE = 10011
    private val MSG_DELAY_PLAY = 10022
    /**
     * A retry runs only while retryCount is at most this value, so an item gets at most five
     * replacement players.
     */
    private val MAX_RETRY_COUNT = 5

    /**
     * Messages run on the main looper with this class as callback, so handleMessage runs on the
     * same thread as the LiveData observers.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)
    private var resumed = false
    private var retryCount = 0

    /**
     * preloadingIndex carries an offset from the current item: with index 7 and currentIndex 5,
     * this item reacts only to 2. A player that is already ready will not report READY again, so
     * preloadNext is called here to keep the preload chain moving.
     */
    private val positionObserver = Observer<Int?> {
        val position = config.index - listControl.currentIndex
        if (it != null && position == it) {
            if (player == null) {
                setPlayer(PlayerWrapper.obtain(AppHolder.app))
            }
            if (isActive()) {
                if (!isReady()) {
                    prepareIfIdle()
                } else {
                    listControl.preloadNext()
                }
            }
        }
    }

    init {
        val surface = config.surfaceView
        surface?.holder?.setFormat(PixelFormat.TRANSPARENT)

        // Registration is skipped when the owner is already destroyed, since it would receive no
        // further events.
        if (mLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            mLifecycleOwner.lifecycle.addObserver(this)
        }

        // Every selection change re-checks isActive. Items that leave the preload set give up
        // their player and stop following preloadingIndex.
        listControl.onSelectChange.observe(mLifecycleOwner) {
            if (isActive()) {
                if (player == null) {
                    setPlayer(PlayerWrapper.obtain(AppHolder.app))
                }
                listControl.preloadingIndex.observe(mLifecycleOwner, positionObserver)
            } else {
                setPlayer(null)
                listControl.preloadingIndex.removeObserver(positionObserver)
            }
        }
    }

    fun isActive(): Boolean {
        return listControl.isPreloaded(config.index)
    }

    fun isAtPosition(): Boolean {
        return listControl.currentIndex == config.index
    }


    /**
     * A missing player counts as not ready, which also makes resume choose a nonzero delay.
     */
    fun isReady(): Boolean {
        return if (player == null) {
            false
        } else player!!.playbackState == Player.STATE_READY
    }

    fun isBuffering(): Boolean {
        return if (player == null) {
            false
        } else player!!.playbackState == Player.STATE_BUFFERING
    }

    /**
     * A player that is ready or buffering is left alone, so a load in progress is not restarted.
     */
    private fun prepareIfIdle() {
        if (!isReady() && !isBuffering()) {
            player?.prepare()
        }
    }

    private fun detachListeners(player: PlayerWrapper) {
        player.removeListener(this)
        for (listener in config.listeners) {
            player.removeListener(listener)
        }
        player.recycle()
    }

    /**
     * Setting the same instance does nothing. Otherwise the old player loses its listeners and is
     * recycled before the new one is attached, and passing null just gives the player up.
     */
    private fun setPlayer(player: PlayerWrapper?) {
        if (this.player == player) {
            return
        }
        if (this.player != null) {
            detachListeners(this.player!!)
        }
        if (player != null) {
            attachPlayer(player)
        }
        this.player = player
    }

    /**
     * REPEAT_MODE_ONE loops the item, so STATE_ENDED is not reached in normal playback. Volume and
     * listeners come from config, so settings made while no player was attached still apply.
     */
    private fun attachPlayer(player: PlayerWrapper) {
        player.addListener(this)
        for (listener in config.listeners) {
            player.addListener(listener)
        }
        player.setVideoSurfaceView(config.surfaceView)
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.setVolume(if (config.isVolumeOn) 1f else 0f)
        player.setMediaUri(config.url)
    }

    private fun logState(tag: String?) {
        Logger.info(
            this.tag,
            listControl.currentIndex.toString() + "/" + config.index + " " + config.url + " " + player.toString() + " " + tag
        )
    }

    private fun startPlayback() {
        if (config.isAutoPlay) {
            if (player == null) {
                setPlayer(PlayerWrapper.obtain(AppHolder.app))
            }
            prepareIfIdle()
            player?.play()
        }
    }

    /**
     * Returns false, leaving the message unhandled, once the owner is destroyed. onSelectChange is
     * written only when its value differs, because setting LiveData notifies observers even for an
     * equal value and every item would re-run its selection logic.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (mLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return false
        }
        if (msg.what == MSG_PREPARE) {
            if (isAtPosition()) {
                startPlayback()
                val current = listControl.onSelectChange.value
                if (current == null || current != config.index) {
                    listControl.onSelectChange.value = config.index
                }
            }
        } else if (msg.what == MSG_DELAY_PLAY) {
            if (isAtPosition()) {
                listControl.resetSequence()
            }
        }
        return true
    }

    /**
     * The resumed flag is consumed by the first start after resume. No delay message is posted
     * while a MSG_PREPARE is still pending.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying && resumed) {
            resumed = false
            //本次播放是恢复的，需要延迟一定时间
            if (!handler.hasMessages(MSG_PREPARE)) {
                val message = handler.obtainMessage()
                message.what = MSG_DELAY_PLAY
                message.isAsynchronous = true
                handler.sendMessageDelayed(message, listControl.delayMs.toLong())
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> {
                logState("初始化")
            }

            Player.STATE_BUFFERING -> {
                if (isAtPosition()) {
                    logState("正在加载数据")
                } else {
                    logState("正在预加载数据")
                }
            }

            Player.STATE_READY -> {
                logState("加载完成准备播放")
                if (isActive()) {
                    listControl.preloadNext()
                }
            }

            Player.STATE_ENDED -> {
                logState("结束")
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        retryPlayback()
        Logger.error(
            tag,
            this.toString() + " " + config.index + " " + config
                .url + " " + player.toString() + " onPlayerError " + error.message
        )
    }

    /**
     * The failed player is always recycled first. The first error gets a fresh player, and the
     * second also clears the pool before obtaining one. From the sixth error on, the item stays
     * without a player, and playback restarts only for the current item.
     */
    private fun retryPlayback() {
        setPlayer(null)
        //只处理当前预加载视频的异常
        if (!listControl.isPreloaded(config.index)) {
            return
        }
        retryCount++
        if (retryCount > MAX_RETRY_COUNT) {
            return
        }
        if (retryCount == 2) {
            PlayerWrapper.clearPool()
        }
        setPlayer(PlayerWrapper.obtain(AppHolder.app))
        if (isAtPosition()) {
            prepareIfIdle()
            startPlayback()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pauseAll()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    /**
     * The delay is 0 ms when the player is already ready, 500 ms during a fast scroll and 300 ms
     * otherwise. A MSG_PREPARE that is already pending is kept, not rescheduled.
     */
    fun resume() {
        resumed = true
        listControl.onIndexSelected(config.index)
        val lastPlayed = isReady()
        val delayMill = if (lastPlayed) {
            0L
        } else if (listControl.isFastScroll) {
            500L
        } else {
            300L
        }
        if (!handler.hasMessages(MSG_PREPARE)) {
            val message = handler.obtainMessage()
            message.what = MSG_PREPARE
            message.isAsynchronous = true
            handler.sendMessageDelayed(message, delayMill)
        }
    }

    /**
     * Both pending messages are removed so that a delayed start cannot play the item after a
     * pause. The player is paused but kept.
     */
    fun pauseAll() {
        resumed = false
        if (handler.hasMessages(MSG_PREPARE)) {
            handler.removeMessages(MSG_PREPARE)
        }
        if (handler.hasMessages(MSG_DELAY_PLAY)) {
            handler.removeMessages(MSG_DELAY_PLAY)
        }
        pausePlayer()
    }

    fun release() {
        setPlayer(null)
    }

    private fun pausePlayer() {
        if (player != null) {
            player!!.pause()
        }
    }

    /**
     * The setting is stored in config so that a player attached later uses the same volume.
     */
    fun setMuted(volumeOn: Boolean) {
        if (player != null) {
            player!!.setVolume(if (volumeOn) 1f else 0f)
        }
        config.isVolumeOn = volumeOn
    }

    /**
     * The listener is kept in config so later players get it too, and it is removed whenever a
     * player is detached.
     */
    fun addPlayerListener(listener: Player.Listener) {
        if (player != null) {
            player!!.addListener(listener)
        }
        config.listeners.add(listener)
    }

    /**
     * isAutoPlay is set first because startPlayback checks it. An enabled item that is preloaded
     * but not current is prepared without playing.
     */
    fun setEnabled(enabled: Boolean) {
        config.isAutoPlay = enabled
        if (enabled && isActive()) {
            prepareIfIdle()
            if (isAtPosition()) {
                startPlayback()
            }
        } else {
            pausePlayer()
        }
    }

    /**
     * attachPlayer reads these mutable settings each time a player is attached.
     */
    class PlayerConfig(val index: Int, val surfaceView: SurfaceView?, val url: String) {
        val listeners = ArrayList<Player.Listener>()
        var isVolumeOn: Boolean = true
        var isAutoPlay: Boolean = true
    }
}
