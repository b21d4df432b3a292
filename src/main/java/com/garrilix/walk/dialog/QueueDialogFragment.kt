/*
 * Shows a full-screen, transparent, undimmed dialog whose layout and content come from a
 * LayoutBinder given through configure. getLayoutId reads the layout id from the binder, and
 * setupWindow later stretches the window to match its parent and passes the dialog and view to the
 * binder's bind. configure must therefore run before the layout is requested, or the layout id is
 * 0. If bind fails, the dialog closes without animation.
 */
package com.garrilix.walk.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * 全屏透明的对话框, 内容由[LayoutBinder]提供
 */
class QueueDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The arguments Bundle stays empty, so the binder and type are not kept in it and can only
         * be set through configure.
         */
        fun newInstance(): QueueDialogFragment {
            val fragment = QueueDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    interface LayoutBinder {
        val layout: Int

        /**
         * 绑定对话框内容
         */
        fun bind(dialog: Dialog, view: View)
    }

    private var binder: LayoutBinder? = null

    /**
     * 弹框的类型
     */
    var type: Int = 0
        private set

    /**
     * 设置全屏透明窗口并绑定内容, 绑定失败时关闭弹框
     */
    override fun setupWindow(view: View) {
        val dialog = dialog
        // If there is no dialog or its window is null, the method returns before bind runs, so the
        // content is never bound.
        if (dialog != null) {
            (dialog.window ?: return).apply {
                this.setDimAmount(0f)
                this.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                this.decorView.setPadding(0, 0, 0, 0)
                this.decorView.setBackgroundColor(0)
                val layoutParams = this.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // From Android P on, content may extend into the display cutout on the short edges
                // and is laid out full screen behind the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val cutoutParams = this.attributes
                    cutoutParams.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    this.attributes = cutoutParams
                    this.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                this.attributes = layoutParams
            }

            try {
                binder?.bind(dialog, view)
            } catch (th: Throwable) {
                dismissWithState(false)
            }
        }
    }

    fun configure(layoutBinder: LayoutBinder, type: Int) {
        binder = layoutBinder
        this.type = type
    }

    fun dismissWithState(isShowAnim: Boolean) = dismissDialog(isShowAnim)

    override fun getLayoutId() = binder?.layout ?: 0
}
