/*
 * Pages through the wallpaper list from the network and reads saved wallpaper ids from the local
 * database. getWallpaperList requests the current page, publishes the raw result and its report
 * URL, wraps the list in a PageResult, and then advances the page counter; a refresh first resets
 * the counter to 1. loadDataBase posts the stored ids to wallpaperIds on the IO dispatcher and
 * posts nothing when the table is empty.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.network.RequestHelper
import com.garrilix.mvvm.room.manager.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ApiCallback
import unnamed.PageResult

class WallpaperListViewModel : BaseViewModel() {

    private var wallpaperPage = MutableLiveData<PageResult<WallpaperListModel.Result.MyList>>()
    /**
     * The page counter is shared by successive calls and moves only when a non-null reply arrives,
     * so after a failed request the next call asks for the same page again.
     */
    private var page = 1
    private var noMoreData = false

    fun getWallpaperPage(): MutableLiveData<PageResult<WallpaperListModel.Result.MyList>> {
        return wallpaperPage
    }

    fun getWallpaperList(isRefresh: Boolean) {
        // The reset happens before the request is sent, and page advances only in the callback, so
        // two calls in flight both send the same page number.
        if (isRefresh) {
            page = 1
        }
        RequestHelper.get(this)
            .wallpaperList(page.toString(), ApiCallback<WallpaperListModel.Result> { result ->
                result?.let {

                    getResultLiveData().value = it
                    getReportUrl().value = it.reportUrl

                    val list = it.list
                    // True only when the first page comes back empty; an empty later page, such as
                    // page 3, still gives false.
                    noMoreData = list.isEmpty() && page == 1

                    // PageResult gets the page number from before the increment, so a refresh
                    // reports page 1 and leaves page at 2 for the next load-more.
                    val result =
                        PageResult(true, isRefresh, noMoreData, page, list)
                    page++
                    getWallpaperPage().value = result
                }
            })
    }

    private val wallpaperIds = MutableLiveData<List<String>>()
    fun getWallpaperIds(): MutableLiveData<List<String>> {
        return wallpaperIds
    }

    private val reportUrl = MutableLiveData<String>()
    fun getReportUrl(): MutableLiveData<String> {
        return reportUrl
    }

    private val resultLiveData = MutableLiveData<WallpaperListModel.Result>()
    fun getResultLiveData(): MutableLiveData<WallpaperListModel.Result> {
        return resultLiveData
    }

    init {
        // This is only a starting value; every non-null list reply replaces it with the URL from
        // the response.
        reportUrl.value = "https://stat.example/web/jubao_h5/#/"
    }

    fun loadDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val onLineWallpapers = DatabaseManager
                    .getDatabase()
                    .wallpaperDao()
                    .getWallpaperList()
                // An empty table returns early without posting, so wallpaperIds keeps its earlier
                // value or stays unset.
                if (onLineWallpapers.isEmpty()) {
                    return@launch
                } else {
                    val newOnLineWallpapers = mutableListOf<String>()
                    onLineWallpapers.forEach {
                        newOnLineWallpapers.add(it.wallpaperId)
                    }
                    getWallpaperIds().postValue(newOnLineWallpapers)
                }
            } catch (e: Exception) {
                // Read failures are only printed, and observers of wallpaperIds get no update.
                e.printStackTrace()
            }
        }
    }


}
