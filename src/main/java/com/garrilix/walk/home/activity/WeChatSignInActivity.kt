/*
 * Runs a sign-in screen that can lead to the home screen. onCreate builds the views, registers the
 * activity on EventBus and creates a WithdrawHelper2 presenter, passing this activity, which
 * implements WechatTokenCallback. Tapping llWechat, once any required agreement is ticked, calls
 * the presenter's requestLogin with the WECHAT_LOGIN position. A matching BindWXEvent on the main
 * thread hands its code to bindWxCode, and results arrive in onSuccess or onFail. Every exit (back
 * key, skip button, success) goes through navigateToHome, and font scale is pinned to 1.0 on all
 * API levels.
 */
package com.garrilix.walk.home.activity

import com.weldeza.home.health.activity.MainActivity
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf

import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfigLoader
import unnamed.EventReporter
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.ViewHeightSetter
import unnamed.WechatTokenCallback
import unnamed.WithdrawHelper2

class WeChatSignInActivity : AppCompatActivity(), WechatTokenCallback,
    View.OnClickListener {

    private val llWechat by lazy { findViewById<ShapeLinearLayout>(R.id.llWechat) }
    private val tvFinish by lazy { findViewById<TextView>(R.id.tvFinish) }
    private val flTranslucent by lazy { findViewById<FrameLayout>(R.id.flTranslucent) }
    private val cbAgreeProtocol by lazy { findViewById<CheckBox>(R.id.cb_agree_protocol) }
    private val gpAgreeProtocol by lazy { findViewById<Group>(R.id.gp_agree_protocol) }
    private val textView3 by lazy { findViewById<TextView>(R.id.textView3) }
    private val tvMoney by lazy { findViewById<TextView>(R.id.textView5) }
    private val tvProtocolName by lazy { findViewById<TextView>(R.id.tv_protocol_name) }

    /**
     * Mirrors the checkbox and starts false, so the user must tick it; onClick reads it only when
     * CommonApp.isAgreementNeeded() is true.
     */
    private var agreeProtocolChecked = false
    /**
     * Null until initViews runs; onBindWXEvent ignores events while it is null.
     */
    private var presenter: WithdrawHelper2? = null
    /**
     * Holds the infinite scale animators so onDestroy can cancel them; otherwise they would keep
     * running against llWechat.
     */
    private val pulseAnimators = ArrayList<ObjectAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_sign_in)
        initViews()
        bindCheckListener()
    }

    private fun initViews() {
        ScreenUtils.setStatusBarTransparent(this)
        ViewHeightSetter.setViewHeight(
            flTranslucent, ScreenUtils.getStatusBarHeight(this)
        )
        // The skip button appears only when the config flag isJump_wx_login is set.
        tvFinish.visibility = if (AppConfigLoader.appConfig.isJump_wx_login) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A null or empty money value shows as "0.00"; the text is parsed as HTML, so markup in
        // the value is rendered.
        tvMoney.text = Html.fromHtml(
            AppConfigLoader.appConfig?.userData?.money.orEmpty().takeIf { it.isNotEmpty() }
                ?: "0.00",
            Html.FROM_HTML_MODE_LEGACY
        )
        // The agreement checkbox group and textView3 are mutually exclusive: exactly one is
        // visible.
        gpAgreeProtocol.visibility =
            if (CommonApp.isAgreementNeeded()) View.VISIBLE else View.GONE
        textView3.visibility =
            if (!CommonApp.isAgreementNeeded()) View.VISIBLE else View.GONE

        setupProtocolText()


        llWechat.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        presenter = WithdrawHelper2(this, this)
        startPulseAnimation()

        AdPresenter.init(this)
    }

    private fun bindCheckListener() {
        cbAgreeProtocol.setOnCheckedChangeListener { _, isChecked ->
            agreeProtocolChecked = isChecked
        }
    }

    /**
     * Type 1 opens the user agreement and any other value the privacy policy; an empty config URL
     * falls back to the built-in address.
     */
    private fun openPolicyPage(type: Int) {
        if (isDestroyed) return

        val bean = AppConfigLoader.appConfig
        val url = if (type == 1) {
            if (TextUtils.isEmpty(bean.protocol_url)) ("https://agreement.example/xieyi/sdyonghu/index.html?id=687") else bean.protocol_url
        } else {
            if (TextUtils.isEmpty(bean.conceal_url)) ("https://agreement.example/xieyi/yinsi/index.html?id=687") else bean.conceal_url
        }
        startActivity(
            Intent(this, WebViewActivity::class.java).putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to if (type == 1) "用户协议" else "隐私政策",
                    "Task" to "Login",
                    "isShowClose" to false
                )
            )
        )
    }

    /**
     * Span ranges are hard-coded: characters 7 to 13 link to the agreement and the last six to the
     * privacy policy, so the string resource must keep those positions. For a 20-character tip,
     * the privacy span covers 14 to 20. A tip shorter than 13 characters makes setSpan throw.
     */
    private fun setupProtocolText() {
        val tip = getString(R.string.login_agree_protocol)
        val spannableString = SpannableString(tip).apply {
            val tipLen = length
            // user agreement link
            setSpan(
                ForegroundColorSpan(getColor(R.color.marketMainColor)),
                7,
                13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                7,
                13,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The literal flag 33 passed below equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPolicyPage(1)
                }

                // Overrides the default link styling so the link keeps the theme color and has no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.marketMainColor)
                    ds.isUnderlineText = false
                }
            }, 7, 13, 33)

            // privacy policy link at the end of the text
            setSpan(
                ForegroundColorSpan(getColor(R.color.marketMainColor)),
                tipLen - 6,
                tipLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                tipLen - 6,
                tipLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPolicyPage(2)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.marketMainColor)
                    ds.isUnderlineText = false
                }
            }, tipLen - 6, tipLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolName.text = spannableString
    }

    private fun startPulseAnimation() {
        // scaleX and scaleY each run 1.0 to 1.2 and back over 1500 ms, forever, and are started
        // back to back so the button pulses uniformly.
        val scaleXAnimator = ObjectAnimator.ofFloat(llWechat, "scaleX", 1.0f, 1.2f, 1.0f)
        scaleXAnimator.duration = 1500
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleXAnimator.start()
        pulseAnimators.add(scaleXAnimator)

        val scaleYAnimator = ObjectAnimator.ofFloat(llWechat, "scaleY", 1.0f, 1.2f, 1.0f)
        scaleYAnimator.duration = 1500
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.start()
        pulseAnimators.add(scaleYAnimator)
    }

    // Keep the font scale fixed at 1.0 regardless of system settings
    override fun attachBaseContext(newBase: Context) {
        // Above API 24 the configuration's fontScale is forced to 1 and a configuration context is
        // attached. API 25 also passes the getResources check, so there both paths apply, while
        // API 24 and lower rely on getResources alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val config = newBase.resources.configuration
            config?.apply {
                if (fontScale != 1f) fontScale = 1f
            }
            super.attachBaseContext(newBase.createConfigurationContext(config!!))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // On API 25 and lower, the shared Resources configuration is rewritten whenever its
        // fontScale drifts from 1.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val config = resources.configuration
            config?.apply {
                if (fontScale != 1f) {
                    fontScale = 1f
                    resources.updateConfiguration(this, resources.displayMetrics)
                }
            }
        }
        return resources
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinite pulse, and unregistering stops EventBus delivering events
        // to a destroyed activity.
        pulseAnimators.forEach { it.cancel() }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Back never just closes this screen; it always continues to the home activity.
     */
    override fun onBackPressed() {
        navigateToHome()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            navigateToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Copies every extra from the launching intent into the home intent, then finishes, so back
     * from home does not return here.
     */
    private fun navigateToHome() {
        val intent = Intent(this, MainActivity::class.java)
        getIntent()?.extras?.let { intent.putExtras(it) }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(intent)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // Events arriving after destruction or before the presenter exists are dropped.
        if (isDestroyed || presenter == null) return
        event ?: return
        // Only events with a non-empty code and a position equal to the string form of
        // WECHAT_LOGIN are handled, which is the same string onClick passes to requestLogin;
        // events for other positions are ignored.
        if (!TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, "" + RewardPosition.WECHAT_LOGIN)) {
            presenter?.bindWxCode(event.code)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llWechat -> {
                // When no agreement is needed the checkbox is hidden and this gate is skipped.
                if (CommonApp.isAgreementNeeded() && !agreeProtocolChecked) {
                    ToastUtils.showShort("请先勾选同意协议")
                    return
                }
                presenter?.requestLogin("" + RewardPosition.WECHAT_LOGIN)

                // The click is reported only after the agreement gate has passed.
                EventReporter.getInstance().onEvent(this, "registerpage_weixin_click")
            }

            R.id.tvFinish -> {
                navigateToHome()
            }
        }
    }

    /**
     * On success, persists a sign-in flag, marks the cached user data as bound and leaves for
     * home.
     */
    override fun onSuccess(bean: WechatBean) {
        if (isDestroyed) return
        ToastUtils.showShort("登录成功！")
        SpUtils.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        AppConfigLoader.appConfig?.userData?.setBind_wx(true)
        navigateToHome()
    }

    /**
     * On failure the user stays on this screen and can tap again.
     */
    override fun onFail(failureMsg: String?) {
        if (isDestroyed) return
        ToastUtils.showShort("绑定失败，请稍后再试！")
    }
}
