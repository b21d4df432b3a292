package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What a home step view does for its page: life-cycle calls from the page, and the header
 * item clicks and timers. onTaskClick hands on to onTaskClicked.
 */
public interface HomeStepCallback {

    default void onCreateView(Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onDestroyView() {
    }

    default void onPageClose() {
    }

    default View getRootView() {
        return null;
    }

    default void resetLoadFailed() {
    }

    default void onSignTask(HomeSignTask task) {
    }

    default void onTaskClick(MainHeaderTaskBean bean) {
        onTaskClicked(bean);
    }

    default void onTaskClicked(MainHeaderTaskBean bean) {
    }

    default void onTimeout() {
    }
}
