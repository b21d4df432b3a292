/*
 * Runs the login screen, which offers Alipay and WeChat login, shows reward text from the app
 * config and loads a small feed ad at the bottom. Taps go to AlipayBinder or BindWxPresenter, and
 * results come back through onComplete, onSuccess, onFail and onMessage. The WeChat auth code
 * arrives as an EventBus BindWXEvent and is handed back to the presenter. Moving on to
 * MainActivity waits until the screen is resumed, using the pendingJump and withdrawDone flags
 * that onResume reads. For RTA-target users, a finished Alipay login first asks the view model for
 * a withdraw result, and that result's observer does the navigation.
 */
package com.garrilix.walk.home.activity

import com.weldeza.home.health.activity.MainActivity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityLoginBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.garrilix.walk.home.presenter.BindWxPresenter
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBinder
import unnamed.ActionCallback
import unnamed.AppConfigLoader
import unnamed.DpUtils
import unnamed.EventReporter
import unnamed.FeedAdSmallParam
import unnamed.SpUtils
import unnamed.ScreenUtils
import unnamed.ViewHeightSetter
import unnamed.WechatTokenCallback
import unnamed.onClick

/**
 * 登录页
 *
 */
@Route(path = "/b_walk_feed/LoginActivity")
class LoginActivity : BaseDbActivity<LoginViewModel, ActivityLoginBinding>(), WechatTokenCallback,
    ActionCallback {

    /**
     * True between onResume and onPause or onStop. Callbacks that arrive while it is false leave a
     * flag set instead of navigating.
     */
    private var isResumed: Boolean = false
    /**
     * Set once the withdraw result has arrived. If that happens while paused, onResume reads it,
     * clears it and goes home.
     */
    private var withdrawDone = false
    private var zfbWithdrawing = false
    /**
     * Set by a successful login and read in onResume. Each login click clears it, so a stale
     * success from an earlier attempt cannot navigate.
     */
    private var pendingJump = false
    /**
     * Read once when the activity is built. Other methods read AppConfigLoader.appConfig again on
     * each call.
     */
    private val appConfig = AppConfigLoader.appConfig
    private var wxPresenter: BindWxPresenter? = null
    private var alipayBinder: AlipayBinder? = null
    /**
     * Follows the agreement checkbox. It is only checked when the session says agreement is
     * required.
     */
    private var protocolChecked = false

    override fun layoutId() = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        withdrawDone = false
        pendingJump = false
        // EventBus throws if the same subscriber registers twice, so it registers only when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ADHelper.showFeedAdSmall(this, mDatabind.flAd, FeedAdSmallParam(tag = "登录页底部"))
        setStatusBarHeight()
        initClickEvents()
        bindUserData()
        // The presenters are created last, after the click listeners are set, so taps before this
        // point find null and do nothing.
        wxPresenter = BindWxPresenter(this, this)
        alipayBinder = AlipayBinder(this, this)
    }

    private fun bindUserData() {
        // A missing value and the bare string "0" both become "0.00".
        var newMoneyText = appConfig?.userData?.new_money_text ?: "0.00"
        if (TextUtils.equals(newMoneyText, "0")) {
            newMoneyText = "0.00"
        }
        val textShow = SpannableString("${newMoneyText}元")
        val textLength = textShow.length
        // Only the last character, the currency unit, gets the 20dp size. For "5.00元" that is
        // index 4 to 5.
        textShow.setSpan(AbsoluteSizeSpan(20, true), textLength - 1, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.tvMoney.text = textShow
        mDatabind.tvNuserRedDesc.text = appConfig?.userData?.nuser_red_desc_text
        mDatabind.tvNuserRedJb.text = appConfig?.userData?.nuser_red_jb
        mDatabind.tvBtnJump.visibility = if (appConfig.isJump_zfb_login) View.VISIBLE else View.GONE
        // RTA-target users get a different badge animation.
        val animRes = if (isZfbRtaTarget()) R.anim.anim_login_badge_one_yuan else R.anim.anim_login_badge
        val shakeAnim = AnimationUtils.loadAnimation(this, animRes)

        val moveText = if (isZfbRtaTarget()) {
            "登录即得${AppConfigLoader.appConfig.rta_money}元现金打款"
        } else {
            ""
        }
        // moveText is used only to measure its width. The view itself shows login_btn_jb, set
        // below.
        val moveTextWidth = mDatabind.tvLoginMove.paint.measureText(moveText)
        val layoutParams = mDatabind.tvLoginMove.layoutParams as ConstraintLayout.LayoutParams
        // The end margin is half the measured text width plus 30dp. For example, a 200px width
        // with toPx(30) returning 90 gives 190px. Other users get a fixed 50dp.
        layoutParams.marginEnd = if (isZfbRtaTarget()) {
            (moveTextWidth / 2 + DpUtils.toPx(30)).toInt()
        } else {
            DpUtils.toPx(50)
        }
        mDatabind.tvLoginMove.layoutParams = layoutParams
        mDatabind.tvLoginMove.text = appConfig.userData.login_btn_jb
        mDatabind.tvLoginMove.animation = shakeAnim
        // The agreement message row appears only when the session requires agreement, matching the
        // check in both login handlers.
        mDatabind.tvLoginMessage.visibility = if (CommonApp.session.isAgreeProtocol()) View.VISIBLE else View.GONE
        setupProtocolText()
    }

    // 支付宝 RTA 目标用户、尚未打款且开关打开
    private fun isZfbRtaTarget(): Boolean {
        // True only when all three flags agree. Once a withdraw succeeds, isRta_is_tx is set, and
        // from then on this returns false.
        return AppConfigLoader.appConfig.isIs_rta_target &&
            !AppConfigLoader.appConfig.isRta_is_tx &&
            AppConfigLoader.appConfig.isZfb_rta_switch
    }

    private fun setZfbWithdrawing(value: Boolean) {
        if (value != zfbWithdrawing) {
            zfbWithdrawing = value
        }
    }

    private fun initClickEvents() {
        mDatabind.dctvAlipayLogin.onClick {
            zfbLoginClicked()
        }
        mDatabind.sclWechatLogin.onClick {
            wxLoginClicked()
        }
        // The skip button reports an event that depends on RTA-target status, then leaves without
        // logging in.
        mDatabind.tvBtnJump.onClick {
            if (!isZfbRtaTarget()) {
                EventReporter.get().report(CommonApp.session, "2_djtg_button")
            } else {
                EventReporter.get().report(CommonApp.session, "8_cdyb_mdsj")
            }
            goHome()
        }
        mDatabind.rbCheckAgreeProtocol.setOnCheckedChangeListener { _, isChecked ->
            protocolChecked = isChecked
        }

    }

    private fun zfbLoginClicked() {
        // The login flag is set and the click is reported before the agreement check, so blocked
        // clicks are still counted.
        pendingJump = false
        CommonApp.session.login = true
        if (!isZfbRtaTarget()) {
            EventReporter.get().report(CommonApp.session, "4_zfbdl_button")
        } else {
            EventReporter.get().report(CommonApp.session, "10_cdyb_mdsj")
        }
        if (CommonApp.session.isAgreeProtocol() && !protocolChecked) {
            ToastHelper.showToast("请先勾选同意协议")
            return
        }
        alipayBinder?.start()
    }

    private fun wxLoginClicked() {
        pendingJump = false
        CommonApp.session.login = true
        if (!isZfbRtaTarget()) {
            EventReporter.get().report(CommonApp.session, "3_wxdl_button")
        } else {
            EventReporter.get().report(CommonApp.session, "9_cdyb_mdsj")
        }
        // Same agreement gate as the Alipay handler. The toast asks the user to tick the checkbox
        // first.
        if (CommonApp.session.isAgreeProtocol() && !protocolChecked) {
            ToastHelper.showToast("请先勾选同意协议")
            return
        }
        // The request is tagged with LOGIN's string form. onBindWXEvent accepts only events
        // carrying that same position.
        wxPresenter?.sendAuthRequest(RewardPosition.LOGIN.toString())
    }

    private fun setProtocolSpan(spannableString: SpannableString, type: Int, start: Int, end: Int) {
        val highLightColor = getColor(R.color.colorSecondaryAccent)
        spannableString.setSpan(ForegroundColorSpan(highLightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan underlines and recolours text by default. updateDrawState resets the
        // colour to the highlight colour and turns off the underline, so all three spans look the
        // same.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openProtocol(type)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.colorSecondaryAccent)
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun setupProtocolText() {
        val spannableString = SpannableString(getString(R.string.login_agree_protocol))
        val textLength = spannableString.length
        // The offsets are fixed: characters 7 to 13 open the user agreement (type 1), and the last
        // 6 open the privacy policy (type 2). The string resource must be at least 13 characters
        // long, or setSpan throws.
        setProtocolSpan(spannableString, 1, 7, 13)
        setProtocolSpan(spannableString, 2, textLength - 6, textLength)

        mDatabind.rbLoginProtocol.apply {
            // ClickableSpan only gets taps when LinkMovementMethod is set. The transparent
            // highlight hides the press background.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun openProtocol(type: Int) {
        if (isDestroyed) return
        val config = AppConfigLoader.appConfig
        // Type 1 picks the user agreement and any other value picks the privacy policy. A null or
        // empty configured URL falls back to the fixed address.
        val url = if (type == 1) {
            config.takeIf { !TextUtils.isEmpty(it.protocol_url) }?.protocol_url
                ?: "https://legal.example/xieyi/sdyonghu/index.html?id=687"
        } else {
            config.takeIf { !TextUtils.isEmpty(it.conceal_url) }?.conceal_url
                ?: "https://legal.example/xieyi/yinsi/index.html?id=687"
        }
        val title = if (type == 1) "用户协议" else "隐私政策"
        val bundle = bundleOf("Url" to url, "Title" to title, "Task" to "Login", "isShowClose" to false)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun setStatusBarHeight() {
        ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, ScreenUtils.getStatusBarHeight(this))
    }

    /**
     * isNewUser is accepted but not read; every caller reaches the same MainActivity start.
     */
    private fun goHome(isNewUser: Boolean = true) {
        // Starts MainActivity with no transition animation and finishes this screen, so Back
        // cannot return to it.
        val startIntent = Intent(this@LoginActivity, MainActivity::class.java)
        startActivity(startIntent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun createObserver() {
        mViewModel.targetWithdrawResult.observe(this) { result ->
            if (isDestroyed) return@observe
            // A null result skips the success toast and report but still sets withdrawDone and
            // navigates. So the user leaves whether or not a payout came back.
            if (result != null) {
                setZfbWithdrawing(false)
                EventReporter.get().report(CommonApp.session, "loginpage-withdraw-success")
                // Marking the payout as done makes isZfbRtaTarget return false from now on.
                AppConfigLoader.appConfig.isRta_is_tx = true
                ToastHelper.showToast("支付宝成功打款${result.money ?: "0.00"}元", false)
            }
            withdrawDone = true
            // When paused, the navigation is left to onResume through withdrawDone.
            if (isResumed) {
                goHome()
                withdrawDone = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isDestroyed) return
        if (wxPresenter == null || event == null) return
        // Events need a non-empty code and a position equal to the LOGIN string sent in
        // sendAuthRequest. The code is then exchanged for an access token.
        if (!TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, "" + RewardPosition.LOGIN)) {
            wxPresenter?.requestAccessToken(event.code)
        }
    }

    override fun onDestroy() {
        // Clears the login flag set on resume and on clicks, then unregisters before the base
        // class is destroyed.
        CommonApp.session.login = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and Home both go to MainActivity and consume the key, so Back never simply closes
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            goHome(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // pendingJump is checked before withdrawDone, so a single resume navigates once at most.
        when {
            pendingJump -> {
                pendingJump = false
                goHome()
            }
            withdrawDone -> {
                withdrawDone = false
                goHome()
            }
        }
        SpUtils.put("KEY_IS_JUMP_LOGIN_PAGE", true)
        // The flag is set on every resume, and onDestroy, onFail and onMessage clear it.
        CommonApp.session.login = true
        if (!isZfbRtaTarget()) {
            EventReporter.get().report(CommonApp.session, "1_xrhbdl_page")
        } else {
            EventReporter.get().report(CommonApp.session, "7_cdyb_mdsj")
        }
        // 微信登录入口延迟 3 秒显示
        if (!(mDatabind.gpWechatLogin.visibility != View.GONE)) {
            mDatabind.root.postDelayed({
                mDatabind.gpWechatLogin.visible()
            }, 3000)
        }
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    override fun onComplete() {
        if (isDestroyed) return
        // Turns off the Alipay sign-in flag in the shared config before deciding where to go.
        AppConfigLoader.appConfig.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("登录成功")
        // RTA-target users wait for the withdraw result, and createObserver navigates. Everyone
        // else navigates now, or on the next resume through pendingJump.
        if (isZfbRtaTarget()) {
            withdrawDone = false
            mViewModel.requestTargetWithdrawResult()
        } else {
            pendingJump = true
            if (isResumed) {
                goHome()
                pendingJump = false
            }
        }
        if (!isZfbRtaTarget()) {
            EventReporter.get().report(CommonApp.session, "6_zfbdlcg_button")
        } else {
            EventReporter.get().report(CommonApp.session, "12_cdyb_mdsj")
        }
    }

    /**
     * A WeChat success never triggers a withdraw request. It only navigates, now or on resume.
     */
    override fun onSuccess(wechatBean: WechatBean?) {
        if (isDestroyed) return
        ToastHelper.showToast("登录成功")
        if (!isZfbRtaTarget()) {
            EventReporter.get().report(CommonApp.session, "5_wxdlcg_button")
        } else {
            EventReporter.get().report(CommonApp.session, "11_cdyb_mdsj")
        }
        pendingJump = true
        if (isResumed) {
            goHome()
            pendingJump = false
        }
    }

    /**
     * A failure clears the login flag but still leaves for MainActivity instead of staying on the
     * login screen.
     */
    override fun onFail(const: String?) {
        if (isDestroyed) return
        pendingJump = false
        CommonApp.session.login = false
        ToastHelper.showToast("登录失败")
        goHome()
    }

    /**
     * Handled the same way as onFail: clear state, show the failure toast, go home.
     */
    override fun onMessage(msg: String?) {
        if (isDestroyed) return
        pendingJump = false
        CommonApp.session.login = false
        ToastHelper.showToast("登录失败")
        goHome()
    }
}
