/*
 * Singleton callback that does nothing, for callers that need a no-argument action.
 */
package com.garrilix.answer.mvvm.ui.fragment

object CreateObserverNoOpAction : () -> Unit {
    override fun invoke() {
    }

}
