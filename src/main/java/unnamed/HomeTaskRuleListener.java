/*
 * Both callbacks are abstract, so every implementer must handle the loaded task and the error.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeTask;

/**
 * Outcome of a task-rule request: the task it was asked for, or the error message.
 */
public interface HomeTaskRuleListener {

    void onRuleSuccess(HomeTask.DataBean.ListBean listBean);

    void onError(String errMsg);
}
