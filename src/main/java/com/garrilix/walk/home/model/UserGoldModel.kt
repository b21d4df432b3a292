/*
 * Fetches a user's gold totals and delivers them to a LuckyRedListener tagged with requestType.
 * requestUserGold sends the request only for a non-empty uid, so an empty uid produces no callback
 * at all. onSuccess turns the untyped payload into JSON with Gson, reads gold, user_gold and
 * user_money, and fills a GoldBean, setting absent or null fields to zero.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger
import java.util.ArrayList
import org.json.JSONObject

//获取用户总金币值的网络请求类
class UserGoldModel(private val listener: LuckyRedListener<Any>) : NetworkClient.ResponseCallback<Any?> {
    val requestType: Int
    private val tag: String
    private val request: NetworkClient

    /**
     * Used for a null payload. The listener still gets onSuccess, but with an empty list instead
     * of a GoldBean, so it must check the data type.
     */
    private fun notifyEmpty() {
        listener.onSuccess(ArrayList<Any>(), requestType)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.d(tag, "errMsg = $errMsg")
        listener.onError(errMsg, requestType)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        if (data == null) {
            notifyEmpty()
            return
        }
        try {
            val json = Gson().toJson(data)
            Logger.d("HomeYunDongModel", "json = $json")
            // An empty JSON string returns without any callback, unlike the null case above.
            if (TextUtils.isEmpty(json)) return
            val jsonObject = JSONObject(json)
            val gold =
                if (jsonObject.isNull("gold")) 0 else jsonObject.getInt("gold")
            val userGold =
                if (jsonObject.isNull("user_gold")) 0 else jsonObject.getInt("user_gold")
            val userMoney =
                if (jsonObject.isNull("user_money")) 0.0 else jsonObject.getDouble("user_money")
            Logger.d(tag, "gold = $gold userGold = $userGold userMoney = $userMoney")
            val goldBean = GoldBean()
            goldBean.gold = gold
            goldBean.user_gold = userGold
            goldBean.user_money = userMoney
            listener.onSuccess(goldBean, requestType)
        } catch (e: Exception) {
            listener.onError("出现错误，稍后重试", requestType)
            e.printStackTrace()
        }
    }

    fun requestUserGold(uid: String) {
        if (!TextUtils.isEmpty(uid)) {
            request.getUserGold(uid, this)
        }
    }

    init {
        // requestType is the ordinal of SIGN_REMIND_SUBSIDY_MODEL, and it tags both success and
        // error callbacks.
        requestType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal
        tag = UserGoldModel::class.java.simpleName
        request = NetworkClient()
    }
}
