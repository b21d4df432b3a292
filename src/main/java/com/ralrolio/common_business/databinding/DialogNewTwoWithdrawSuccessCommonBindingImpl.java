/*
 * Implements the withdraw-success binding. The constructor maps an eleven-slot view array, creates
 * two click listeners (source id 1 for confirm, 2 for close) and calls invalidateAll.
 * executeBindings derives the withdrawal label and start drawable from mIcon whenever the icon bit
 * or the full-rebind bit is set, and attaches both listeners only on a full rebind.
 * _internalCallbackOnClick switches on the source id and forwards to the current Controller.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.BR;
import com.ralrolio.common_business.R;

/**
 * Dirty bits are 0x1 for click, 0x2 for icon and 0x4 for a full rebind. Only 0x2 and 0x4
 * drive view updates; clicks read mClick directly.
 */
public class DialogNewTwoWithdrawSuccessCommonBindingImpl extends DialogNewTwoWithdrawSuccessCommonBinding implements unnamed.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 come from ids. Slots 1 to 3 (the withdrawal text, the confirm button and
        // the close button) are found by tag because they carry bindings.
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.scl_main, 5);
        sViewsWithIds.put(R.id.v_line_one, 6);
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 9);
        sViewsWithIds.put(R.id.fl_ad_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;

    public DialogNewTwoWithdrawSuccessCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewTwoWithdrawSuccessCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the close image, slot 2 the confirm button and slot 1 the withdrawal text; the
        // order follows the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Tags used to locate bound views are cleared once they are mapped.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        this.withdrawWayText.setTag(null);
        // Lets the binding be found from the root view.
        setRootTag(root);
        // listeners
        closeClickListener = new unnamed.OnClickListener(this, 2);
        confirmClickListener = new unnamed.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which also enables the 0x6
                // branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller _click) {
        this.mClick = _click;
        synchronized(this) {
            // Sets bit 0x1, which no branch in executeBindings tests; only the stored field
            // matters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable java.lang.Integer _icon) {
        this.mIcon = _icon;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes both label and
            // drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so one pass uses a single value even if setIcon runs meanwhile.
        java.lang.Integer withdrawType = mIcon;
        java.lang.String withdrawWayLabel = null;
        android.graphics.drawable.Drawable withdrawWayIcon = null;
        boolean isWechat = false;

        // Example: mIcon null unboxes to 0, so isWechat is false and the Alipay label and
        // ic_alipay_corner are chosen; mIcon 1 selects the WeChat label and icon_withdraw_wechat.
        if ((dirtyFlags & 0x6L) != 0) {
            // type 1 is WeChat, every other value Alipay
            isWechat = androidx.databinding.ViewDataBinding.safeUnbox(withdrawType) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(isWechat) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            withdrawWayLabel = isWechat ? "微信提现" : "支付宝提现";
            // The drawable is resolved through AppCompatResources using the target view's context.
            withdrawWayIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.withdrawWayText.getContext(), isWechat ? R.drawable.icon_withdraw_wechat : R.drawable.ic_alipay_corner);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind. Replacing mClick does not need this,
            // because clicks read the field.
            this.closeButton.setOnClickListener(closeClickListener);
            this.tvConfirm.setOnClickListener(confirmClickListener);
        }
        // Uses the same mask as the computation above, so the label and the icon are always
        // written together.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawWayText, withdrawWayLabel);
            // Places the drawable at the start of the withdrawal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.withdrawWayText, withdrawWayIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId comes from the listener created in the constructor.
        switch(sourceId) {
            case 1: {
                // Read at click time; a null Controller makes the click a no-op.
                com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller dialog = mClick;
                boolean dialogNotNull = false;

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.confirm();
                }
                break;
            }
            case 2: {
                // The close path reads mClick the same way, so replacing the Controller changes
                // both buttons at once.
                com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller dialog = mClick;
                boolean dialogNotNull = false;

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): icon
        flag 2 (0x4L): null
    flag mapping end*/
}
