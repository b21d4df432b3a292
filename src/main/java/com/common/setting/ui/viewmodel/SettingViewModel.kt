/*
 * Wraps two ApiRequest calls as plain callbacks: a version check and the mine-page data load. Each
 * one forwards the API result to the caller's lambda unchanged.
 */
package com.common.setting.ui.viewmodel

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.AppUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.ApiRequest
import unnamed.SettingBean

class SettingViewModel : BaseViewModel() {

    /**
     * 请求新版本信息
     */
    fun requestNewVersion(callback: (UpdateInfoBean) -> Unit) {
        // Sends the current version code as a string together with the fixed argument "3".
        ApiRequest().checkVersion(
            AppUtil.getVersionCode().toString(),
            "3",
            ApiCallback<UpdateInfoBean> { result ->
                callback(result)
            }
        )
    }

    /**
     * The result type is nullable, and ToolMineFragment supplies defaults for a null bean.
     */
    fun requestMine(callback: (SettingBean?) -> Unit) {
        ApiRequest().getMine(ApiCallback<SettingBean> { result ->
            callback(result)
        })
    }
}
