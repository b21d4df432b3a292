/*
 * A shared callback for showRtaDialog that does nothing when invoked.
 */
package com.garrilix.walk.home.fragment

/**
 * showRtaDialog 使用的空回调
 */
internal object RtaDialogNoOp : () -> Unit {
    override fun invoke() {}
}
