/*
 * Maps the two model listeners' callbacks onto the presenter's own names, so a presenter
 * implements onTaskLoaded, onWithdrawResult and onFailure instead of the model-side names.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.WithdrawResult

/**
 * What the home step page asks of its presenter: the page's view and its life-cycle calls, and the
 * answers of the task-rule and withdraw requests the presenter makes. The models report under the
 * names of [HomeTaskRuleListener] and [WithdrawListener]; each hands on to the presenter's name.
 */
interface HomeStepContract : HomeTaskRuleListener, WithdrawListener {

    val rootView: View

    fun releaseStepView()

    fun pauseStepView()

    fun stopStepCounting()

    fun onRestoreState(bundle: Bundle?)

    /** The task a rule request was made for, now with its rule. */
    fun onTaskLoaded(task: ListBean?)

    fun onWithdrawResult(result: WithdrawResult?)

    fun onFailure(errMsg: String)

    /**
     * HomeTaskRuleListener's onError is not mapped here and stays for the implementer to supply.
     */
    override fun onRuleSuccess(listBean: ListBean?) = onTaskLoaded(listBean)

    override fun onWithdrawSuccess(result: WithdrawResult?) = onWithdrawResult(result)

    /**
     * A null refusal message becomes an empty string, because onFailure takes a non-null String.
     */
    override fun onWithdrawFailed(errMsg: String?) = onFailure(errMsg.orEmpty())
}
