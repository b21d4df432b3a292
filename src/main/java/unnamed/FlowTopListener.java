/*
 * Two header click callbacks, each handed the bean of the item tapped so the receiver can act on
 * it.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * Clicks in the home header: a cash task with claims left, or the sign-in entry.
 */
public interface FlowTopListener {

    void onCashTaskClick(MainHeaderTaskBean taskBean);

    void onSignClick(HomeSignTask signTask);
}
