/*
 * Builds XPopup dialogs with shared settings. showConfirmDialog wraps a ConfirmDialog in a builder
 * that scales and fades from the center, has no status bar shadow and is destroyed on dismiss,
 * then shows it at once. createPopupBuilder returns a stricter builder that callers finish with
 * asCustom and show.
 */
package com.garrilix.common.utils

import android.content.Context
import android.graphics.Color

import com.garrilix.common.R
import com.garrilix.common.app.CommonApp
import com.garrilix.common.dialog.ConfirmDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object DialogUtils {

/**
 * 显示通用确认对话框
 *
 * @param context 上下文
 * @param titleText 标题文本
 * @param cancelText 取消按钮文本
 * @param confirmText 确认按钮文本
 * @param cancelListener 取消按钮点击事件
 * @param confirmListener 确认按钮点击事件
 */
@JvmStatic
fun showConfirmDialog(
    context: Context,
    titleText: String = CommonApp.mApp.getString(R.string.title),
    cancelText: String = CommonApp.mApp.getString(R.string.cancel),
    confirmText: String = CommonApp.mApp.getString(R.string.confirm),
    cancelListener: (() -> Unit)? = null,
    confirmListener: (() -> Unit)? = null
) {
    val builder = XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .hasStatusBarShadow(false)
        .isDestroyOnDismiss(true)

    val confirmDialog = ConfirmDialog(
        context,
        titleText,
        cancelText,
        confirmText,
        { cancelListener?.invoke() },
        { confirmListener?.invoke() }
    )
    builder.asCustom(confirmDialog).show()
}

/**
 * 创建一个基础的对话框Builder，包含常用的公共配置
 * 调用方可以继续添加特定的UI组件后调用asCustom()和show()
 *
 * @param context 上下文
 * @return Builder实例，需要调用者继续添加组件并显示
 */
@JvmStatic
fun createPopupBuilder(context: Context): XPopup.Builder {
    // Unlike the confirm dialog's builder, this one cannot be closed by an outside touch or the
    // back key. It also cannot be dragged, does not shift for the keyboard, and dims the screen
    // with a mostly opaque black.
    return XPopup.Builder(context)
        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .hasStatusBarShadow(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .enableDrag(false)
        .moveUpToKeyboard(false)
        .dismissOnBackPressed(false)
        .shadowBgColor(Color.parseColor("#dd000000"))

}
}
