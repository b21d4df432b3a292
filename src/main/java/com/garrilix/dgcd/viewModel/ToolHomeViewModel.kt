/*
 * Holds two LiveData values, a charging flag and a battery number, for observers.
 */
package com.garrilix.dgcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolHomeViewModel : BaseViewModel() {

    val charging = MutableLiveData<Boolean>()

    val batteryNum = MutableLiveData<Int>()

}
