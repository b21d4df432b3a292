/*
 * Builds the quick-login authorisation screen as a dialog sized at 80% of the screen width and 60%
 * of its height through the UnifyUiConfig builder. Two TextViews are made here: a fixed tips
 * paragraph, and an "other phone" link that is registered together with the supplied listener. The
 * vertical offsets of the masked number, slogan, login button and link step down in multiples of
 * baseGap, which is derived from the dialog height, so the layout scales with the screen.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object QuickLoginUiBuilder{
    /**
     * Reads the screen size from context on each call, so the dialog dimensions follow the current
     * screen.
     */
    fun buildUiConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // Both sizes are scaled and truncated to Int: a width of 360 gives 288, and a height of
        // 800 gives 480.
        val dialogWidth = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        val dialogHeight = (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
        // Subtracts 48, the same value passed to setNavigationHeight below, and splits the rest
        // into ten steps with integer division: a dialogHeight of 480 gives (480 - 48) / 10 = 43.
        val baseGap = (dialogHeight-48)/10

        // COMPLEX_UNIT_SP sizes the text in sp, so it follows the user's font scale.
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        tipsTv.setLineSpacing(ScreenUtils.dpToPx(3f, context).toFloat(), 1f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // WRAP_CONTENT with CENTER_HORIZONTAL and a 5 dp top margin keeps the tips centred near
        // the top, with 15 dp kept free on either side.
        val tipsTvParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tipsTvParams.setMargins(
            ScreenUtils.dpToPx(15f, context),
            ScreenUtils.dpToPx(5f, context),
            ScreenUtils.dpToPx(15f, context),
            0
        )
        tipsTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipsTvParams

        // otherPhoneBtn is a plain TextView; it is handed to addCustomView together with listener
        // at the end of the chain.
        val otherPhoneBtn = TextView(context)
        otherPhoneBtn.text = "其他手机认证"
        otherPhoneBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherPhoneBtn.setTextColor(Color.parseColor("#3882FF"))
        val otherPhoneBtnLp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Places the link below the login button: with baseGap 43 its top margin is 43 * 6 + 25 =
        // 283, while the button's offset is 35 + 43 * 4 = 207.
        otherPhoneBtnLp.setMargins(0, ScreenUtils.dpToPx((baseGap * 6 + 25).toFloat(), context), 0, 0)
        otherPhoneBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherPhoneBtn.layoutParams = otherPhoneBtnLp


        // setDialogMode receives the dialogWidth and dialogHeight computed above. With baseGap 43
        // the masked number sits at 25 + 86 = 111, the slogan at 35 + 129 = 164 and the login
        // button at 35 + 172 = 207. Images, check icons and animations are given as resource name
        // strings. The tips view is added with a null listener, so only other_btn is tied to
        // listener.
        return UnifyUiConfig.Builder().setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(ScreenUtils.dpToPx(16f, context))
            .setHideLogo(true) // 是否隐藏 logo
            .setMaskNumberColor(Color.parseColor("#333333")) //设置隐藏手机号颜色
            .setMaskNumberSize(26) //设置隐藏手机号字体大小
            .setMaskNumberTypeface(Typeface.SERIF) //设置隐藏手机号字体
            .setMaskNumberTopYOffset(25 + (baseGap*2)) // 设置隐藏手机号Y偏移
            .setSloganSize(12) //设置认证品牌字体大小
            .setSloganColor(Color.parseColor("#999999")) //设置认证品牌字体颜色
            .setSloganTopYOffset(35 + (baseGap*3)) //设置认证品牌Y偏移
            .setLoginBtnText("一键认证") //设置登录按钮文字
            .setLoginBtnTextColor(Color.WHITE) //设置登录按钮文字颜色
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt") //设置登录按钮背景
            .setLoginBtnWidth(200) //设置登录按钮宽度
            .setLoginBtnHeight(42) //设置登录按钮高度
            .setLoginBtnTextSize(15) //设置登录按钮字体大小
            .setLoginBtnTopYOffset(35 + (baseGap*4)) //设置登录按钮Y偏移
            .setPrivacyTextStart("我已阅读并同意") // 授权页协议文本开始字样
            .setProtocolText("《用户协议》") // 第一条协议文本
            .setProtocolLink("https://docs.example/xieyi/sdyonghu/index.html?id=687") // 第一条协议跳转链接
            .setProtocol2Text("《隐私政策》") // 第二条协议文本
            .setProtocol2Link("https://docs.example/xieyi/yinsi/index.html?id=687") // 第二条协议跳转连接
            .setPrivacyTextEnd("") // 协议文本后缀字样
            .setPrivacyTextColor(Color.parseColor("#999999")) // 授权页面隐私协议开始&结束文本字体颜色
            .setPrivacyProtocolColor(Color.parseColor("#3882FF")) // 授权页协议文本字体颜色
            .setPrivacySize(13) // 授权页协议文本字体大小
            .setPrivacyBottomYOffset(24) // 授权页隐私协议底部Y偏移
            .setPrivacyMarginLeft(30) // 隐私协议左边距
            .setPrivacyMarginRight(30) // 隐私协议右边距
            .setPrivacyTextMarginLeft(3) // 隐私协议checkbox和协议文字间距
            .setPrivacyTextGravityCenter(true) // 设置隐私协议文字居中
            .setPrivacyTextLayoutGravity(Gravity.CENTER) // 设置隐私协议区域布局方式
            .setPrivacyCheckBoxWidth(20) // 隐私协议图标宽度
            .setPrivacyCheckBoxHeight(20) // 隐私协议图标高度
            .setCheckBoxGravity(Gravity.TOP) // 设置图标显示位置
            .setPrivacyState(false) // 授权页复选框默认不选中
            .setHidePrivacySmh(false) // 授权页隐私复选框不隐藏
            .setCheckedImageName("yidun_dialog_check_cus")  //选中图标
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")   //未选中图标
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF")) // 协议页导航栏颜色
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false) //弹窗模式
            .setProtocolDialogMode(true) // true协议页弹窗 false协议页全屏
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out") //弹窗进场出场动画
            .addCustomView(tipsTv, "tipsTv", 0,  null)
            .addCustomView(otherPhoneBtn, "other_btn", 0,  listener)
            .build(context)
    }
}
