/*
 * Serves as the abstract binding for the dialog_home_float layout. It keeps four of its six
 * constructor views as public fields and declares no bindable variables. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which inflate or bind the dialog_home_float layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogHomeFloatBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.FrameLayout adContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * descTv and titleTv are accepted but not stored. clParent is exposed as rootLayout and
     * closeIv as closeButton, so subclasses must keep this parameter order.
     */
    protected DialogHomeFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.layout.ShapeConstraintLayout clParent
        , android.widget.ImageView closeIv
        , android.widget.TextView descTv
        , android.widget.FrameLayout flAdContainer
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.ImageView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clParent;
        this.closeButton = closeIv;
        this.adContainer = flAdContainer;
        this.recycler = recycler;
    }

    @NonNull
    public static DialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root.
        return ViewDataBinding.<DialogHomeFloatBinding>inflateInternal(inflater, R.layout.dialog_home_float, root, attachToRoot, component);
    }
    @NonNull
    public static DialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogHomeFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and left unattached, so its root's layout_*
        // attributes are not resolved against a parent.
        return ViewDataBinding.<DialogHomeFloatBinding>inflateInternal(inflater, R.layout.dialog_home_float, null, false, component);
    }
    public static DialogHomeFloatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHomeFloatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_home_float layout, because the result is
        // cast to this class.
        return (DialogHomeFloatBinding)bind(component, view, R.layout.dialog_home_float);
    }
}
