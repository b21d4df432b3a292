package unnamed

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType
import com.google.gson.JsonObject

/**
 * The user's phone for the withdraw flows: the one-key login check (the YiDun token and access
 * code), binding a phone by its SMS code, and the withdraw to the account of a checked phone.
 * Answers go to the presenter's listener tagged with [requestType] (one-key login) or
 * [rewardType] (phone binding); the withdraw answer goes to the [HttpCallback] form.
 */
class RewardModel private constructor(
    private val listener: LuckyRedListener<Any>?,
    private val withdrawCallback: HttpCallback<WithdrawResult>?
) {

    constructor(listener: LuckyRedListener<Any>) : this(listener, null)

    constructor(callback: HttpCallback<WithdrawResult>) : this(null, callback)

    /** The one-key login check. */
    val requestType = ModelRequestType.NEW_USER_AUTH_MODEL.ordinal

    /** Binding a phone by its SMS code. */
    val rewardType = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal

    private val network = NetworkClient()

    /** Sends the one-key login [token] and [accessCode] of the user [uid] for checking. */
    fun request(uid: String?, token: String?, accessCode: String?) {
        val json = JsonObject()
        json.addProperty("uid", uid)
        json.addProperty("token", token)
        json.addProperty("access_code", accessCode)
        network.requestGeneric("phoneVerify", "User/phoneVerify", json.toString(), reporter(requestType))
    }

    /** Binds [phone] to the user [uid] with the SMS [code] sent to it. */
    fun bindPhone(uid: String?, phone: String?, code: String?) {
        val json = JsonObject()
        json.addProperty("uid", uid)
        json.addProperty("phone", phone)
        json.addProperty("code", code)
        network.requestGeneric("verifySmsCode", "User/verifySmsCode", json.toString(), reporter(rewardType))
    }

    /** Withdraws the reward [rewardId] to the account of [phone], checked by the login [token]. */
    fun withdrawToAccount(token: String?, rewardId: String?, phone: String?) {
        val json = JsonObject()
        json.addProperty("token", token)
        json.addProperty("reward_id", rewardId)
        json.addProperty("phone", phone)
        network.requestGeneric("withdrawToAccount", "Withdraw/submit", json.toString(), object : NetworkClient.ResponseCallback<WithdrawResult?> {
            override fun onSuccess(data: WithdrawResult?, status: Int, msg: String?) {
                withdrawCallback?.onSuccess(data, status)
            }

            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                withdrawCallback?.onError(errMsg, errCode)
            }
        })
    }

    private fun reporter(type: Int) = object : NetworkClient.ResponseCallback<Any?> {
        override fun onSuccess(data: Any?, status: Int, msg: String?) {
            listener?.onSuccess(data, type)
        }

        override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
            Logger.i("RewardModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg")
            listener?.onError(errMsg, type)
        }
    }
}
