/*
 * Three actions a header passes up to its presenter; the two task actions carry the bean the user
 * chose, and the help action carries nothing.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What the step header (NewMainStepItemViewBinder) asks of its page's presenter: claim a cash
 * ("zfblxj") corner task that has claims left, sign in with the header's sign-in task, show the
 * help page.
 */
public interface HomePresenter {

    void claimCashTask(MainHeaderTaskBean task);

    void signIn(HomeSignTask signTask);

    void showHelp();
}
