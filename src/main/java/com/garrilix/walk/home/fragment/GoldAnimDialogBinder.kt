/*
 * Gold-reward dialog layout for QueueDialogFragment. When bind runs, it posts a guide event, shows
 * the amount, and queues a one-shot Lottie animation with a sound. A listener built from the queue
 * dialog, fragment and source reacts to the animation's events. After layout, it sets a dimmed
 * bitmap background with a rounded hole at MainChargeItemViewBinder.withdrawRect. Any failure
 * while building that background dismisses the dialog through dismissWithState(false).
 */
package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.event.GoldSource
import com.garrilix.walk.R
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder

import org.greenrobot.eventbus.EventBus

import unnamed.SoundManager
import unnamed.dp2px

/**
 * 金币动画弹窗 Binder
 *
 * 封装弹窗布局与初始化逻辑，通过 [QueueDialogFragment.LayoutBinder] 传递给 [QueueDialogFragment] 处理。
 */
class GoldAnimDialogBinder(
    private val amount: String,
    private val queueDialog: QueueDialogFragment,
    private val fragment: NewHomeStepFragment,
    private val source: Enum<GoldSource>
) : QueueDialogFragment.LayoutBinder {

    /**
     * QueueDialogFragment inflates this resource and hands the resulting view to bind.
     */
    override val layout: Int get() = R.layout.dialog_animation_gold

    @SuppressLint("SetTextI18n")
    override fun bind(dialog: Dialog, view: View) {
        // The guide event is posted on every bind, before any view is filled in.
        EventBus.getDefault().post(HomeGuideEvent(10000))
        // The amount is shown as given with a plus prefix, so "50" becomes "+50", with no parsing
        // or formatting.
        view.findViewById<TextView>(R.id.tv_money).text = "+$amount"
        view.findViewById<LottieAnimationView>(R.id.animationView).let {
            // A repeat count of 0 plays the animation once.
            it.repeatCount = 0
            // The source is cast with as?, so the listener receives null when it is not a
            // GoldSource.
            it.addAnimatorListener(HomeGoldAnimListener(queueDialog, fragment, source as? GoldSource))
            // Posting to the view's queue starts playback and sound on the UI thread after the
            // view is attached.
            it.post { playGoldAnimation(it) }
        }
        // 布局完成后再生成镂空背景
        view.post { dimViewBackground(view, queueDialog) }
    }

    private companion object {
        /** 在 UI 线程播放金币动画 + 音效 */
        private fun playGoldAnimation(view: LottieAnimationView) {
            view.playAnimation()
            SoundManager.playEffect(SoundManager.getHomeCoinAnimType())
        }

        /**
         * 为金币动画弹窗生成带圆角镂空的半透明背景
         *
         * 使用 Bitmap + PorterDuff.DST_OUT 挖孔，生成失败时关闭弹窗。
         */
        private fun dimViewBackground(view: View, gDialog: QueueDialogFragment) {
            try {
                val h = view.height
                val w = view.width
                // Before layout the size is 0, so no background is set and the dialog stays open.
                if (h <= 0 || w <= 0) return

                // ARGB_8888 keeps the alpha channel the hole needs. A full-screen bitmap, such as
                // 1080×2340, takes about 10 MB and may throw an OutOfMemoryError, which the catch
                // handles.
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // 用半透明黑色填充，周围变暗
                canvas.drawColor(Color.parseColor("#CC080808"))

                // 在 withdrawRect 位置打穿一个圆角洞
                val cornerRadius = 22f.dp2px().toFloat()
                val paint = Paint()
                // DST_OUT clears the dim layer wherever the rect is drawn, leaving that area
                // transparent.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                // withdrawRect is in the coordinates of this view's bitmap; if it lies outside the
                // view, no hole is cut.
                canvas.drawRoundRect(MainChargeItemViewBinder.withdrawRect, cornerRadius, cornerRadius, paint)

                // 设置 Bitmap 作为背景
                view.background = BitmapDrawable(bitmap)
            } catch (e: Throwable) {
                // Any throwable, including OutOfMemoryError, closes the dialog with false.
                gDialog.dismissWithState(false)
            }
        }
    }
}
