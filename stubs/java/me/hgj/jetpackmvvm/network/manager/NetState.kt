// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served anywhere), written from its callers.
package me.hgj.jetpackmvvm.network.manager

/** The network state a screen is told about: isSuccess is true while a network is connected. */
class NetState(val isSuccess: Boolean = true) {
    override fun toString(): String = "NetState(isSuccess=$isSuccess)"
}
