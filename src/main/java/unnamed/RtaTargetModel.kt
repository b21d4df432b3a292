/*
 * One request per call, with no caching or deduplication.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.RequestHelper

/**
 * Asks the server whether this user is an RTA target. The answer is kept in the loaded config
 * (is_rta_target), where the home page reads it, and then reported to [callback].
 */
class RtaTargetModel(private val callback: RtaTargetCallback) {

    fun request() {
        RequestHelper.request(this).isRtaTarget(ResultCallback2({ config ->
            if (config != null) {
                // A null answer leaves the stored flag as it was.
                AppConfigLoader.appConfig.setIs_rta_target(config.isIs_rta_target)
            }
            // The callback gets a newly made bean, so listeners read the answer from the loaded
            // config, which is already updated here.
            callback.onRtaIsTarget(RtaIsTargetBean())
        }, { fail ->
            callback.onRequestFailed(fail.errMsg ?: "")
        }))
    }
}
