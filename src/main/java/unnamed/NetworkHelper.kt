/*
 * Keeps a single NetworkClient, created on first use, and initialises it with a response callback
 * whose success and failure handlers do nothing.
 */
package unnamed

import com.garrilix.common.network.NetworkClient

object NetworkHelper {
    private var client: NetworkClient? = null

    @JvmStatic
    fun initNetwork() {
        // The client is only created once, but init runs again on every call to initNetwork.
        if (client == null) {
            client = NetworkClient()
        }

        client?.init(object : NetworkClient.ResponseCallback<Any> {
            override fun onSuccess(data: Any?, code: Int, msg: String) {

            }

            override fun onFailed(flag: Boolean, code: Int, errMsg: String) {

            }
        })
    }
}
