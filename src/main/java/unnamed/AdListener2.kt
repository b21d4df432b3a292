/*
 * Every method is abstract, so an implementer must handle all six outcomes, including both report
 * failures.
 */
package unnamed

import com.garrilix.common.bean.TAAdBean

/**
 * Results of the TuiA ad model: the fetched ad (with the server message) or the failure, and
 * whether the show and click reports went through.
 */
interface AdListener2 {
    fun onFetchSuccess(bean: TAAdBean?, id: String?)
    fun onFetchFail(id: String?, code: Int)
    fun onReportClickSuccess()
    fun onReportClickFail()
    fun onReportShowSuccess()
    fun onReportShowFail()
}
