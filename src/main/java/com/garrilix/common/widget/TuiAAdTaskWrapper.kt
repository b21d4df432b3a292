package com.garrilix.common.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garrilix.common.app.AppContextHolder
import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.event.AdActionEvent
import com.garrilix.common.utils.AdSwitchUtils
import com.garrilix.common.utils.DeviceUtils
import com.garrilix.common.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigManager
import unnamed.TAAdListener
import unnamed.TAAdModel
import unnamed.UserManager

/**
 * Puts a TuiA ad into a home header task slot (task type "zfbhd"): [attachAd] fetches the ad of the
 * slot the task's id names and shows its picture in the slot's image; a tap opens the ad's page in
 * the in-app web page. Shows and taps are reported like [TuiAAdView]'s. [detachAd] drops the ad
 * (and a fetch still under way) from the slot.
 */
class TuiAAdTaskWrapper(private val context: Context) {

    private var target: ImageView? = null
    private var adBean: TAAdBean? = null
    private var adModel: TAAdModel? = null
    private var type = 0
    /** Counts the attaches, so a fetch answered after a later attach or a detach is dropped. */
    private var attachCount = 0

    fun attachAd(view: ImageView, taskBean: MainHeaderTaskBean, type: Int) {
        detachAd()
        // The same switches as TuiAAdView's: either one off leaves the slot as it is.
        if (AppConfigManager.config.getTaSdkSwitch() == 0) return
        if (!AdSwitchUtils.isAdEnabled()) return
        target = view
        this.type = type
        view.setOnClickListener { openAd() }
        val attach = attachCount
        val model = TAAdModel(object : TAAdListener {
            override fun onFetchSuccess(bean: TAAdBean?, id: String?) {
                if (attach != attachCount || bean?.getData() == null) return
                showAd(bean)
            }

            override fun onFetchFail(id: String?, code: Int) {}
            override fun onReportClickSuccess() {}
            override fun onReportClickFail() {}
            override fun onReportShowSuccess() {}
            override fun onReportShowFail() {}
        })
        adModel = model
        model.requestAd(taskBean.task_id.toString(), type)
    }

    fun detachAd() {
        attachCount++
        target?.setOnClickListener(null)
        target = null
        adBean = null
        adModel = null
    }

    private fun showAd(bean: TAAdBean) {
        val view = target ?: return
        adBean = bean
        Glide.with(AppContextHolder.context).load(bean.getData().getImageUrl()).into(view)
        EventBus.getDefault().post(AdActionEvent(type, 0))
        val exposure = bean.getData().getReportExposureUrl()
        if (!exposure.isNullOrEmpty()) adModel?.reportAdShow(exposure + idsQuery())
    }

    private fun openAd() {
        val data = adBean?.getData() ?: return
        val activityUrl = data.getActivityUrl()
        if (activityUrl.isNullOrEmpty()) return
        EventBus.getDefault().post(AdActionEvent(type, 1))
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", activityUrl + idsQuery())
        bundle.putString("Title", data.getExtTitle())
        bundle.putBoolean("showHead", true)
        bundle.putString("Task", "H5")
        intent.putExtras(bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        val click = data.getReportClickUrl()
        if (!click.isNullOrEmpty()) adModel?.reportAdClick(click + idsQuery())
    }

    /** The device and user ids, appended with "&" as TuiA's links already carry a query. */
    private fun idsQuery(): String =
        "&device_id=" + DeviceUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUserId()
}
