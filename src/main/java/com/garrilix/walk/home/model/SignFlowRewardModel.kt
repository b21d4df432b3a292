/*
 * Sends a reward exchange request and forwards the typed result to a LuckyRedListener. currentType
 * records which request is in flight. onSuccess passes the data on only when its class matches
 * that type, and onFailed reports errors under the same type. requestExchange sets currentType to
 * signType, so through it only a SignRewardBean reply reaches the listener.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import unnamed.LuckyRedListener
import unnamed.Logger

class SignFlowRewardModel(private val listener: LuckyRedListener<Any>) :
    NetworkClient.ResponseCallback<Any?> {
    private var currentType: Int = 0
    val signType: Int
    val flowRewardType: Int
    private val request: NetworkClient?
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.d(
            "HomeNetFlowModel",
            "serverError = $serverError errCode =  errMsg = $errMsg"
        )
        listener.onError(errMsg, currentType)
    }

    /**
     * A null payload, or one whose class does not match currentType, is dropped without calling
     * the listener.
     */
    override fun onSuccess(data: Any?, status: Int, msg: String) {
        data ?: return
        if (currentType == signType && data is SignRewardBean) {
            listener.onSuccess(data, signType)
        } else if (currentType == flowRewardType && data is FlowRewardBean) {
            listener.onSuccess(data, flowRewardType)
        }
    }

    fun requestExchange(did: String?, reward_type: String?) {
        if (request != null) {
            currentType = signType
            request.exchange(did, reward_type, this)
        }
    }

    init {
        ModelRequestType.NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW.ordinal
        ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal
        // The type values are enum ordinals, so reordering ModelRequestType changes them.
        signType = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal
        flowRewardType = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal
        request = NetworkClient()
    }
}
