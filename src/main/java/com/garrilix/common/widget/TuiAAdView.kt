/*
 * A FrameLayout that shows one clickable ad image. loadAd stores a type and calls loadAdData. If
 * both switches are on, loadAdData creates one TAAdModel on first use and requests the ad. On
 * success the bean is stored and setAdInfo runs. setAdInfo hides the view when the ad's package is
 * not installed. Otherwise it shows the view, posts a show event, loads the image with Glide and
 * reports exposure. Tapping the icon opens the ad URL, posts a click event, reports the click and
 * then calls the optional outside listener.
 */
package com.garrilix.common.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrilix.common.R
import com.garrilix.common.app.AppContextHolder
import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.event.AdActionEvent
import com.garrilix.common.utils.AdSwitchUtils
import com.garrilix.common.utils.PackageUtils
import com.garrilix.common.utils.DeviceUtils
import com.garrilix.common.webview.WebViewActivity

import org.greenrobot.eventbus.EventBus

import unnamed.UserManager
import unnamed.AppConfigManager
import unnamed.UiTask
import unnamed.TAAdModel
import unnamed.TAAdListener
import unnamed.ThreadUtils
import unnamed.LogUtils

class TuiAAdView : FrameLayout, View.OnClickListener {
    private lateinit var mContext: Context
    private lateinit var mIconIv: ImageView
    private lateinit var mLay: LinearLayout
    private var mAdId: String? = null
    private var mTAAdBean: TAAdBean? = null
    private var mTAAdModel: TAAdModel? = null
    /**
     * Ad code passed to AdActionEvent. The value 8 is rewritten to 12 when the first event is
     * posted, so later show and click events both carry 12.
     */
    private var type = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Inflated with no parent, then attached to this view by addView below.
        val view: View = inflate(context, R.layout.tui_a_ad_view, null)
        mIconIv = view.findViewById(R.id.tui_a_iv)
        mLay = view.findViewById(R.id.tui_a_ad_lay)
        mIconIv.setOnClickListener(this)

        this.addView(view)
    }



    private fun setAdInfo(bean: TAAdBean?) {
        // Returns quietly when there is no bean or no data, so the view keeps its current
        // visibility.
        if (bean == null || mIconIv == null || bean.getData() == null) return
        // An empty package name skips the install check, so the ad is shown without it.
        if (!TextUtils.isEmpty(bean.getData().getPackageName())) {
            //1.判断包名
            val installed = PackageUtils.isAppInstalled(mContext, bean.getData().getPackageName())
            LogUtils.d("TuiAAdView", "setAdInfo isInstalled = $installed")
            if (!installed) {
                setVisibility(GONE)
                return
            }
        }
        setVisibility(VISIBLE)
        if (type == 8) {
            type = 12
        }
        // The second argument is 0 for a show event; handleActionReport posts 1 for a click.
        EventBus.getDefault().post(AdActionEvent(type, 0))
        try {
            val path = bean.getData().getImageUrl()
            LogUtils.d("TuiAAdView", "gif imageUrl = $path")
            ThreadUtils.runOnUiThread(object : UiTask {
                override fun run() {
                    // URLs ending in ".gif" are decoded as animated GIFs, with resource disk
                    // caching and ARGB_8888. Any other path goes through a plain load.
                    if (path != null && path is String && (path as String).endsWith(".gif")) {
                        Glide.with(AppContextHolder.context).asGif()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .format(DecodeFormat.PREFER_ARGB_8888).load(path).into(mIconIv)
                    } else {
                        Glide.with(AppContextHolder.context).load(path).into(mIconIv)
                    }
                }
            })
            if (mTAAdModel != null) {
                // Parameters are appended with "&", so this expects the exposure URL to already
                // hold a query string. For example, "…?a=1" becomes "…?a=1&device_id=…&userId=…".
                val url = bean.getData().getReportExposureUrl() + "&device_id=" + DeviceUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
                mTAAdModel!!.reportAdShow(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The type is stored before the request so that the later setAdInfo callback posts its event
     * with it.
     */
    fun loadAd(adId: String?, type: Int) {
        this.type = type
        loadAdData(adId, type)
    }

    /**
     * 加载广告
     */
    fun loadAdData(adId: String?, code: Int) {
        // Both switches must be on; otherwise nothing is requested.
        if (AppConfigManager.config.getTaSdkSwitch() == 0) return
        if (!AdSwitchUtils.isAdEnabled()) return
        mAdId = adId
        // The model is made once and reused across loads. Only the success callback acts; a null
        // bean is ignored.
        if (mTAAdModel == null) mTAAdModel = TAAdModel(object : TAAdListener {
            override fun onFetchSuccess(bean: TAAdBean?, id: String?) {
                if (bean == null) return
                mTAAdBean = bean
                setAdInfo(mTAAdBean)
            }

            override fun onFetchFail(id: String?, code: Int) {}
            override fun onReportClickSuccess() {}
            override fun onReportClickFail() {}
            override fun onReportShowSuccess() {}
            override fun onReportShowFail() {}
        })
        mTAAdModel!!.requestAd(adId, code)
    }


    private fun openAd() {
        if (mContext == null) return
        val bean = mTAAdBean ?: return
        if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getActivityUrl())) return
        handleActionReport()
        // URLs with the "alipays:" scheme are started directly with ACTION_VIEW. If startActivity
        // throws, a dialog offers to open the download page instead.
        if (bean.getData().getActivityUrl().startsWith("alipays:")) {
            //如果跳转支付宝
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(bean.getData().getActivityUrl()))
                mContext.startActivity(intent)
            } catch (e: Exception) {
                AlertDialog.Builder(mContext)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", DialogInterface.OnClickListener { dialog, which ->
                            val alipayUrl = Uri.parse("https://d.alipay.com")
                            mContext.startActivity(Intent("android.intent.action.VIEW", alipayUrl))
                        }).setNegativeButton("取消", null).show()
            }
        } else {
            // Any other URL gets device and user parameters and opens in WebViewActivity with its
            // header shown.
            val url = bean.getData().getActivityUrl() + "&device_id=" + DeviceUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()

            val intent = Intent(mContext, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putString("Title", bean.getData().getExtTitle())
            bundle.putBoolean("showHead", true) // 是否显示头部 设置显示
            bundle.putString("Task", "H5")
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // openAd runs first and posts the click event. The click report and the outside listener
        // follow only when a model and a non-empty click-report URL exist.
        if (v!!.id == R.id.tui_a_iv) {
            openAd()
            if (mTAAdModel != null) {
                val bean = mTAAdBean ?: return
                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getReportClickUrl())) return
                val url = bean.getData().getReportClickUrl() + "&device_id=" + DeviceUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
                mTAAdModel!!.reportAdClick(url)
                if (mListener != null) {
                    mListener!!.onClick(v)
                }
            }
        }
    }

    private fun handleActionReport() {
        if (type==8) {
            type = 12
        }
        EventBus.getDefault().post(AdActionEvent(type, 1))

    }

    /**
     * Outside listener, called after the click report has been sent.
     */
    private var mListener: OnClickListener? = null

    fun setAdClickListener(listener: OnClickListener?) {
        mListener = listener
    }
}
