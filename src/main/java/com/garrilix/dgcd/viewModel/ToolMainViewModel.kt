/*
 * Adds no fields or methods of its own beyond what BaseViewModel provides.
 */
package com.garrilix.dgcd.viewModel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {

    init {
        // 创建后未被保留或使用
        MutableLiveData<Any>()
    }

}
