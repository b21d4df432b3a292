/*
 * Declares the typed view holder for the dialog_red_home layout, exposing three ImageViews to
 * callers. The constructor receives four image views and stores the first three, cardFive2 to
 * cardFive4, as firstImage, secondImage and thirdImage. The inflate overloads build the tree from
 * R.layout.dialog_red_home, and the bind overloads wrap an already inflated view. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * No bindable variables are declared, so there are no setters; the fields are final and set once.
 */
public abstract class DialogRedHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;

    protected DialogRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView cardFive2, ImageView cardFive3, ImageView cardFive4,
        ImageView cardFive5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = cardFive2;
        this.secondImage = cardFive3;
        this.thirdImage = cardFive4;
    }

    @NonNull
    public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller decides where the
        // returned view goes.
        return ViewDataBinding.<DialogRedHomeBinding>inflateInternal(inflater, R.layout.dialog_red_home, null, false, component);
    }

    @NonNull
    public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
        // Passes root and attachToRoot through, so a given root supplies layout params and may
        // receive the view.
        return ViewDataBinding.<DialogRedHomeBinding>inflateInternal(inflater, R.layout.dialog_red_home, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view from this layout rather than inflating one.
     */
    public static DialogRedHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRedHomeBinding bind(@NonNull View view,  @Nullable Object component) {
        return (DialogRedHomeBinding)bind(component, view, R.layout.dialog_red_home);
    }
}
