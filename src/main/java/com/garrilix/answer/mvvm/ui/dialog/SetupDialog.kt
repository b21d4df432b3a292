/*
 * Shows a settings popup that opens the activity-rules page in WebActivity and toggles the answer
 * music flag stored by SpUtils under KEY_OPEN_ANSWER_MUSIC, which defaults to true. The toggle
 * flips the stored flag, mirrors it into the binding and tells a SetupMusicListener to play or
 * stop. listener and viewModel are lateinit, so reading either before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import unnamed.SpUtils

/**
 * 设置弹窗
 */
@SuppressLint("ViewConstructor")
class SetupDialog protected constructor(context: android.content.Context) : BaseCenterPopupView(context) {
    
    private var binding: DialogSetupBinding? = null
    private lateinit var listener: SetupMusicListener
    private lateinit var viewModel: AnswerHomeViewModel
    
    override fun getImplLayoutId(): Int = R.layout.dialog_setup
    
    override fun onInit() {
        super.onInit()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.click = SetupClickHandler()
            // The initial switch state comes from the stored flag, so it shows music on when the
            // key was never written.
            it.musicOn = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }
    
    inner class SetupClickHandler {
        fun openActivityRules() {
            // The popup closes before the link is checked, so it also closes when only the toast
            // is shown.
            dismiss()
            val url = viewModel.answerHomeLiveData.value?.data?.getCtivity_rules_link()
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                // Passes the URL under web_url and true under web_titlebar_bg_is_alpha.
                intent.putExtras(bundleOf("web_url" to url, "web_titlebar_bg_is_alpha" to true))
                context.startActivity(intent)
            } else {
                ToastHelper.toast("暂无链接")
            }
        }
        
        fun toggleMusic() {
            binding?.let {
                // The stored flag, not the binding, decides the new state: stored true becomes
                // false and calls onMusicStop, while stored false becomes true and calls
                // onMusicPlay.
                val isOpenMusic = SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                it.musicOn = !isOpenMusic
                // 保存音乐状态
                SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isOpenMusic)
                if (!isOpenMusic){
                    listener.onMusicPlay()
                }else{
                    listener.onMusicStop()
                }
            }
        }
        
        fun onCancel() {
            dismiss()
        }
    }
    
    interface SetupMusicListener{
        fun onMusicStop()
        fun onMusicPlay()
    }
}
