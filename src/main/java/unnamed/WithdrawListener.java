/*
 * Success carries the parsed result object; failure carries only a message, with no code.
 */
package unnamed;

import com.garrilix.common.bean.walk.WithdrawResult;

/**
 * Outcome of a withdraw request; the result may be null.
 */
public interface WithdrawListener {

    void onWithdrawSuccess(WithdrawResult result);

    void onWithdrawFailed(String errMsg);
}
