/*
 * Loads the hundred-yuan activity data for a uid and forwards the raw response to a
 * LuckyRedListener. Every result and error is tagged with requestType, the ordinal of
 * BAI_YUAN_HUO_DONG_MODEL, so a listener shared by several models can tell which request answered.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger

class HundredYuanActivityModel(private val listener: LuckyRedListener<Any>) :
    NetworkClient.ResponseCallback<Any> {
    /**
     * Public, so callers can compare it with the type passed to onSuccess or onError.
     */
    val requestType: Int
    private val tag: String
    private val request: NetworkClient
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg, requestType)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any, status: Int, msg: String) {
        Logger.d(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun requestActivity(uid: String) {
        request.getActivity(uid, this)
    }

    init {
        tag = HundredYuanActivityModel::class.java.simpleName
        requestType = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal
        request = NetworkClient()
    }
}
