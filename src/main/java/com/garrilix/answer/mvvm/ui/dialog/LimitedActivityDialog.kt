/*
 * A centred popup that shows a time-limited activity image, a flipping list of rolling broadcasts
 * loaded from the network, and three buttons that report to an ActivityActionListener. onCreate
 * binds the layout, attaches the click handler, gives the background image its animation and
 * starts the broadcast request. The response then fills the flipper. onShow reveals the activity
 * image after a three-second delay once privacy is agreed, and at once otherwise. Each button
 * handler returns early when ClickUtils.isClickAllowed() is false.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.getLayoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventReporter
import unnamed.NetworkApi
import unnamed.ResultCallback2

@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    mActivity: Activity,
    private val listener: ActivityActionListener
) : BaseCenterPopupView(mActivity) {
    /**
     * Null until onCreate binds popupImplView. Every use goes through safe calls, so earlier calls
     * do nothing.
     */
    private var binding: DialogLimitedTimeActivityBinding? = null
    private var animation: Animation? = null
    private val delayMillis = 3000L

    /**
     * 滚动广播
     */
    private fun requestAnswerRollingList() {
        val networkApi = com.garrilix.common.network.RequestHelper.networkApi(this)
        // Success and failure both end in bindRollingList. Failure passes null, which hides the
        // flipper.
        networkApi.fetchFeed(
            ResultCallback2<AnswerRollingBean.Result>(
                { response -> bindRollingList(response) },
                { bindRollingList(null) }
            )
        )
    }

    private fun bindRollingList(response: AnswerRollingBean.Result?) {
        // A null response hides the flipper and returns before the old children are removed.
        val rollingBinding = response ?: run {
            binding?.flipper?.gone()
            return
        }

        binding?.flipper?.apply {
            // 清空旧视图
            removeAllViews()
            // 停止动画
            if (isFlipping) {
                stopFlipping()
            }
            // 添加新数据
            if (rollingBinding.broadcastList?.isEmpty() == true) return

            context?.let { ctx ->
                val inflater = ctx.getLayoutInflater() ?: return
                // Each broadcast entry becomes one flipper child: a vertical LinearLayout wrapping
                // an item binding whose item is that entry.
                rollingBinding.broadcastList?.indices?.forEach { index ->
                    val inflateView = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                    }
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    inflater.run {
                        val binding = ItemRollingInfoDialogBinding.inflate(this)
                        binding.item = rollingBinding.broadcastList?.get(index)
                        inflateView.addView(binding.root, params)
                    }
                    addView(inflateView)
                }
            }
            startFlipping()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_limited_time_activity

    override fun onShow() {
        super.onShow()
        // After privacy agreement the image appears only after delayMillis (3000 ms).
        if (CommonApp.app.isAgreePrivacy()){
            binding?.root?.postDelayed({
                binding?.imgActivity?.visible()
            }, delayMillis)
        }else{
            binding?.imgActivity?.visible()
        }

    }

    override fun onCreate() {
        super.onCreate()
        // If bind returns null, no click handler is attached, but the animation and request still
        // run.
        val dataBinding = DataBindingUtil.bind<DialogLimitedTimeActivityBinding>(popupImplView)
        binding = dataBinding
        dataBinding?.let {
            it.clickHandler = ActivityClickHandler()
        }
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        binding?.imgBg?.animation = animation
        //获取滚动列表
        requestAnswerRollingList()

    }


    inner class ActivityClickHandler {

        fun onPlay() {
            if (!ClickUtils.isClickAllowed())
                return
            //上报播放点击
            EventReporter.getInstance().report(CommonApp.app, "qycg_play_click")
            // Play reports the click event, notifies the listener, then dismisses.
            listener.onPlay()
            dismiss()
        }

        fun onCancel() {
            if (!ClickUtils.isClickAllowed())
                return
            // Cancel only notifies the listener and leaves the dialog open.
            listener.onCancel()
        }

        fun onConfirm() {
            if (!ClickUtils.isClickAllowed())
                return
            // Confirm dismisses before notifying, the reverse of onPlay's order.
            dismiss()
            listener.onConfirm()
        }

    }

    interface ActivityActionListener {
        fun onPlay()
        fun onCancel()
        fun onConfirm()
    }
}
