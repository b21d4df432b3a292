// Stands in for NetEase YiDun's com.netease.nis.quicklogin.helper.UnifyUiConfig (quick login SDK,
// not served by any registry): the look of the auth page, as a set of named values, and the custom
// views added to it with their click listeners.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {

    /** A view added to the auth page under a name, with its click listener (may be null). */
    public static class CustomView {
        public final View view;
        public final String name;
        public final int type;
        public final LoginUiHelper.CustomViewListener listener;

        CustomView(View view, String name, int type, LoginUiHelper.CustomViewListener listener) {
            this.view = view;
            this.name = name;
            this.type = type;
            this.listener = listener;
        }
    }

    private final Map<String, Object> values;
    private final List<CustomView> customViews;

    private UnifyUiConfig(Builder builder) {
        this.values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** The value set by the builder's setter of that name without "set", e.g. "LoginBtnText". */
    public Object get(String name) {
        return values.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int v) {
            return put("StatusBarColor", v);
        }

        public Builder setStatusBarDarkColor(boolean v) {
            return put("StatusBarDarkColor", v);
        }

        public Builder setNavigationHeight(int v) {
            return put("NavigationHeight", v);
        }

        public Builder setNavTitleSize(int v) {
            return put("NavTitleSize", v);
        }

        public Builder setNavigationTitle(String v) {
            return put("NavigationTitle", v);
        }

        public Builder setNavigationIcon(String v) {
            return put("NavigationIcon", v);
        }

        public Builder setNavigationIconGravity(int v) {
            return put("NavigationIconGravity", v);
        }

        public Builder setNavigationTitleColor(int v) {
            return put("NavigationTitleColor", v);
        }

        public Builder setNavTitleBold(boolean v) {
            return put("NavTitleBold", v);
        }

        public Builder setNavigationIconMargin(int v) {
            return put("NavigationIconMargin", v);
        }

        public Builder setHideLogo(boolean v) {
            return put("HideLogo", v);
        }

        public Builder setMaskNumberColor(int v) {
            return put("MaskNumberColor", v);
        }

        public Builder setMaskNumberSize(int v) {
            return put("MaskNumberSize", v);
        }

        public Builder setMaskNumberTypeface(Typeface v) {
            return put("MaskNumberTypeface", v);
        }

        public Builder setMaskNumberTopYOffset(int v) {
            return put("MaskNumberTopYOffset", v);
        }

        public Builder setSloganSize(int v) {
            return put("SloganSize", v);
        }

        public Builder setSloganColor(int v) {
            return put("SloganColor", v);
        }

        public Builder setSloganTopYOffset(int v) {
            return put("SloganTopYOffset", v);
        }

        public Builder setLoginBtnText(String v) {
            return put("LoginBtnText", v);
        }

        public Builder setLoginBtnTextColor(int v) {
            return put("LoginBtnTextColor", v);
        }

        public Builder setLoginBtnBackgroundRes(String v) {
            return put("LoginBtnBackgroundRes", v);
        }

        public Builder setLoginBtnWidth(int v) {
            return put("LoginBtnWidth", v);
        }

        public Builder setLoginBtnHeight(int v) {
            return put("LoginBtnHeight", v);
        }

        public Builder setLoginBtnTextSize(int v) {
            return put("LoginBtnTextSize", v);
        }

        public Builder setLoginBtnTopYOffset(int v) {
            return put("LoginBtnTopYOffset", v);
        }

        public Builder setPrivacyTextStart(String v) {
            return put("PrivacyTextStart", v);
        }

        public Builder setProtocolText(String v) {
            return put("ProtocolText", v);
        }

        public Builder setProtocolLink(String v) {
            return put("ProtocolLink", v);
        }

        public Builder setProtocol2Text(String v) {
            return put("Protocol2Text", v);
        }

        public Builder setProtocol2Link(String v) {
            return put("Protocol2Link", v);
        }

        public Builder setPrivacyTextEnd(String v) {
            return put("PrivacyTextEnd", v);
        }

        public Builder setPrivacyTextColor(int v) {
            return put("PrivacyTextColor", v);
        }

        public Builder setPrivacyProtocolColor(int v) {
            return put("PrivacyProtocolColor", v);
        }

        public Builder setPrivacySize(int v) {
            return put("PrivacySize", v);
        }

        public Builder setPrivacyBottomYOffset(int v) {
            return put("PrivacyBottomYOffset", v);
        }

        public Builder setPrivacyMarginLeft(int v) {
            return put("PrivacyMarginLeft", v);
        }

        public Builder setPrivacyMarginRight(int v) {
            return put("PrivacyMarginRight", v);
        }

        public Builder setPrivacyTextMarginLeft(int v) {
            return put("PrivacyTextMarginLeft", v);
        }

        public Builder setPrivacyTextGravityCenter(boolean v) {
            return put("PrivacyTextGravityCenter", v);
        }

        public Builder setPrivacyTextLayoutGravity(int v) {
            return put("PrivacyTextLayoutGravity", v);
        }

        public Builder setPrivacyCheckBoxWidth(int v) {
            return put("PrivacyCheckBoxWidth", v);
        }

        public Builder setPrivacyCheckBoxHeight(int v) {
            return put("PrivacyCheckBoxHeight", v);
        }

        public Builder setCheckBoxGravity(int v) {
            return put("CheckBoxGravity", v);
        }

        public Builder setPrivacyState(boolean v) {
            return put("PrivacyState", v);
        }

        public Builder setHidePrivacySmh(boolean v) {
            return put("HidePrivacySmh", v);
        }

        public Builder setCheckedImageName(String v) {
            return put("CheckedImageName", v);
        }

        public Builder setUnCheckedImageName(String v) {
            return put("UnCheckedImageName", v);
        }

        public Builder setProtocolPageNavColor(int v) {
            return put("ProtocolPageNavColor", v);
        }

        public Builder setProtocolDialogMode(boolean v) {
            return put("ProtocolDialogMode", v);
        }

        public Builder setBackgroundImage(String v) {
            return put("BackgroundImage", v);
        }

        public Builder setProtocolBackgroundImage(String v) {
            return put("ProtocolBackgroundImage", v);
        }

        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle) {
            return put("ProtocolPageNavTitle", new String[]{cmTitle, cuTitle, ctTitle});
        }

        public Builder setDialogMode(boolean dialogMode, int width, int height, int x, int y, boolean bottom) {
            return put("DialogMode", new Object[]{dialogMode, width, height, x, y, bottom});
        }

        public Builder setActivityTranslateAnimation(String enterAnim, String exitAnim) {
            return put("ActivityTranslateAnimation", new String[]{enterAnim, exitAnim});
        }

        public Builder addCustomView(View view, String name, int type, LoginUiHelper.CustomViewListener listener) {
            customViews.add(new CustomView(view, name, type, listener));
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
