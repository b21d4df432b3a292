/*
 * Routes to a screen chosen by the POSITION extra, sometimes showing a reward-video ad first.
 * onCreate sets up a full-screen window and the bar colours, then reads position. It then either
 * calls startActivity directly or waits for the presenter's dismiss callback. startActivity
 * launches the target, reports some entries, then finishes this screen with a fade.
 */
package com.garrilix.walk.home.activity

import com.weldeza.home.health.activity.MainActivity
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.plays.activity.LuckyFlopActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import unnamed.AppConfigLoader
import unnamed.EventTracker

/**
 * 描述　：内部广告加载界面
 */
class InnerSplashActivityNew : Activity() {
    companion object {

        @JvmField
        var POSITION_KEY: String = "POSITION"

        //M点大转盘
        const val POSITION_NINE_LOTTERY = 2

        //M点福袋
        const val POSITION_RED = 3

    }

    /**
     * Stays 0 when no extras arrive, which routes to LuckyFlopActivity.
     */
    private var position = 0
    /**
     * Every finish also notifies AppExitHelper, including the one made in startActivity.
     */
    override fun finish() {
        super.finish()
        //activity退出
        AppExitHelper.getInstance().onActivityFinish(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 全屏设置，隐藏窗口所有装饰
        // android 8.0 以外锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )


        setContentView(R.layout.activity_inner_splash_new)

        initImmersionBar()

        val intent = intent
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            position = bundle!!.getInt(POSITION_KEY, 0)
        }

        // 满足条件时先展示开屏广告，关闭后再跳转
        if (AppConstants.PAGE.isAdDisabled() || position != 13 || !AppConfigLoader.appConfig.isAppOpenScreenSwitch()) {
            startActivity()
        } else {
            // Always true here, since this branch is reached only with position 13.
            val isZongDongYuanBao = position == 13
            InnerSplashPresenter.getInstance(this).apply{
                // Navigation resumes only after the ad is dismissed.
                setDismissListener(object : InnerSplashPresenter.DismissListener{
                    override fun onDismiss() {
                        startActivity()
                    }
                })
            }.showRewardVideo(this, isZongDongYuanBao)

        }
    }

    private fun startActivity() {
        // The dismiss callback can arrive after the activity is finishing or destroyed; in that
        // case nothing is launched.
        if (isFinishing || isDestroyed) return
        // Unmatched positions launch nothing but still finish.
        when (position) {

            0 -> startActivity(Intent(this, LuckyFlopActivity::class.java))

            10 -> startActivity(Intent(this, AtmWithDrawActivity::class.java))

            13 -> startActivity(Intent(this, MainActivity::class.java))

            //M点大转盘
            POSITION_NINE_LOTTERY -> {
                BaseReplaceFragmentActivity.startWithFragment(NineLotteryFragment(), this)
                EventTracker.getInstance().report(AppConstants.PAGE, "34_cdyb_mdsj")
            }

            //M点福袋
            POSITION_RED -> {
                startActivity(Intent(this, LuckyRedActivity::class.java))
                EventTracker.getInstance().report(AppConstants.PAGE, "35_cdyb_mdsj");
            }

        }
        finish()
        // Called after finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()

            statusBarDarkFont(true)

            statusBarColor("#ffffff")

            navigationBarColor( "#ffffff")


            // init applies the settings configured above; without it none of them take effect.
            init()
        }
    }
}
