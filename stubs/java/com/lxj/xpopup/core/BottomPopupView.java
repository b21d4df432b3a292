// Stands in for XPopup's com.lxj.xpopup.core.BottomPopupView (com.github.li-xiaojun:XPopup), not
// served by any registry.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.ViewAnimator;

/** A popup whose content sits at the bottom edge, full width, and slides up from below. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addInnerContent(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.TranslateFromBottom);
    }
}
