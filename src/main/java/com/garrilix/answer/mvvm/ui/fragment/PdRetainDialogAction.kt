/*
 * A no-argument callback whose invoke does nothing.
 */
package com.garrilix.answer.mvvm.ui.fragment

/** 留存对话框使用的空回调 */
private object PdRetainDialogAction : () -> Unit {
    override fun invoke() {}
}
