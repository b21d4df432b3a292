/*
 * Abstract binding for the fragment_tool_mine layout that exposes an included user-info binding, a
 * recycler view and two text views as fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentToolMineBinding extends ViewDataBinding {

    @NonNull
    public final CommonUserInfoSecondBinding commonUserInfo;
    @NonNull
    public final ShapeRecyclerView rclData;
    @NonNull
    public final ShapeTextView tvTop;
    @NonNull
    public final TextView tvProtection;

    /**
     * Only four of the passed views are kept: commonUserInfo, the recycler, the ShapeTextView as
     * tvTop and the third plain TextView as tvProtection. The constraint layout and the other text
     * views are not stored.
     */
    protected FragmentToolMineBinding(Object object, View view, int localFieldCount, ConstraintLayout constraintLayout, CommonUserInfoSecondBinding commonUserInfo, ShapeRecyclerView shapeRecyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ShapeTextView shapeTextView) {
        super(object, view, localFieldCount);
        this.commonUserInfo = commonUserInfo;
        this.rclData = shapeRecyclerView;
        this.tvTop = shapeTextView;
        this.tvProtection = textView3;
    }

    @NonNull
    public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The layout id fixed here is what ties every inflate overload to fragment_tool_mine,
        // whatever component is passed.
        return (FragmentToolMineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tool_mine, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentToolMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentToolMineBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tool_mine, null, false, obj);
    }

    /**
     * Binds a view that is already inflated from fragment_tool_mine instead of inflating a new
     * one.
     */
    public static FragmentToolMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolMineBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentToolMineBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_tool_mine);
    }
}
