package unnamed

import com.garrilix.common.bean.RequestFailModel

/** Text for logging a failed request. */
object RequestFailUtils {
    /** "code=<code>, msg=<message>" of [fail]; "unknown" without one. */
    @JvmStatic
    fun describe(fail: RequestFailModel?): String =
        if (fail == null) "unknown" else "code=${fail.errCode}, msg=${fail.errMsg}"
}
