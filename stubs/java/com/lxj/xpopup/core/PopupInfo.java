// Stands in for XPopup's com.lxj.xpopup.core.PopupInfo (com.github.li-xiaojun:XPopup), not served
// by any registry.
package com.lxj.xpopup.core;

import android.graphics.Color;

import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.ViewAnimator;

/** The settings an {@link com.lxj.xpopup.XPopup.Builder} hands to the popup it shows. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public int shadowBgColor = Color.parseColor("#7F000000");
    public boolean hasStatusBarShadow = false;
    public boolean enableDrag = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean isRequestFocus = true;
    /** Touches outside the content reach the views below the popup. */
    public boolean isClickThrough = false;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int animationDuration = 300;
    public PopupAnimation popupAnimation;
    public ViewAnimator customAnimator;
}
