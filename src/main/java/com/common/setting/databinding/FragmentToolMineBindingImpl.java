/*
 * Concrete binding for fragment_tool_mine that maps nine views, keeps the included user-info
 * binding as a child and declares no variables. Change notices from the child set bit 1, and
 * invalidateAll sets bit 2. executeBindings does no view work of its own: each pass clears the
 * flags and runs the child's bindings.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.common.setting.R;
import com.common.setting.SettingConstants;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

public class FragmentToolMineBindingImpl extends FragmentToolMineBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public FragmentToolMineBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: 0 is the root, 1 the included user info, and 2 to 8 the views looked up by
        // the ids registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentToolMineBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // The base receives args[6], the view registered as tv_status_text, as its third plain
        // TextView, so tvProtection refers to that view. args[4] (tv_top) becomes tvTop and
        // args[7] becomes rclData.
        super(component, view, 1, (ConstraintLayout) args[3], (CommonUserInfoSecondBinding) args[1], (ShapeRecyclerView) args[7], (TextView) args[8], (TextView) args[5], (TextView) args[6], (TextView) args[2], (ShapeTextView) args[4]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.commonUserInfo);
        this.mboundView0 = (ConstraintLayout) args[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(9);
        // The common_user_info_second layout is inflated into slot 1 and becomes commonUserInfo.
        sIncludes.setIncludes(0, new String[] {"common_user_info_second"}, new int[] {1}, new int[] {R.layout.common_user_info_second});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_charge, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_status_text, 6);
        sViewsWithIds.put(R.id.rcl_data, 7);
        sViewsWithIds.put(R.id.tv_id, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 set in the constructor with the single full-invalidation bit, then
            // passes the invalidation on to the child.
            this.mDirtyFlags = 2L;
        }
        this.commonUserInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.commonUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        // This layout has no variables, yet every id is reported as accepted and the value is not
        // stored.
        return true;
    }

    /**
     * Called for local field 0, the contained binding. Only a fieldId of SettingConstants.ZERO
     * sets bit 1 and asks for a rebind.
     */
    private boolean onChangeCommonUserInfo(CommonUserInfoSecondBinding commonUserInfoSecondBinding, int fieldId) {
        if(fieldId == SettingConstants.ZERO) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeCommonUserInfo((CommonUserInfoSecondBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The flags are reset without being read because no view here depends on them; only the child
     * needs updating.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.commonUserInfo);
    }
}
