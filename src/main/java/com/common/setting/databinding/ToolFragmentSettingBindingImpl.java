/*
 * Concrete binding for tool_fragment_setting with one variable, the back handler. setProxyClick
 * stores the handler and sets bit 1, while invalidateAll sets bit 2. executeBindings attaches the
 * single click listener only on that full pass. Taps reach _internalCallbackOnClick, which calls
 * onBack on whichever handler is current at that moment.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.common.setting.R;
import com.common.setting.SettingConstants;
import com.common.setting.ui.fragment.ToolSettingFragment;
import com.hjq.shape.layout.ShapeRecyclerView;

import unnamed.GeneratedListener;

public class ToolFragmentSettingBindingImpl extends ToolFragmentSettingBinding implements GeneratedListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags;

    public ToolFragmentSettingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: 0 is the root RelativeLayout and 1 the back image found by its tag, followed
        // by setting_topbar, usersetting_top and rcl_data, found by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ToolFragmentSettingBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // There are zero observable local fields, which is why onFieldChange always returns false.
        super(component, view, 0, (ImageView) args[1], (ShapeRecyclerView) args[4], (RelativeLayout) args[2], (AppCompatTextView) args[3]);
        this.mDirtyFlags = -1;
        this.ivBack.setTag(null);
        this.mboundView0 = (RelativeLayout) args[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.mCallback = new GeneratedListener(this, 1);
        invalidateAll();
    }

    static {
        // This layout has no included layouts, so sIncludes stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_topbar, 2);
        sViewsWithIds.put(R.id.usersetting_top, 3);
        sViewsWithIds.put(R.id.rcl_data, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only bit that executeBindings tests, so this guarantees the listener
            // gets attached.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        // Returns false for any other id so the caller knows the variable does not belong to this
        // layout.
        if(SettingConstants.TWO == variableId) {
            setProxyClick((ToolSettingFragment.BackHandler) value);
        } else {
            z = false;
        }
        return z;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProxyClick(@Nullable ToolSettingFragment.BackHandler proxyClick) {
        this.proxyClick = proxyClick;
        synchronized(this) {
            // Bit 1 alone changes no view, because the listener reads proxyClick when a tap
            // happens rather than at bind time.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(SettingConstants.TWO);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listener is attached on the first pass after invalidateAll, so later handler changes
        // need no reattachment.
        if((2 & dirtyFlags) != 0L) {
            this.ivBack.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Every click ends here whatever the sourceId, since this binding creates only one
        // listener.
        ToolSettingFragment.BackHandler backHandler = this.proxyClick;
        if(backHandler != null) {
            backHandler.onBack();
        }
    }
}
