// Stands in for XPopup's com.lxj.xpopup.XPopup (com.github.li-xiaojun:XPopup), not served by any
// registry. The builder's settings the project's code calls under minified names are declared
// under those names too; what each name stands for is given at its declaration.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import unnamed.ViewAnimator;

public class XPopup {

    /** Collects the settings of one popup and hands them to it in {@link #asCustom}. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder customAnimator(ViewAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** dismissOnTouchOutside. */
        public Builder ᝬ(Boolean dismiss) {
            return dismissOnTouchOutside(dismiss);
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        /** dismissOnBackPressed. */
        public Builder ᆨ(Boolean dismiss) {
            return dismissOnBackPressed(dismiss);
        }

        /** isDestroyOnDismiss: destroy the popup (lifecycle, onDestroy) once it is dismissed. */
        public Builder ਬ(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /** hasStatusBarShadow. */
        public Builder ய(boolean shadow) {
            popupInfo.hasStatusBarShadow = shadow;
            return this;
        }

        /** enableDrag. */
        public Builder ࡘ(boolean enable) {
            popupInfo.enableDrag = enable;
            return this;
        }

        /** moveUpToKeyboard. */
        public Builder ޖ(boolean moveUp) {
            popupInfo.moveUpToKeyboard = moveUp;
            return this;
        }

        /** autoOpenSoftInput: focus the first input field and open the keyboard once shown. */
        public Builder ଫ(boolean open) {
            popupInfo.autoOpenSoftInput = open;
            return this;
        }

        /** isRequestFocus: the popup takes focus when shown. */
        public Builder Ꮞ(boolean request) {
            popupInfo.isRequestFocus = request;
            return this;
        }

        /** hasShadowBg: draw the shadow colour behind the content. */
        public Builder ॽ(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** isClickThrough: touches outside the content reach the views below. */
        public Builder ᵤ(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        /** animationDuration in milliseconds. */
        public Builder ᕻ(int duration) {
            popupInfo.animationDuration = duration;
            return this;
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        /** shadowBgColor. */
        public Builder ሷ(int color) {
            return shadowBgColor(color);
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        /** maxWidth. */
        public Builder ቭ(int maxWidth) {
            return maxWidth(maxWidth);
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** maxHeight. */
        public Builder ᣀ(int maxHeight) {
            return maxHeight(maxHeight);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** asCustom. */
        public BasePopupView ᅾ(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel,
                                          int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.setHideCancel(isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
