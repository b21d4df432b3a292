/*
 * Requests the rule for one home task entry and reports back to a HomeTaskRuleListener.
 * requestRule stores the entry before sending its rule_id. onSuccess ignores the response body and
 * returns that stored entry.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.network.NetworkClient
import unnamed.HomeTaskRuleListener
import unnamed.Logger

class HomeTaskRuleModel(listener: HomeTaskRuleListener) :
    NetworkClient.ResponseCallback<Any?> {
    private val tag: String
    private var request: NetworkClient
    private var listener: HomeTaskRuleListener
    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        listener.onRuleSuccess(listBean)
    }

    /**
     * Holds the entry from the most recent requestRule call. If a second call starts before the
     * first reply arrives, both replies deliver the second entry.
     */
    private var listBean: ListBean? = null
    fun requestRule(listBean: ListBean) {
        this.listBean = listBean
        request.requestRule(listBean.rule_id.toString(), this)
    }

    init {
        tag = HomeTaskRuleModel::class.java.simpleName
        request = NetworkClient()
        this.listener = listener
    }
}
