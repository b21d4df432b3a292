/*
 * Runs three account requests and reports each one through the same two private helpers, deliver
 * and fail. Each result carries a tag so a LuckyRedListener can tell the requests apart:
 * requestType for login and withdrawal, rewardType for phone binding. The public constructors set
 * exactly one receiver, so every result reaches either the listener or the callback, never both.
 * Login goes through RequestHelper, while binding and withdrawal go through the model's own
 * NetworkClient.
 */
package unnamed

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.RequestHelper
import com.garrilix.walk.consdef.ModelRequestType
import org.json.JSONObject

/**
 * The account requests of the withdraw flows: one-key phone login ([request], tagged
 * [requestType]), binding a phone with its SMS code ([bindPhone], tagged [rewardType]) and a
 * withdrawal to the bound account ([withdrawToAccount], tagged [requestType]).
 *
 * Results go to the listener the model was made with: a [LuckyRedListener] hears
 * onSuccess/onError with the tag, an [HttpCallback] hears onSuccess/onError with the server's code.
 */
class RewardModel private constructor(
    private val listener: LuckyRedListener<Any?>?,
    private val callback: HttpCallback<Any?>?
) {
    @Suppress("UNCHECKED_CAST")
    constructor(listener: LuckyRedListener<*>) : this(listener as LuckyRedListener<Any?>, null)

    @Suppress("UNCHECKED_CAST")
    constructor(callback: HttpCallback<*>) : this(null, callback as HttpCallback<Any?>)

    @JvmField
    val requestType: Int = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal

    /** One past the last model tag, so it never equals another model's tag. */
    @JvmField
    val rewardType: Int = ModelRequestType.values().size

    /**
     * Made with this model, so the helper's requests are tied to it.
     */
    private val helper = RequestHelper.create(this)
    private val network = NetworkClient()

    /** One-key login: the quick-login token and access code checked by the server. */
    fun request(uid: String?, token: String?, accessToken: String?) {
        // The helper supplies no server code, so a callback receiver gets 0 on success.
        helper.yiDunPhoneAuth(token, accessToken, ResultCallback2(
            success = { deliver(it, 0, requestType) },
            failBlock = { fail(it.errMsg, it.errCode, requestType) }
        ))
    }

    /** Binds [phone] to the user once the server accepts [code], the SMS code it sent. */
    fun bindPhone(uid: String?, phone: String?, code: String?) {
        // Null uid, phone or code are sent as empty strings, so the JSON always has all three
        // keys.
        val json = JSONObject().put("uid", uid.orEmpty()).put("phone", phone.orEmpty()).put("code", code.orEmpty())
        network.requestGeneric("verifySmsCode", "User/verifySmsCode", json.toString(), object : NetworkClient.ResponseCallback<Any?> {
            // Success carries the server's code through to an HttpCallback; the message is
            // dropped.
            override fun onSuccess(data: Any?, code: Int, msg: String) = deliver(data, code, rewardType)

            override fun onFailed(isShowToast: Boolean, code: Int, msg: String) = fail(msg, code, rewardType)
        })
    }

    /** Withdraws the amount [rewardId] names (in yuan) to the account of [phone]. */
    fun withdrawToAccount(token: String?, rewardId: String?, phone: String?) {
        network.withdraw(rewardId, "account", rewardId, 0, phone, object : NetworkClient.ResponseCallback<WithdrawResult> {
            override fun onSuccess(data: WithdrawResult?, code: Int, msg: String) = deliver(data, code, requestType)

            override fun onFailed(isShowToast: Boolean, code: Int, msg: String) = fail(msg, code, requestType)
        })
    }

    /**
     * Only one of the two receivers is non-null, so each result is reported once.
     */
    private fun deliver(data: Any?, code: Int, type: Int) {
        listener?.onSuccess(data, type)
        callback?.onSuccess(data, code)
    }

    private fun fail(msg: String?, code: Int, type: Int) {
        listener?.onError(msg, type)
        callback?.onError(msg, code)
    }
}
