/*
 * Fetches header task data for a user and reports it to the presenter passed in, tagged with this
 * model's request type. requestTasks starts the network call with this object as callback.
 * onSuccess re-serializes the response with Gson and parses it as MainBatteryHeaderTaskBeanList,
 * passing on its list, or an empty list when anything is missing. onFailed forwards the error
 * message.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger

class MainHeaderTaskModel(private val mHomeStepPresenter: LuckyRedListener<Any>) : NetworkClient.ResponseCallback<Any?> {

    private val network = NetworkClient()
    val requestType = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal

    /**
     * 请求任务数据
     */
    fun requestTasks(uid: String) {
        // A null or empty uid sends no request, so neither callback fires.
        if (!TextUtils.isEmpty(uid)) {
            network.requestHeaderTasks(uid, this)
        }
    }

    private fun sendEmpty() {
        mHomeStepPresenter.onLoadSuccess(arrayListOf<Any>(), requestType)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.i("HomeMainHeaderTaskModel","errMsg = $errMsg")
        mHomeStepPresenter.onLoadFailed(errMsg, requestType)
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        if (data == null) {
            sendEmpty()
            return
        }
        val gson = Gson()
        val json = gson.toJson(data)
        if (TextUtils.isEmpty(json)) {
            sendEmpty()
            return
        }
        val result = gson.fromJson(json, MainBatteryHeaderTaskBeanList::class.java)
        if (result?.list != null) {
            mHomeStepPresenter.onLoadSuccess(result.list, requestType)
        } else {
            sendEmpty()
        }
    }
}
