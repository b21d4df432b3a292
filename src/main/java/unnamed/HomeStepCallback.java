/*
 * Joins both header listener interfaces with step-view life-cycle hooks, all given default bodies,
 * so a step view overrides only the calls it handles.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What a home step view does for its page: life-cycle calls from the page, and the header
 * item clicks and timers. onTaskClick hands on to onTaskClicked. As the header's FlowTopListener,
 * a cash task click hands on to onTaskClick and a sign-in click to onSignTask. As the legacy
 * header's TaskClickListener, the same two calls serve it; its help tap does nothing here, as
 * the legacy header's user data carries no help page.
 */
public interface HomeStepCallback extends FlowTopListener, TaskClickListener {
    /**
     * Sends a cash task click into onTaskClick and from there to onTaskClicked, so one override
     * serves both header kinds.
     */
    @Override
    default void onCashTaskClick(MainHeaderTaskBean taskBean) {
        onTaskClick(taskBean);
    }
    @Override
    default void onSignClick(HomeSignTask signTask) {
        onSignTask(signTask);
    }

    default void onCreateView(Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onDestroyView() {
    }

    default void onPageClose() {
    }

    /**
     * Null unless overridden; callers must be ready for a view without a root.
     */
    default View getRootView() {
        return null;
    }

    default void resetLoadFailed() {
    }

    default void onSignTask(HomeSignTask task) {
    }

    /**
     * Alias step: overriding either onTaskClick or onTaskClicked receives the click, but
     * onTaskClick wins if both are overridden and it does not call on.
     */
    default void onTaskClick(MainHeaderTaskBean bean) {
        onTaskClicked(bean);
    }

    default void onTaskClicked(MainHeaderTaskBean bean) {
    }

    default void onTimeout() {
    }

    /**
     * Gives TaskClickListener's help callback an empty body so no implementer has to supply one.
     */
    @Override
    default void onHelpClick() {
    }
}
