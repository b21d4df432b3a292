/*
 * Loads the home step data, showing cached data on the first load and fetching from the network
 * after that. Both paths report a data result and a residue-time result to the presenter under two
 * separate request types. The first loadRoomData call clears firstLoad and runs loadForRoom on a
 * background coroutine. That coroutine reads the cache, posts it on the main thread, waits 1.5
 * seconds and calls loadRoomData again, which now goes to the network. onSuccess parses, reports
 * and saves each response, so later cache reads see it.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.consdef.ModelRequestType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LuckyRedListener
import unnamed.Logger

class NewHomeStepModel(private val mPresenter: LuckyRedListener<Any>) : NetworkClient.ResponseCallback<Any?> {

    val dataRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal
    val timeRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal
    private val network = NetworkClient()
    /**
     * True only until the first loadRoomData call; from then on every call requests from the
     * network.
     */
    private var firstLoad = true

    /**
     * 先展示缓存数据，1.5秒后按条件再从网络加载
     */
    private fun loadForRoom(uid: String) {
        GlobalScope.launch {
            Logger.d("NewHomeStepModel", "CacheHomeDataUtil.list.size== ${CacheHomeDataUtil.getHomeDataList()?.size}")
            // Falls back to the persisted cache only when the in-memory list is empty; an empty
            // persisted cache goes on to the network load below.
            val homeData = if (CacheHomeDataUtil.getHomeDataList().isNullOrEmpty()) {
                val cacheList = CacheHomeDataUtil.loadCachedHomeData()
                val uInfo = cacheList?.getOrNull(0)
                if (uInfo is NewHomeMainUserInfo) {
                    uInfo.setCache(true)
                }
                cacheList
            } else {
                CacheHomeDataUtil.getHomeDataList()
            }
            // Presenter callbacks here run on the main thread, while the cache reads above run on
            // the default background dispatcher that GlobalScope.launch uses.
            withContext(Dispatchers.Main) {
                if (homeData.isNullOrEmpty()) {
                    loadRoomData(uid)
                } else {
                    mPresenter.onLoadSuccess(homeData, dataRequestType)
                    mPresenter.onLoadSuccess(CacheHomeDataUtil.getResidueTime(), timeRequestType)
                }
            }
            delay(1500)
            if (ClickUtils.isNetworkAvailable()) {
                loadRoomData(uid)
            }
        }
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        mPresenter.onLoadFailed(errMsg, dataRequestType)
        // For error code 11007 the message, if any, is shown as a toast and the app exits, after
        // the failure has already been reported to the presenter.
        if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(errMsg)
            }
            AppExitHelper.getInstance().exitApp()
        }
    }

    override fun onSuccess(data: Any?, status: Int, msg: String) {
        // A null response is ignored: nothing reaches the presenter and the saved cache stays as
        // it was.
        if (data == null) return
        val json = Gson().toJson(data)
        mPresenter.onLoadSuccess(CacheHomeDataUtil.parseHomeData(json), dataRequestType)
        mPresenter.onLoadSuccess(CacheHomeDataUtil.getResidueTime(), timeRequestType)
        CacheHomeDataUtil.saveHomeData(json)
    }

    /**
     * 首次加载走缓存，之后从网络请求
     */
    fun loadRoomData(uid: String) {
        if (firstLoad) {
            firstLoad = false
            loadForRoom(uid)
        } else {
            network.requestHomeStepData(uid, this)
        }
    }
}
