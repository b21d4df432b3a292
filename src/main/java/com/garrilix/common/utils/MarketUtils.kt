package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.CommonApp
import com.garrilix.common.helper.ToastHelper

object MarketUtils {
    @JvmStatic
    fun jumpToMarket(context: Context, appPkg: String, schema: String?) {
        try {
            // An empty package name stops here with a toast, and no intent is built.
            if (TextUtils.isEmpty(appPkg)) {
                ToastHelper.show("包名不能为空")
                return
            }
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // This flag is needed because the activity is started from the application object, not
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Only index 0, the market package, is read here. A null result means no channel
            // matched, so the intent is left unpinned.
            val market = resolveMarketApp()
            if (null != market) {
                intent.setPackage(market[0])
            }
            CommonApp.app.startActivity(intent)
        } catch (e: Exception) {
            Log.d("MarketUtils", "jump fail reason:" + e.localizedMessage)
            e.printStackTrace()
            if (ChannelChecker.isOppo()) {
                val uri = Uri.parse("market://details?id=$appPkg")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.heytap.market")
                CommonApp.app.startActivity(intent)
            } else {
                // A null schema is passed on as an empty string.
                PackageUtils.openDownloadUrl(context, schema?:"")
            }
        }
    }

    /**
     * Checks the channels in the order written, so the first matching branch wins. Returns a
     * two-element array holding the market package and an activity name, or null when no branch
     * matched and appMarket stayed null.
     */
    private fun resolveMarketApp(): Array<String?>? {
        val pkgArr = arrayOfNulls<String>(2)
        var appMarket: String? = null
        var appMarketActivity: String? = null
        if (ChannelChecker.isXiaomi()) {
            // 小米
            appMarket = "com.xiaomi.market"
            appMarketActivity = "com.xiaomi.market.ui.AppDetailActivity"
        } else if (ChannelChecker.isHuawei()) {
            // 华为
            appMarket = "com.huawei.appmarket"
            appMarketActivity =
                "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity"
        } else if (ChannelChecker.isOppo()) {
            // OPPO
            appMarket = "com.oppo.market"
            appMarketActivity = "a.a.a.aoz"
        } else if (ChannelChecker.isVivo()) {
            // vivo
            appMarket = "com.bbk.appstore"
            appMarketActivity = "com.bbk.appstore.ui.AppStoreTabActivity"
        } else if (ChannelChecker.isZte()) {
            // 中兴
            appMarket = "zte.com.market"
            appMarketActivity = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity"
        } else if (ChannelChecker.isCoolpad()) {
            // 酷派
            appMarket = "com.coolapk.market"
            appMarketActivity = "com.coolapk.market.activity.AppViewActivity"
        } else if (ChannelChecker.isQihoo()) {
            // 360手机
            appMarket = "com.qihoo.appstore"
            appMarketActivity =
                "com.qihoo.appstore.distribute.SearchDistributionActivity"
        }
        pkgArr[0] = appMarket
        pkgArr[1] = appMarketActivity
        return if (TextUtils.isEmpty(appMarket)) null else pkgArr
    }
}
