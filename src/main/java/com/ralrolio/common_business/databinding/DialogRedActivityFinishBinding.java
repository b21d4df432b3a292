/*
 * Declares the binding for the dialog_red_activity_finish layout, exposing four of its views and
 * static factories for that layout. Each factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The field names differ from the constructor parameters
 * they come from, so the constructor's assignments decide which view each field holds.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * 红包活动结束界面
 */
public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
    @NonNull
    public final ImageView skipTv;
    @NonNull
    public final ShapeTextView confirmTv;
    @NonNull
    public final TextView countdownTv;
    @NonNull
    public final FrameLayout adContainer;
    /**
     * Mapping: skipTv holds the closeIv image, confirmTv the ensureTv button, countdownTv the
     * timeTv text and adContainer the ttAdContainer frame. In the order the implementation passes
     * them, skipTv is therefore the close_iv view and countdownTv is time_tv.
     */
    protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeIv
        , ShapeConstraintLayout contentBg
        , TextView descTv
        , ShapeTextView ensureTv
        , TextView timeTv
        , TextView topTextTv
        , FrameLayout ttAdContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipTv = closeIv;
        this.confirmTv = ensureTv;
        this.countdownTv = timeTv;
        this.adContainer = ttAdContainer;
    }
    @NonNull
    public static DialogRedActivityFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedActivityFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRedActivityFinishBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_activity_finish, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRedActivityFinishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRedActivityFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root gets no layout parameters from one, and the caller must attach
        // the returned view.
        return (DialogRedActivityFinishBinding)ViewDataBinding.inflateInternal(inflater, com.ralrolio.common_business.R.layout.dialog_red_activity_finish, null, false, component);
    }
    /**
     * Looks up or creates the binding for an existing view of this layout and casts it to this
     * type.
     */
    public static DialogRedActivityFinishBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRedActivityFinishBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogRedActivityFinishBinding)ViewDataBinding.bind(component, view, com.ralrolio.common_business.R.layout.dialog_red_activity_finish);
    }
}
