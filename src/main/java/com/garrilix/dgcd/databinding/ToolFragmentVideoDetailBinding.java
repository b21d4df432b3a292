/*
 * Abstract binding type for tool_fragment_video_detail. It exposes the layout's five named views
 * as final fields and holds the WallpaperSetter and ToolVideoDetailViewModel variables that
 * subclasses read while binding. The constructor only stores the views the subclass passes in. The
 * static inflate and bind helpers pass R.layout.tool_fragment_video_detail to ViewDataBinding,
 * using DataBindingUtil's default component when none is given.
 */
package com.garrilix.dgcd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.dgcd.R;
import com.garrilix.dgcd.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel;

public abstract class ToolFragmentVideoDetailBinding extends ViewDataBinding {

    @Bindable
    protected ToolVideoDetailFragment.WallpaperSetter mFragment;

    /**
     * Set through setViewModel. The subclass reads it at the start of each binding pass to fetch
     * the LiveData it displays.
     */
    @Bindable
    protected ToolVideoDetailViewModel mViewModel;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final SurfaceView localVideoPlayer;

    @NonNull
    public final TextView videoName;

    /**
     * _localFieldCount is the number of observed fields the subclass registers, and
     * ViewDataBinding sizes its table of field listeners from it. The views must come in this
     * parameter order.
     */
    protected ToolFragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView searchText
        , ImageView imageIcon
        , ShapeTextView actionButton
        , SurfaceView localVideoPlayer
        , TextView videoName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.imageIcon = imageIcon;
        this.actionButton = actionButton;
        this.localVideoPlayer = localVideoPlayer;
        this.videoName = videoName;
    }
    public abstract void setFragment(@Nullable ToolVideoDetailFragment.WallpaperSetter Fragment);
    public abstract void setViewModel(@Nullable ToolVideoDetailViewModel ViewModel);
    @NonNull
    public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding made for it, cast to this
        // type.
        return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ToolFragmentVideoDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_video_detail, null, false, bindingComponent);
    }
    public static ToolFragmentVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ToolFragmentVideoDetailBinding)bind(bindingComponent, view, R.layout.tool_fragment_video_detail);
    }
}
