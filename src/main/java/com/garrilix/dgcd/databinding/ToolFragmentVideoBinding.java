/*
 * Abstract binding type for the tool_fragment_video layout, with static factories that inflate or
 * attach that layout and return its concrete binding. The overloads without a component pass
 * DataBindingUtil's default component. The others pass R.layout.tool_fragment_video to
 * ViewDataBinding's inflateInternal or bind. Subclasses supply setVideoFragment and
 * setMainViewModel.
 */
package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.R;

public abstract class ToolFragmentVideoBinding extends ViewDataBinding {

    protected ToolFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout videoFragmentLay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVideoFragment(@Nullable com.garrilix.dgcd.ui.fragment.ToolVideoFragment.ClickHandler VideoFragment);
    public abstract void setMainViewModel(@Nullable com.garrilix.dgcd.viewModel.ToolMainViewModel MainViewModel);
    @NonNull
    public static ToolFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: with a root and false, the root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolFragmentVideoBinding>inflateInternal(inflater, R.layout.tool_fragment_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is in no hierarchy, so the
        // caller must add it.
        return ViewDataBinding.<ToolFragmentVideoBinding>inflateInternal(inflater, R.layout.tool_fragment_video, null, false, bindingComponent);
    }
    public static ToolFragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a tool_fragment_video layout, and the result is cast to this
        // type.
        return (ToolFragmentVideoBinding)bind(bindingComponent, view, R.layout.tool_fragment_video);
    }
}
