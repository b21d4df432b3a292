/*
 * Shows a full-screen popup after the red envelope is opened, filled from values saved through
 * SpUtils, and reports each choice to the constructor's callback as an integer code. onCreate
 * first darkens and stretches the dialog window, then reads the saved texts, avatar, flag and
 * withdraw type and binds them into the layout. Close sends 0 and dismisses the popup. The
 * withdraw and bottom-text buttons send a type code and leave the popup open for the caller to
 * handle. A bottom ad is loaded into the layout's container unless ads are disabled.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainOpenedBinding
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ImageLoader
import unnamed.SpUtils
import unnamed.clickNoMultiCnn

@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog(private val activity: Activity, private val callback: (Int) -> Unit) :
    CenterPopupView(activity) {

    var binding: DialogRedEnvelopRainOpenedBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_red_envelop_rain_opened

    override fun getMaxWidth() = DeviceUtil.getScreenWidth(CommonApp.instance)

    override fun initPopupContent() {
        super.initPopupContent()
        popupContentView.updateLayoutParams<ViewGroup.LayoutParams> {
            // Sets the content height to 100 more than the reported screen height.
            height = 100 + DeviceUtil.getScreenHeight(CommonApp.instance)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        if (dialog != null) {
            // The edited attributes are assigned back to the window so the 0.7 dim and the full
            // height take effect, and FLAG_DIM_BEHIND is added so the dim is applied.
            dialog?.window?.attributes!!.let {
                it.dimAmount=.7f
                it.height= WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes=it
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        val btnText = SpUtils.getString("opened_btn_text", "")
        val bottomText = SpUtils.getString("opened_bottom_text", "")
        val avatar = SpUtils.getString("bind_avatar", "")
        val showBottom = SpUtils.getBoolean("is_first_sign", false)
        // When nothing is saved the type is 2. Type 2 selects the zfb icon below, and any other
        // value selects the wx icon.
        val type = SpUtils.getInt("red_sign_withdraw_type", 2)


        val binding: DialogRedEnvelopRainOpenedBinding? = DataBindingUtil.bind(contentView)
        this.binding = binding
        if (binding != null) {

            // The bottom text is shown only when is_first_sign is saved as true, and it is hidden
            // by default.
            binding.weChatTv.isVisible = showBottom

            binding.openedBtnTv.text = btnText

            binding.openedBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.zfb_small_alpha else R.mipmap.icon_wx_small, 0, 0, 0,
            )

            binding.weChatTv.text = bottomText

            ImageLoader.loadImage(context, avatar, binding.avatarIv)

            binding.closeIv.clickNoMultiCnn{
                callback(0)
                dismiss()
            }
            binding.withdrawIv.clickNoMultiCnn(500L){
                // Passes the saved type unchanged, so type 2 gives callback(2), and the popup
                // stays open.
                callback(type)
            }
            binding.weChatTv.clickNoMultiCnn(500L){
                // Sends the other code: type 2 gives 1, and any other type gives 2.
                callback(if (type == 2) 1 else 2)
            }

            showBottomAd(binding.adContainer,BottomADParam(true,"红包雨报名首个弹窗",""))
        }
    }

    fun showBottomAd(layout1: FrameLayout?, param: BottomADParam) {
        // With ads disabled the container is hidden, and nothing happens if it is null. Otherwise
        // the activity's AdPresenter receives the dialog flag, module type and did from param,
        // then loads the ad into layout1.
        if (CommonApp.instance.isAdDisabled()) {
            layout1?.gone()
        } else {
            AdPresenter.getInstance(activity).run {
                setAdParam(param.isDialog,param.module_type,param.did)
                loadAd(activity, layout1)
            }
        }
    }
}
