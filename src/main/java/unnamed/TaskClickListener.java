/*
 * One callback per header target; task and sign clicks carry the tapped bean, and help clicks
 * carry nothing.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * Clicks in the home task header: a task, the sign-in entry, or the help entry.
 */
public interface TaskClickListener {

    void onTaskClick(MainHeaderTaskBean task);

    void onSignClick(HomeSignTask signTask);

    void onHelpClick();
}
