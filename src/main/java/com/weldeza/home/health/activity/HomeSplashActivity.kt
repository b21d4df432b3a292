/*
 * Drives the start as a chain of one-way steps. The config callback calls next. next then either
 * launches the guide (whose result calls next again), opens a screen, or shows the splash ad,
 * whose dismissal calls home. open ends the activity after starting the chosen screen. Nothing is
 * kept between steps, so each call of next decides again from the stored flags and user data.
 */
package com.weldeza.home.health.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InnerSplashPresenter
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.activity.LoginActivity
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.weldeza.home.R
import com.weldeza.home.databinding.HomeSplashActivityBinding
import unnamed.AppConfigLoader
import unnamed.SpUtils
import unnamed.WechatBindCallback

/**
 * The launcher on home_splash_activity. It loads the server config, shows the onboarding guide
 * once (a fresh install, or after an account deletion), then sends a user without a
 * uid to the login page, and a returning user through the splash ad (unless the config has ads
 * off) to the WeChat sign-in page while WeChat is not bound, else to the main screen: the tool
 * shell when the config's tool switch is on, else the walk app's MainActivity.
 */
class HomeSplashActivity : AppCompatActivity() {

    /** The onboarding guide, until KEY_SHOW_GUIDE is false (unset shows it): its last page goes on with the start. */
    private val guide = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A guide left before its last page gives a result other than RESULT_OK and ends the
        // start; the flag stays set, so the guide shows again on the next launch.
        if (it.resultCode == RESULT_OK) next() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<HomeSplashActivityBinding>(this, R.layout.home_splash_activity)
        // On failure the loader falls back to the cached config; either way the start goes on.
        AppConfigLoader(object : WechatBindCallback {
            override fun onResult(code: Int, msg: String?) = next()
            override fun onFail(code: Int, msg: String?) {
                // A closed account gets its message and the app exits, as the first commit answers 11007.
                if (code != 11007) return next()
                // The message is shown only when present; the exit happens either way.
                if (!msg.isNullOrEmpty()) ToastUtils.showSuccess(msg)
                AppExitHelper.getInstance().exitApp()
            }
        }).loadConfig()
    }

    private fun next() {
        // Drops steps that arrive after the activity began finishing, such as a config reply after
        // the user has left.
        if (isFinishing) return
        if (SpUtils.getBoolean("KEY_SHOW_GUIDE", true)) {
            // Returns here; the guide's result re-enters next, which then finds the flag false and
            // moves on.
            guide.launch(Intent(this, ToolGuideActivity::class.java))
            return
        }
        // The uid check comes before the ad, so a user without a uid sees no splash ad.
        if (CommonApp.app.getUserId().isEmpty()) {
            open(LoginActivity::class.java)
            return
        }
        // No splash ad when the config has ads off, as InnerSplashActivityNew skips it.
        if (CommonApp.instance.isAdDisabled() || !AppConfigLoader.appConfig.isAppOpenScreenSwitch()) return home()
        // home runs from the dismiss callback, so the screen is chosen after the ad closes.
        InnerSplashPresenter.getInstance(this).setDismissListener(object : InnerSplashPresenter.DismissListener {
            override fun onDismiss() = home()
        }).showRewardVideo(this, true)
    }

    /** WeChat sign-in first for a user who has not bound WeChat nor signed in there yet. */
    private fun home() = open(when {
        // The first matching branch wins. For example, a user whose IS_SPLASH_WECHAT_SIGN_IN reads
        // false and who has isBind_wx false or no userData goes to sign-in, even with the tool
        // switch on.
        !SpUtils.getBoolean("IS_SPLASH_WECHAT_SIGN_IN") && AppConfigLoader.appConfig.userData?.isBind_wx != true ->
            WeChatSignInActivity::class.java
        CommonApp.instance.isToolEnabled() -> ToolMainActivity::class.java
        else -> MainActivity::class.java
    })

    private fun open(screen: Class<*>) {
        if (isFinishing) return
        startActivity(Intent(this, screen))
        // Finishing right after starting keeps the splash out of the back stack, so back from the
        // next screen does not return here.
        finish()
    }
}
