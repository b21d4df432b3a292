/*
 * Full-screen charging animation shown over the lock screen. It loops the video file stored under
 * KEY_BATTERY_CHARGE_ANIM_FILE on a shared player. It closes its activity when the device reports
 * discharging, when playback ends or when the player fails. Battery events arrive through
 * EventBus, which stays registered from onCreate to onDestroy, while onResume and onPause toggle
 * keep-screen-on. The player is released in onStop only when the activity is finishing or
 * destroyed.
 */
package com.garrilix.dgcd.ui.fragment

import android.os.BatteryManager
import android.os.Bundle
import android.text.TextUtils

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.dgcd.databinding.FragmentToolChargeAnimBinding
import com.garrilix.dgcd.viewModel.ToolMainViewModel
import com.garrilix.hhcd.ui.player.PlayerWrapper
import com.garrilix.mvvm.base.BaseDbFragment

import android.view.View
import android.view.WindowManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.SpUtils

class ToolChargeAnimFragment : BaseDbFragment<ToolMainViewModel, FragmentToolChargeAnimBinding>(),
    Player.Listener {


    /**
     * Obtained with the application context when the fragment is constructed, before any view
     * exists.
     */
    private val player = PlayerWrapper.obtain(CommonApp.mApp)

    private fun setupPlayer() {
        val url = SpUtils.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "")
        val mUrl = SpUtils.getString("BATTERY_CHARGING_VOICE", "")

        // With no stored file nothing is attached or played, but the volume below is still set.
        if (!TextUtils.isEmpty(url)) {
            player.setVideoSurfaceView(mDatabind.surfaceView)
            player.setRepeatMode(Player.REPEAT_MODE_ONE)
            player.addListener(this)
            player.setMediaUri(url)
            player.prepare()
            player.play()
        }

        // Video sound is muted whenever a charging voice string is stored, and is at full volume
        // otherwise.
        player.setVolume(if (TextUtils.isEmpty(mUrl)) 1f else 0f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These flags let the activity appear over the keyguard.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        ScreenUtils.transparentStatusBar(mActivity)

        setupPlayer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        Logger.d("BatteryChanging", "onBatteryChangeEvent ---- ")
        // Events can arrive after the view is gone, because registration lasts until onDestroy.
        if (event == null || isFragmentDestroyed()) return
        if (event.isBatteryChanging) {
            Logger.i(
                "BatteryChanging",
                "getStatus==${event.status}" + "PowerUtil.getLevel==" + BatteryUtils.getLevel(
                    mActivity
                )
            )
            // Only discharging closes the screen; charging and any other status leave it open.
            when (event.status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> {
                }

                BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                    // Skips finish when the activity is already closing, since several paths here
                    // call finish.
                    if (!mActivity.isDestroyed && !mActivity.isFinishing) {
                        mActivity.finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Keep-screen-on is cleared here and re-added in onResume, so the screen stays on only while
     * the fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                mDatabind.surfaceView.visibility = View.VISIBLE
            }

            // Ending, like a player error below, closes the whole activity rather than just the
            // fragment.
            Player.STATE_ENDED -> {
                mActivity.finish()
            }

            else -> {

            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        mActivity.finish()
    }

    override fun onResume() {
        super.onResume()
        //保持屏幕常亮
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()

        // Releasing only when the activity is going away means a stop from backgrounding keeps the
        // player for reuse.
        if (mActivity.isFinishing || mActivity.isDestroyed) {
            player.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
