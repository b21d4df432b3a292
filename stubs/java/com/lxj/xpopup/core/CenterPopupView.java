// Stands in for XPopup's com.lxj.xpopup.core.CenterPopupView (com.github.li-xiaojun:XPopup), not
// served by any registry.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.ScaleAlphaPopupAnimator;
import unnamed.ViewAnimator;

/**
 * A popup whose content sits in the middle of the screen, at most 80% of the screen wide unless
 * the builder or a subclass sets another maximum; it scales and fades in from the centre.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addInnerContent(Gravity.CENTER,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max != 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected ViewAnimator getPopupAnimator() {
        return new ScaleAlphaPopupAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.ScaleAlphaFromCenter);
    }
}
