/*
 * Two outcomes of the RTA query: the bean or the error text.
 */
package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/**
 * Outcome of the RTA target query.
 */
public interface RtaTargetCallback {

    void onRtaIsTarget(RtaIsTargetBean rtaIsTargetBean);

    void onRequestFailed(String errMsg);
}
