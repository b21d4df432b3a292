/*
 * Plays the app's sounds through MediaPlayer instances held in this single object: a looping
 * background track, one lazily created player per fixed effect, and one shared player for the
 * numbered effects of playEffect. Most play methods read an on/off flag through PrefsHelper,
 * create their player on first use and start it only when it is not already playing, so repeated
 * calls during playback are ignored. playEffect lowers the background music to 0.1 volume and
 * onEffectCompleted restores it to 1. releaseAll and releaseBackgroundMusic free players, and the
 * next play call rebuilds them.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.CommonApp

object SoundManager {

    /** The Java callers' handle on this object. */
    @JvmField
    val instance: SoundManager = this
    /**
     * Created and set to loop by playBackgroundMusic on first use; set back to null only by
     * releaseBackgroundMusic.
     */
    private var backgroundMusicPlayer: MediaPlayer? = null
    private var answerErrorPlayer: MediaPlayer? = null
    private var buttonClickPlayer: MediaPlayer? = null
    private var picGuessRightPlayer: MediaPlayer? = null
    private var picGuessFailPlayer: MediaPlayer? = null
    private var redPacketPlayer: MediaPlayer? = null
    private var reservePlayer: MediaPlayer? = null
    private var extraPlayer: MediaPlayer? = null
    private var spareEffectPlayer: MediaPlayer? = null

    /**
     * Shared by every playEffect call; each call replaces it with a new player and releases
     * the previous one once that has finished playing.
     */
    private var effectPlayer: MediaPlayer? = null

    // 播放背景音乐
    fun playBackgroundMusic() {
        // 如果用户关闭了音效，则不播放
        if (!PrefsHelper.getBoolean(
                "KEY_OPEN_ANSWER_MUSIC",
                true
            )
        ) {
            // When PrefsHelper gives false for KEY_OPEN_ANSWER_MUSIC (true is the default passed
            // in), nothing is created or played.
            return
        }
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, so the field
            // can stay null and the next call tries again.
            if (backgroundMusicPlayer == null) {
                backgroundMusicPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.dati_music)
                backgroundMusicPlayer?.isLooping = true // 循环播放
            }
            // A call while the track is playing does nothing; after pauseBackgroundMusic, start
            // resumes from the paused position.
            if (backgroundMusicPlayer != null && !backgroundMusicPlayer!!.isPlaying) {
                backgroundMusicPlayer?.start()
            }
        } catch (e: Exception) {
            // Exceptions from creating or starting are printed and swallowed, so callers never see
            // a failure.
            e.printStackTrace()
        }
    }

    // 答错回答反馈
    fun playAnswerError() {
        if (!PrefsHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            return
        }
        try {
            if (answerErrorPlayer == null) {
                answerErrorPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_error)
            }
            answerErrorPlayer?.setVolume(1f, 1f)
            // Because of the isPlaying guard, a second wrong answer during playback does not
            // restart the clip.
            if (answerErrorPlayer != null && !answerErrorPlayer!!.isPlaying) {
                answerErrorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 按钮点击
    fun playButtonClick() {
        // Unlike playButtonClickIfEnabled, this plays whatever the preferences say; both methods
        // share buttonClickPlayer.
        try {
            if (buttonClickPlayer == null) {
                buttonClickPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_btn_click)
            }
            buttonClickPlayer?.setVolume(1f, 1f)
            if (buttonClickPlayer != null && !buttonClickPlayer!!.isPlaying) {
                buttonClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 图片猜猜猜答题正确
    fun playPicGuessRight() {
        // The picture-guess sounds use their own switch, KEY_OPEN_ANSWER_VOICE, so they can stay
        // on while the music switch is off.
        if (!PrefsHelper.getBoolean(
                "KEY_OPEN_ANSWER_VOICE",
                true
            )
        ) {
            return
        }
        try {
            if (picGuessRightPlayer == null) {
                picGuessRightPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_pic_guess_right)
            }
            picGuessRightPlayer?.setVolume(1f, 1f)
            if (picGuessRightPlayer != null && !picGuessRightPlayer!!.isPlaying) {
                picGuessRightPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 图片猜猜猜答题错误
    fun playPicGuessFail() {
        if (!PrefsHelper.getBoolean(
                "KEY_OPEN_ANSWER_VOICE",
                true
            )
        ) {
            return
        }
        try {
            if (picGuessFailPlayer == null) {
                picGuessFailPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_pic_guess_fail)
            }
            picGuessFailPlayer?.setVolume(1f, 1f)
            if (picGuessFailPlayer != null && !picGuessFailPlayer!!.isPlaying) {
                picGuessFailPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 领取红包
    fun playRedPacket() {
        if (!PrefsHelper.getBoolean(
                "KEY_OPEN_ANSWER_MUSIC",
                true
            )
        ) {
            return
        }
        try {
            if (redPacketPlayer == null) {
                redPacketPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_red_packet)
            }
            redPacketPlayer?.setVolume(1f, 1f)
            if (redPacketPlayer != null && !redPacketPlayer!!.isPlaying) {
                redPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 设置背景音乐音量
    fun setBackgroundMusicVolume(volume: Float) {
        // Does nothing until playBackgroundMusic has created the player; the same value is applied
        // to both channels.
        backgroundMusicPlayer?.setVolume(volume, volume)
    }

    // 暂停背景音乐
    fun pauseBackgroundMusic() {
        try {
            // Pausing keeps the player, so a later playBackgroundMusic resumes it instead of
            // creating a new one.
            if (backgroundMusicPlayer != null && backgroundMusicPlayer!!.isPlaying) {
                backgroundMusicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 释放部分音效播放器（不含背景音乐）
    fun releaseAll() {
        // Each held player is stopped, released and set to null, so its play method builds a fresh
        // one next time; the background music is left to releaseBackgroundMusic.
        reservePlayer?.let {
            it.stop()
            it.release()
            reservePlayer = null
        }
        answerErrorPlayer?.let {
            it.stop()
            it.release()
            answerErrorPlayer = null
        }
        redPacketPlayer?.let {
            it.stop()
            it.release()
            redPacketPlayer = null
        }
        extraPlayer?.let {
            it.stop()
            it.release()
            extraPlayer = null
        }
        spareEffectPlayer?.let {
            it.stop()
            it.release()
            spareEffectPlayer = null
        }
        buttonClickPlayer?.let {
            it.stop()
            it.release()
            buttonClickPlayer = null
        }
    }

    // 释放背景音乐
    fun releaseBackgroundMusic() {
        // The player is stopped and released before the field is cleared; the next
        // playBackgroundMusic creates and loops a new player.
        backgroundMusicPlayer?.stop()
        backgroundMusicPlayer?.release()
        backgroundMusicPlayer = null
    }

    // 按钮点击 如果用户关闭了音效，则不播放
    fun playButtonClickIfEnabled() {
        // Plays the same sound as playButtonClick, but is skipped when KEY_OPEN_ANSWER_MUSIC reads
        // false.
        if (!PrefsHelper.getBoolean(
                "KEY_OPEN_ANSWER_MUSIC",
                true
            )
        ) {
            return
        }
        try {
            if (buttonClickPlayer == null) {
                buttonClickPlayer =
                    MediaPlayer.create(CommonApp.appContext, R.raw.answer_btn_click)
            }
            buttonClickPlayer?.setVolume(1f, 1f)
            if (buttonClickPlayer != null && !buttonClickPlayer!!.isPlaying) {
                buttonClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The codes 0 to 8 below are the values playEffect matches against rawId.
     */
    private var homeCoinAnimType = 0    //金币飞入动画音效
    fun getHomeCoinAnimType(): Int {
        return homeCoinAnimType
    }

    private var redPacketComingType = 1 //红包来了，红包大作战提示音效
    @JvmField val coinResultType = 2      //红包领取结果，点金结果，拆红包结果音效
    private var nineLotteryRunningType = 3 //九宫格抽奖进行时
    private var redPacketWaitType = 4       //拆红包等待音效，全部红包云漫步掉落
    private var redSignRandomType = 5   //签到提现随机闪动音效
    private var withdrawResultType = 6  //签到提现结(提现)
    @JvmField val redCountDownType = 7    //抢红包倒计时
    @JvmField val redPacketClickType = 8  //抢红包答题

    fun getCoinResultType(): Int {
        return coinResultType
    }

    fun getWithdrawResultType(): Int {
        return withdrawResultType
    }

    fun getRedSignRandomType(): Int {
        return redSignRandomType
    }

    fun getRedCountDownType(): Int {
        return redCountDownType
    }

    fun getRedPacketClickType(): Int {
        return redPacketClickType
    }

    // 播放音效
    fun playEffect(rawId: Int) {
        try {
            val previousEffect = effectPlayer
            // rawId is compared with the type codes, not with a resource id. For example,
            // playEffect(6) equals withdrawResultType and loads the same clip as code 2. A code
            // that matches none of them leaves effectPlayer unchanged.
            if (rawId == homeCoinAnimType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.home_coin_anim_audio)
            } else if (rawId == redPacketComingType || rawId == redPacketWaitType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.red_packet_coming_audio)
            } else if (rawId == coinResultType || rawId == withdrawResultType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.coin_or_withdraw_result_autio)
            } else if (rawId == nineLotteryRunningType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.nine_lottery_running_audio)
            } else if (rawId == redSignRandomType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.red_sign_random_audio)
            } else if (rawId == redCountDownType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.red_count_down_audio)
            } else if (rawId == redPacketClickType) {
                effectPlayer = MediaPlayer.create(CommonApp.appContext, R.raw.red_packet_click_audio)
            }
            // If the replaced player is idle it is released at once; if it is still sounding it is
            // released from its completion listener, so the old clip finishes instead of being cut
            // off.
            if (previousEffect != null && previousEffect !== effectPlayer) {
                if (previousEffect.isPlaying) {
                    previousEffect.setOnCompletionListener { mp ->
                        onEffectCompleted(mp)
                        mp.release()
                    }
                } else {
                    previousEffect.release()
                }
            }

            effectPlayer?.setVolume(1f, 1f)
            // The background music is turned down to 0.1 before the effect starts, and the
            // completion listener calls onEffectCompleted to turn it back up.
            if (effectPlayer != null && !effectPlayer!!.isPlaying) {
                setBackgroundMusicVolume(0.1f)
                effectPlayer?.start()
                effectPlayer?.setOnCompletionListener { mp ->
                    onEffectCompleted(
                        mp
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 音效播放完成
    private fun onEffectCompleted(mp: MediaPlayer) {
        // Restores the background track to full volume, undoing the 0.1 set by playEffect.
        setBackgroundMusicVolume(1f)
    }
}
