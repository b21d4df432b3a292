package unnamed

import com.garrilix.common.bean.RequestFailModel

/**
 * [ResultCallback2] under the name the task screen uses.
 */
class RequestCallback<T>(
    success: (T?) -> Unit,
    fail: (RequestFailModel) -> Unit = {}
) : ResultCallback2<T>(success, fail)
