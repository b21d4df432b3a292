/*
 * Fetches the gold reward result for a given did and hands it to a GoldListener as a GoldBean.
 * requestGold reads the current uid and passes this object as the callback to
 * NetworkClient.getGold, so the reply arrives in onSuccess or onFailed. onSuccess turns the
 * untyped payload back into JSON with Gson and reads each field from a JSONObject, so a missing or
 * null field becomes 0, 0.0 or an empty string.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import org.json.JSONObject
import unnamed.GoldListener
import unnamed.Logger
import unnamed.UidManager

class HomeGoldModel2(listener: GoldListener) : NetworkClient.ResponseCallback<Any?> {
    private val tag: String
    private var request: NetworkClient
    private var listener: GoldListener
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        // A null payload returns without notifying the listener, so neither onSuccess nor onError
        // fires for it.
        if (data == null) return
        try {
            // The payload arrives as an untyped object, so it goes through Gson into JSON text
            // before its fields are read by name. For example, a payload with gold 20 and no
            // hongbao gives a bean with gold 20 and hongbao 0.
            val json = Gson().toJson(data)
            Logger.d(tag, "json = $json")
            if (TextUtils.isEmpty(json)) return
            val jsonObject = JSONObject(json)
            val gold =
                if (jsonObject.isNull("gold")) 0 else jsonObject.getInt("gold")
            val did =
                if (jsonObject.isNull("did")) "" else jsonObject.getString("did")
            val hongbao =
                if (jsonObject.isNull("hongbao")) 0 else jsonObject.getInt("hongbao")
            val money =
                if (jsonObject.isNull("money")) 0.0 else jsonObject.getDouble("money")
            //用户总红包值和用户总现金值，类型是int/double
            val userHongbao =
                if (jsonObject.isNull("user_hongbao")) 0 else jsonObject.getInt("user_hongbao")
            val userMoney =
                if (jsonObject.isNull("user_money")) 0.0 else jsonObject.getDouble("user_money")
            val fanbeiText =
                if (jsonObject.isNull("fanbei_text")) "" else jsonObject.getString("fanbei_text")
            Logger.d(tag, "gold = $gold did = $did")
            if (listener != null) {
                val goldBean = GoldBean()
                goldBean.gold = gold
                goldBean.hongbao = hongbao
                goldBean.money = money
                goldBean.did = did
                goldBean.user_money = userMoney
                goldBean.user_hongbao = userHongbao
                goldBean.fanbei_text = fanbeiText
                // The did goes to the listener twice: inside the bean and as a separate argument.
                listener.onSuccess(goldBean, did)
            }
        } catch (e: Exception) {
            // Any parsing failure, such as a field holding a non-numeric value, reports a fixed
            // retry message instead of the server text.
            listener.onError("出现错误，稍后重试")
            e.printStackTrace()
        }
    }

    fun requestGold(did: String?) {
        val uid = UidManager.getInstance().uid
        request.getGold(uid, did, this)
    }

    init {
        tag = HomeGoldModel2::class.java.simpleName
        request = NetworkClient()
        this.listener = listener
    }
}
