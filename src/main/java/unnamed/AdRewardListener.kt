/*
 * Forwards reward-ad presenter events to the wrapped RewardVideoPresenter: a skip posts an
 * AdSkipEvent with the ad position on the default EventBus, and an error dispatches the
 * presenter's callback with the error message.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.AdSkipEvent
import org.greenrobot.eventbus.EventBus

open class AdRewardListener(private val compat: RewardVideoPresenter) :
    BestInterFullRewardAdPresenter.RewardListener {

    override fun skip(skipCount: Int) {
        super.skip(skipCount)
        EventBus.getDefault().post(AdSkipEvent(compat.getPosition()))

    }

    override fun onError(errorCode: Int, message: String?) {
        super.onError(errorCode, message)
        compat.dispatchCallback(compat.callbackType,compat.getPosition(),compat.getTaskId(), message)
    }

    override fun onShow(eCPM: Int) {
        super.onShow(eCPM)
    }
}
