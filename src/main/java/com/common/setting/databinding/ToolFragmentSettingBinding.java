/*
 * Abstract binding for the tool_fragment_setting layout that exposes the back image and the
 * recycler view. It holds a bindable ToolSettingFragment.BackHandler and leaves setProxyClick to
 * the generated subclass. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, using the default
 * component when none is given.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolSettingFragment;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class ToolFragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShapeRecyclerView rclData;

    /**
     * Read by the subclass each time the back image is tapped; while it is null, taps do nothing.
     */
    @Bindable
    protected ToolSettingFragment.BackHandler proxyClick;

    /**
     * The relative layout and text view are accepted but not stored, so callers can reach only
     * ivBack and rclData.
     */
    protected ToolFragmentSettingBinding(Object object, View view, int localFieldCount, ImageView imageView, ShapeRecyclerView shapeRecyclerView, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(object, view, localFieldCount);
        this.ivBack = imageView;
        this.rclData = shapeRecyclerView;
    }

    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The layout id fixed here is what ties every inflate overload to tool_fragment_setting.
        return (ToolFragmentSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tool_fragment_setting, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ToolFragmentSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tool_fragment_setting, null, false, obj);
    }

    public static ToolFragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolFragmentSettingBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ToolFragmentSettingBinding) ViewDataBinding.bind(obj, view, R.layout.tool_fragment_setting);
    }

    /**
     * The subclass stores the handler, notifies observers under the same variable id that
     * setVariable accepts, and requests a rebind.
     */
    public abstract void setProxyClick(@Nullable ToolSettingFragment.BackHandler backHandler);
}
