/*
 * Success passes the result bean; failure passes only an error message, with no code.
 */
package unnamed;

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean;

/**
 * Outcome of an envelope award request; the result may be null.
 */
public interface EnvelopeAwardListener {

    void onEnvelopeAwardResult(EnvelopeAwardResultBean result);

    void onEnvelopeAwardFailed(String errMsg);
}
