/*
 * Entry points for settings-screen actions, each taking the caller's activity or fragment.
 * Navigation actions swap in a fragment through BaseReplaceFragmentActivity. The version check
 * goes through one lazily created SettingViewModel that all calls share.
 */
package com.game.home.utils

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.setting.ui.fragment.ToolSettingFragment
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.utils.AppUtil
import com.garrilix.common.utils.CacheUtil
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.SettingModel
import unnamed.UpdateDialog

object SettingUtil {

    /**
     * Created on the first getNewVersion call and kept for the object's lifetime.
     */
    private val settingViewModel by lazy { SettingViewModel() }

    fun logOut(activity: AppCompatActivity){
        BaseReplaceFragmentActivity.replaceFragment(ToolLogOutFragment(), activity)
    }

    fun getNewVersion(fragment: Fragment){
        // A null result and a version equal to the installed version code both show the up-to-date
        // toast; any other version, higher or lower, opens UpdateDialog with the result.
        settingViewModel.requestNewVersion {
            if (it == null){
                ToastUtils.showToast("当前已是最新版本")
            }
            it?.run {
                if (it.version != AppUtil.getVersionCode()) {
                    UpdateDialog().show(fragment,this)
                } else {
                    ToastUtils.showToast("当前已是最新版本")
                }
            }
        }
    }

    /**
     * If clearing or measuring throws, the stack trace is only printed: no toast appears and the
     * view keeps its old text.
     */
    fun clearCache(activity: AppCompatActivity,view: TextView?){
        try {
            CacheUtil.clearCache(activity)
            ToastUtils.showToastMessage("清除成功")
            // Shows the size measured after clearing, with an MB suffix.
            view?.text = "${CacheUtil.getTotalCacheSize(activity)}MB"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toUserAgreement(activity: AppCompatActivity){
        // Returns without showing the dialog when ClickUtils.isAllowed reports false.
        if (!ClickUtils.isAllowed()){
            return
        }
        XPopup.Builder(activity).asCustom(WithdrawPrivacyDialog(activity) {
            // The dialog's callback opens the system app-details settings page for this app's
            // package.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }).show()
    }

    fun showSettings(activity: AppCompatActivity,list:List<SettingModel.Item>){
        BaseReplaceFragmentActivity.replaceFragment(ToolSettingFragment(list), activity)
    }

    fun showAboutUs(activity: AppCompatActivity,list:List<SettingModel.Item>){
        BaseReplaceFragmentActivity.replaceFragment(AboutUsFragment(list), activity)
    }
}
