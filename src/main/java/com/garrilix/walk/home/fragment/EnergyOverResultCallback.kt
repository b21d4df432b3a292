/*
 * Handles a successful free-energy claim by closing the energy popup if one exists, showing a
 * success toast, then retrying the current task's click.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper

/**
 * 能量领取结果回调
 * 处理免费领取能量的结果，成功后关闭弹窗并显示提示，重新处理任务点击逻辑
 */
internal class EnergyOverResultCallback(
    private val fragment: NewHomeStepFragment
) : (TakeLivesBean.Result) -> Unit {
    /**
     * 处理能量领取结果
     * @param result 领取结果数据
     */
    override fun invoke(result: TakeLivesBean.Result) {
        // When the fragment reports an invalid state, none of the steps below run, including the
        // task retry.
        if (fragment.isInvalidStateStatic()) return
        val energyOverPopup = fragment.getEnergyOverPopup()
        if (energyOverPopup != null) {
            energyOverPopup.dismiss()
        }
        ToastHelper.show("免费领能量成功！")
        // The task is re-run now that energy has been granted.
        fragment.handleTaskClick(fragment.getCurrentTask())
    }
}
