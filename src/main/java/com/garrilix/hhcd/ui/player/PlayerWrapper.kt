/*
 * Adapts a SimpleExoPlayer to the Player interface by forwarding each Player method straight to
 * it, and adds pooling plus a helper that loads media from a URI. Wrappers come from obtain, which
 * reuses one from a pool shared by the whole process or builds a new wrapper with its own player
 * and load control. setMediaUri turns a URI string into a progressive source read through the
 * wrapper's CacheDataSourceFactory, and callers then prepare and play through the forwarded
 * methods. recycle resets the playlist, surface and basic settings and hands the wrapper back to
 * the pool, so the next obtain gets a stopped player with default volume and repeat mode.
 */
package com.garrilix.hhcd.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize

/**
 * When no player is passed, the default argument runs buildExoPlayer once for each wrapper, so
 * every such wrapper owns a separate SimpleExoPlayer.
 */
@SuppressLint("UnsafeOptInUsageError")
class PlayerWrapper(private val context: Context, private val exoPlayer: SimpleExoPlayer = buildExoPlayer(context)):Player {

    /**
     * One factory per wrapper, reused by every setMediaUri call on it for as long as the wrapper
     * lives in the pool.
     */
    private var dataSourceFactory:CacheDataSourceFactory = CacheDataSourceFactory(context)

    companion object {

        // Builds the default player with standard renderers; setting time-over-size priority to
        // false makes the load control stop buffering once its byte target is reached, even if the
        // minimum buffer duration has not been met.
        private fun buildExoPlayer(context: Context):SimpleExoPlayer {
            val renderersFactory = DefaultRenderersFactory(context)
            val player = SimpleExoPlayer.Builder(context,renderersFactory)
                .setLoadControl(DefaultLoadControl.Builder()
                    .setPrioritizeTimeOverSizeThresholds(false)
                    .build()).build()
            return player
        }

        // Lives in the companion, so there is one pool for the whole process and a wrapper
        // recycled anywhere can be returned by any later obtain.
        private val pool:PlayerPool = PlayerPool(10)

        // Only delegates to PlayerPool.clear; this method itself releases no player.
        fun clearPool() = pool.clear()

        // Returns a pooled wrapper when acquire yields one, otherwise a new wrapper and player; a
        // pooled wrapper keeps the context it was first built with, not the one passed here.
        fun obtain(context: Context):PlayerWrapper {
           return pool.acquire() ?: PlayerWrapper(context)
        }
    }

    /**
     * stop(true) also drops the playlist and position, and clearing the surface keeps the pooled
     * player from holding or drawing into the previous owner's view.
     */
    fun recycle() {
        exoPlayer.run {
            stop(true)
            clearMediaItems()
            clearAuxEffectInfo()
            clearVideoSurface()
            // Volume, repeat mode and play-when-ready are restored to defaults because the next
            // owner assumes a fresh player.
            volume = 1F
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = false
            // Inside run, this is the SimpleExoPlayer, so the label is needed to pool the wrapper
            // rather than the raw player; it runs last so the wrapper is reset before any later
            // obtain can get it.
            pool.recycle(this@PlayerWrapper)
        }
    }

    /**
     * Replaces the whole playlist with one progressive source for the URI; nothing loads until
     * prepare, and playback starts only once play or playWhenReady is set.
     */
    fun setMediaUri(mediaUri:String) {

        // DRM sessions are also used for clear periods, so a stream mixing clear and protected
        // parts keeps one session instead of switching.
        val mediaItem = MediaItem.Builder()
            .setUri(mediaUri)
            .setDrmSessionForClearPeriods(true).build()

        val mSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)

        // true resets the position, so a reused wrapper starts the new URI at its default position
        // rather than where the old media stopped.
        exoPlayer.setMediaSource(mSource, true)

    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun play() {
        exoPlayer.play()
    }

    /**
     * Listeners go straight onto the underlying player and recycle does not remove them, so they
     * stay attached after the wrapper returns to the pool.
     */
    override fun addListener(listener: Player.EventListener) {
        exoPlayer.addListener(listener)
    }

    override fun addListener(listener: Player.Listener) {
        exoPlayer.addListener(listener)
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        exoPlayer.addMediaItem(index, mediaItem)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        exoPlayer.addMediaItem(mediaItem)
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        exoPlayer.addMediaItems(index, mediaItems)
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        exoPlayer.addMediaItems(mediaItems)
    }

    override fun clearMediaItems() {
        exoPlayer.clearMediaItems()
    }


    override fun clearVideoSurface() {
        exoPlayer.clearVideoSurface()
    }
    override fun clearVideoSurface(surface: Surface?) {
        exoPlayer.clearVideoSurface(surface)
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        exoPlayer.clearVideoSurfaceHolder(surfaceHolder)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        exoPlayer.clearVideoSurfaceView(surfaceView)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        exoPlayer.clearVideoTextureView(textureView)
    }

    override fun decreaseDeviceVolume() {
        exoPlayer.decreaseDeviceVolume()
    }

    /**
     * The player must be accessed from this looper's thread, and every forwarded call as well as
     * recycle and setMediaUri inherit that rule.
     */
    override fun getApplicationLooper(): Looper {
       return exoPlayer.applicationLooper
    }

    override fun getAudioAttributes(): AudioAttributes {
        return exoPlayer.audioAttributes
    }

    override fun getAvailableCommands(): Player.Commands {
        return exoPlayer.availableCommands
    }

    /**
     * From 0 to 100, derived from buffered position over duration; 0 when either is unknown.
     */
    override fun getBufferedPercentage(): Int {
        return exoPlayer.bufferedPercentage
    }

    override fun getBufferedPosition(): Long {
        return exoPlayer.bufferedPosition
    }

    override fun getContentBufferedPosition(): Long {
        return exoPlayer.contentBufferedPosition
    }

    override fun getContentDuration(): Long {
       return exoPlayer.contentDuration
    }

    /**
     * During an ad this is the content position the ad is attached to, while getCurrentPosition
     * gives the position inside the ad.
     */
    override fun getContentPosition(): Long {
       return exoPlayer.contentPosition
    }

    /**
     * C.INDEX_UNSET unless an ad is playing.
     */
    override fun getCurrentAdGroupIndex(): Int {
        return exoPlayer.currentAdGroupIndex
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return exoPlayer.currentAdIndexInAdGroup
    }

    override fun getCurrentCues(): MutableList<Cue> {
        return exoPlayer.currentCues
    }

    override fun getCurrentLiveOffset(): Long {
        return exoPlayer.currentLiveOffset
    }

    override fun getCurrentManifest(): Any? {
        return exoPlayer.currentManifest
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return exoPlayer.currentMediaItem
    }

    override fun getCurrentPeriodIndex(): Int {
        return exoPlayer.currentPeriodIndex
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    override fun getCurrentStaticMetadata(): MutableList<Metadata> {
        return exoPlayer.currentStaticMetadata
    }

    override fun getCurrentTag(): Any? {
        return exoPlayer.currentTag
    }

    override fun getCurrentTimeline(): Timeline {
        return exoPlayer.currentTimeline
    }

    override fun getCurrentTrackGroups(): TrackGroupArray {
        return exoPlayer.currentTrackGroups
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray {
        return exoPlayer.currentTrackSelections
    }

    override fun getCurrentWindowIndex(): Int {
       return exoPlayer.currentWindowIndex
    }

    override fun getDeviceInfo(): DeviceInfo {
       return exoPlayer.deviceInfo
    }

    override fun getDeviceVolume(): Int {
        return exoPlayer.deviceVolume
    }

    /**
     * C.TIME_UNSET while the duration is not yet known.
     */
    override fun getDuration(): Long {
       return exoPlayer.duration
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        return exoPlayer.getMediaItemAt(index)
    }

    override fun getMediaItemCount(): Int {
        return exoPlayer.mediaItemCount
    }

    override fun getMediaMetadata(): MediaMetadata {
        return exoPlayer.mediaMetadata
    }

    /**
     * Depends on repeat and shuffle mode; C.INDEX_UNSET when there is no next window.
     */
    override fun getNextWindowIndex(): Int {
        return exoPlayer.nextWindowIndex
    }

    override fun getPlayWhenReady(): Boolean {
        return exoPlayer.playWhenReady
    }

    /**
     * Both error getters read the player's current error, which is null while no failure has
     * occurred.
     */
    override fun getPlaybackError(): ExoPlaybackException? {
       return exoPlayer.playbackError
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return exoPlayer.playbackParameters
    }

    override fun getPlaybackState(): Int {
        return exoPlayer.playbackState
    }

    override fun getPlaybackSuppressionReason(): Int {
        return exoPlayer.playbackSuppressionReason
    }

    override fun getPlayerError(): ExoPlaybackException? {
       return exoPlayer.playerError
    }

    override fun getPreviousWindowIndex(): Int {
        return exoPlayer.previousWindowIndex
    }

    override fun getRepeatMode(): Int {
        return exoPlayer.repeatMode
    }

    override fun getShuffleModeEnabled(): Boolean {
        return exoPlayer.shuffleModeEnabled
    }

    override fun getTotalBufferedDuration(): Long {
        return exoPlayer.totalBufferedDuration
    }

    /**
     * Width and height are 0 until the video size is known.
     */
    override fun getVideoSize(): VideoSize {
        return exoPlayer.videoSize;
    }
    override fun getVolume(): Float {
        return exoPlayer.volume
    }

    override fun hasNext(): Boolean {
        return exoPlayer.hasNext()
    }

    override fun hasPrevious(): Boolean {
        return exoPlayer.hasPrevious()
    }

    override fun increaseDeviceVolume() {
        exoPlayer.increaseDeviceVolume();
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return exoPlayer.isCommandAvailable(command)
    }

    override fun isCurrentWindowDynamic(): Boolean {
        return exoPlayer.isCurrentWindowDynamic
    }

    override fun isCurrentWindowLive(): Boolean {
        return exoPlayer.isCurrentWindowLive
    }

    override fun isCurrentWindowSeekable(): Boolean {
       return exoPlayer.isCurrentWindowSeekable
    }

    override fun isDeviceMuted(): Boolean {
        return exoPlayer.isDeviceMuted
    }

    override fun isLoading(): Boolean {
       return exoPlayer.isLoading
    }

    override fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    override fun isPlayingAd(): Boolean {
        return exoPlayer.isPlayingAd
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        exoPlayer.moveMediaItem(currentIndex, newIndex)
    }

    /**
     * toIndex is exclusive: the items from fromIndex up to toIndex move so that the first lands at
     * newIndex.
     */
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        exoPlayer.moveMediaItems(fromIndex, toIndex, newIndex)
    }

    /**
     * Goes to the window getNextWindowIndex reports and does nothing when there is none.
     */
    override fun next() {
        exoPlayer.next()
    }


    /**
     * Needed after setMediaUri or any setMediaItem call before the player loads anything.
     */
    override fun prepare() {
        exoPlayer.prepare()
    }

    override fun previous() {
        exoPlayer.previous()
    }
    /**
     * Frees the underlying player's resources; a released ExoPlayer cannot be used again.
     */
    override fun release() {
        exoPlayer.release()
    }
    override fun removeListener(listener: Player.EventListener) {
        exoPlayer.removeListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        exoPlayer.removeListener(listener)
    }

    override fun removeMediaItem(index: Int) {
        exoPlayer.removeMediaItem(index)
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        exoPlayer.removeMediaItems(fromIndex, toIndex)
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer.seekTo(positionMs)
    }

    /**
     * An out-of-range windowIndex on a non-empty timeline throws IllegalSeekPositionException.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        exoPlayer.seekTo(windowIndex, positionMs)
    }

    override fun seekToDefaultPosition() {
        exoPlayer.seekToDefaultPosition()
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        exoPlayer.seekToDefaultPosition(windowIndex)
    }

    override fun setDeviceMuted(muted: Boolean) {
        exoPlayer.setDeviceMuted(muted)
    }

    override fun setDeviceVolume(volume: Int) {
        exoPlayer.setDeviceVolume(volume)
    }

    /**
     * Replaces the playlist and resets to the default position, using the player's own source
     * factory rather than this wrapper's data source factory.
     */
    override fun setMediaItem(mediaItem: MediaItem) {
        exoPlayer.setMediaItem(mediaItem)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        exoPlayer.setMediaItem(mediaItem, startPositionMs)
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        exoPlayer.setMediaItem(mediaItem, resetPosition)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        exoPlayer.setMediaItems(mediaItems)
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startWindowIndex: Int,
        startPositionMs: Long,
    ) {
        // A startPositionMs of C.TIME_UNSET starts at the window's default position.
        exoPlayer.setMediaItems(mediaItems, startWindowIndex, startPositionMs)
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        exoPlayer.setMediaItems(mediaItems, resetPosition)
    }

    /**
     * On a prepared player, true starts playback as soon as it is ready; recycle sets it back to
     * false.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.playWhenReady = playWhenReady
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        exoPlayer.playbackParameters = playbackParameters
    }

    override fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }

    override fun setRepeatMode(repeatMode: Int) {
        exoPlayer.repeatMode = repeatMode
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        exoPlayer.shuffleModeEnabled = shuffleModeEnabled
    }

    override fun setVideoSurface(surface: Surface?) {
        exoPlayer.setVideoSurface(surface)
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        exoPlayer.setVideoSurfaceHolder(surfaceHolder)
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        exoPlayer.setVideoSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        exoPlayer.setVideoTextureView(textureView)
    }

    /**
     * Player gain from 0 to 1, separate from the device stream volume handled by the DeviceVolume
     * methods.
     */
    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }
    override fun stop() = exoPlayer.stop()
    /**
     * stop() keeps the playlist and position so prepare can resume, while stop(true) also clears
     * them, which recycle relies on.
     */
    override fun stop(reset: Boolean) = exoPlayer.stop(reset)

}
