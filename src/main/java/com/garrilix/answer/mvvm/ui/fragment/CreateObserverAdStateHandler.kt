/*
 * Function object that forwards an AdStateEvent's type, state and position to the fragment's view
 * model, and drops events once the view is destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AdStateEvent

class CreateObserverAdStateHandler(private val fragment: AnswerHomeFragment) :
        (AdStateEvent) -> Unit {
    override fun invoke(itT: AdStateEvent) {
        if (fragment.isViewDestroyed()) return
        fragment.mViewModel.onAdEvent(itT.adType, itT.adState, itT.adPosition)
    }

}
