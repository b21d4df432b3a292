package unnamed

/**
 * The task screen's requests that go through [NetworkApi] directly.
 */
class RequestHelper {

    /** Claims the free energy the energy-over dialog offers (NetworkApi's fetchBalance). */
    fun fetchBalance(callback: RequestCallback<Any>) =
        com.garrilix.common.network.RequestHelper.getApi(this).fetchBalance(callback)
}
