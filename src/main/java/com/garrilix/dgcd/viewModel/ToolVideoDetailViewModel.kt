/*
 * Loads paged video lists through RequestHelper and posts each outcome to videoListState as a
 * PageResult. Only page and isLoading are read or changed by getVideoTypeList. searchText,
 * pageSize, refreshing, hasMore and hasNextPage are plain holders that this request code never
 * touches.
 */
package com.garrilix.dgcd.viewModel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.RequestHelper
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dgcd.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PageResult
import unnamed.ResourceLocator
import unnamed.ResultCallback2

class ToolVideoDetailViewModel : BaseViewModel() {

    val searchText = MutableLiveData<String>("")

    val pageSize = MutableLiveData<String>("")

    val refreshing = MutableLiveData<Boolean>(false)
    val hasMore = MutableLiveData<Boolean>(true)
    val hasNextPage = MutableLiveData<Boolean>(true)

    var page = 0

    private var isLoading = false

    val videoListState = MutableLiveData<PageResult<VideoTypeListBean.Result.Data.Data_2>>()

    /**
     * Sends the current page value as the page to fetch. A call made while another request is in
     * flight is dropped, not queued.
     */
    fun getVideoTypeList(id: String, ps: String, isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true
        RequestHelper.create(this)
            .requestVideoList(id, page.toString(), ps, ResultCallback2({
                isLoading = false
                if (it != null) {
                    // Retcode "2000" is handled as the end of the list. page stays where it is,
                    // and a load-more call (isRefresh false) also shows the no-more-data toast.
                    if (it.data.retcode == "2000") {
                        val emptyState = PageResult(
                            false, isRefresh, false, page,
                            it.data.data
                        )
                        videoListState.value = emptyState
                        if (!isRefresh) {
                            ToastUtils.showToast(
                                ResourceLocator.getString(
                                    R.string.no_mo_data
                                )
                            )
                        }
                    } else {
                        // Any other retcode advances page, so after page 0 loads the next call
                        // asks for page 1. A null result or a failed request only clears isLoading
                        // and posts nothing.
                        page++
                        val state = PageResult(
                            true, isRefresh, false, page,
                            it.data.data
                        )
                        videoListState.value = state
                    }
                }
            }, {
                isLoading = false
            }))
    }

}
