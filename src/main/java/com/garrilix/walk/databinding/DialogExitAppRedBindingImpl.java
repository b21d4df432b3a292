/*
 * Connects the ivClose, tvExit and tvConfirm views to a ClickHandler. The constructor maps the
 * inflated layout into nine slots, clears the binding tags, creates three click wrappers and
 * schedules a full rebind. On that pass executeBindings attaches the wrappers to the views. Each
 * click comes back through onClick, which reads mClickProxy at that moment, so setting or clearing
 * the handler takes effect with no further rebind.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.OnClickWrapper;

public class DialogExitAppRedBindingImpl extends DialogExitAppRedBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by resource id go into slots 4 to 8 of the bindings array. Slots 0 to 3
     * are left for the root and the tagged views the constructor reads directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.tv_take_tip, 6);
        sViewsWithIds.put(R.id.v_line_one, 7);
        sViewsWithIds.put(R.id.fl_ad_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // bit 0x1: click proxy changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogExitAppRedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count and must exceed the highest index used, 8. mapBindings fills the
        // array from the view tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogExitAppRedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The binding tags are only needed by mapBindings. They are reset to null once the views
        // sit in their slots.
        this.tvExit.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        // Links the root view back to this binding so that binding lookups on the view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickWrapper(this, 1);
        mCallback2 = new OnClickWrapper(this, 2);
        mCallback3 = new OnClickWrapper(this, 3);
        // This must follow the callback assignments, because the rebind it schedules hands those
        // callbacks to setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the initial -1L and any pending
                // 0x1 bit with the full-rebind bit, and nothing is lost because 0x1 alone triggers
                // no work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setClickHandler((com.garrilix.cddn.ui.dialog.ExitAppRedDialog.ClickHandler) variable);
        }
        else {
            // Any id other than BR.clickProxy is rejected with false and changes nothing. For
            // BR.clickProxy, a value of another type throws ClassCastException at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.cddn.ui.dialog.ExitAppRedDialog.ClickHandler ClickProxy) {
        // The field is written before the flag bit. Because onClick reads it directly, the next
        // click already uses the new handler, even before any rebind runs.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable fields are bound and
        // there are no change notifications to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A bit set concurrently by a
            // setter is therefore either seen now or left for the next pass, never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets listeners. The 0x1 bit from setClickHandler alone does nothing
        // here.
        if ((dirtyFlags & 0x2L) != 0) {
            // The callback ids, not the order of these lines, decide the case in onClick. A tap on
            // ivClose goes through mCallback1 to case 1 and calls onCancel, tvExit reaches case 2
            // and onExitConfirmed, and tvConfirm reaches case 3 and onTake.
            this.tvExit.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback3);
        }
    }

    // dispatches clicks by the id each OnClickWrapper was created with
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // The handler is copied into a local so the null check and the call see the same
                // object. With no handler set, the click does nothing.
                com.garrilix.cddn.ui.dialog.ExitAppRedDialog.ClickHandler clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);

                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onCancel();
                }
                break;
            }
            case 2: {
                com.garrilix.cddn.ui.dialog.ExitAppRedDialog.ClickHandler clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);

                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onExitConfirmed();
                }
                break;
            }
            case 3: {
                com.garrilix.cddn.ui.dialog.ExitAppRedDialog.ClickHandler clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);

                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onTake();
                }
                break;
            }
        }
    }
}
