/*
 * Applies the click listener and payType to dialog_new_two_withdraw_success. Each setter stores
 * its value, sets a dirty bit under the lock and schedules a pass. executeBindings takes and
 * clears the bits, then does only the work they call for. It wires the two click wrappers on a
 * full rebind and recomputes tvWithDrawWay's text and start drawable whenever payType or the whole
 * binding is dirty. Taps reach _internalCallbackOnClick with the id given to each wrapper and go
 * to whatever mClick holds at that moment.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class DialogNewTwoWithdrawSuccessBindingImpl extends DialogNewTwoWithdrawSuccessBinding implements unnamed.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.layout_big_tip, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        // Views found by id fill indices 4 to 8. Indices 1 to 3 are the withdraw-way text, the
        // button and the close icon, and index 0 is the root.
        sViewsWithIds.put(R.id.fl_ad_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogNewTwoWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers indices 0 to 8 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogNewTwoWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are reset only on the views taken from indices 0 to 3, the ones not listed in
        // sViewsWithIds.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        this.tvWithDrawWay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickListener(this, 1);
        // Id 1 becomes the button's listener and id 2 the close icon's, as executeBindings
        // attaches them. _internalCallbackOnClick maps 1 to onConfirm and 2 to onClose.
        mCallback2 = new unnamed.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. The payType block tests the mask 0x6, so this alone
                // still refreshes the text and icon, since 0x4 & 0x6 is nonzero.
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
            // A wrong object type for a known id throws ClassCastException at the cast instead of
            // returning false.
            setClick((com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawButtonListener) variable);
        }
        else if (BR.payType == variableId) {
            setPayType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawButtonListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests 0x1. The bit only keeps hasPendingBindings true until
            // the next pass, since taps read mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setPayType(@Nullable java.lang.Integer PayType) {
        this.mPayType = PayType;
        synchronized(this) {
            // 0x2 lies within the 0x6 mask, so the next pass recomputes the label and the
            // drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing observed here ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during this pass sets a
            // fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock. A value stored after the flags were taken is still picked up
        // here, and its own dirty bit brings one more pass.
        java.lang.Integer payType = mPayType;
        boolean payTypeInt1 = false;
        java.lang.String payTypeInt1TvWithDrawWayAndroidStringWechatWithdrawTvWithDrawWayAndroidStringAlipayWithdraw = null;
        android.graphics.drawable.Drawable payTypeInt1TvWithDrawWayAndroidDrawableIconWithdrawWechatTvWithDrawWayAndroidDrawableIcAlipayCorner = null;
        int androidxDatabindingViewDataBindingSafeUnboxPayType = 0;

        // Either bit 0x2 (payType) or 0x4 (full rebind) leads here. safeUnbox turns null into 0,
        // so an unset payType never equals 1. payType 1 gives the first label with
        // icon_withdraw_wechat, while 2 or null gives the second label with ic_alipay_corner.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(payType)
                androidxDatabindingViewDataBindingSafeUnboxPayType = androidx.databinding.ViewDataBinding.safeUnbox(payType);


                // read androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1
                payTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxPayType) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(payTypeInt1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? "微信提现" : "支付宝提现"
                payTypeInt1TvWithDrawWayAndroidStringWechatWithdrawTvWithDrawWayAndroidStringAlipayWithdraw = ((payTypeInt1) ? ("微信提现") : ("支付宝提现"));
                // read androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
                payTypeInt1TvWithDrawWayAndroidDrawableIconWithdrawWechatTvWithDrawWayAndroidDrawableIcAlipayCorner = ((payTypeInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWithDrawWay.getContext(), R.drawable.icon_withdraw_wechat)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWithDrawWay.getContext(), R.drawable.ic_alipay_corner)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.ivClose.setOnClickListener(mCallback2);
            // Attached only on a full rebind. Later setClick calls need no rewiring because the
            // callbacks look up mClick per tap.
            this.tvBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithDrawWay, payTypeInt1TvWithDrawWayAndroidStringWechatWithdrawTvWithDrawWayAndroidStringAlipayWithdraw);
            // The text and the drawable are set in the same pass from the same payTypeInt1 result,
            // so the label and icon always agree.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvWithDrawWay, payTypeInt1TvWithDrawWayAndroidDrawableIconWithdrawWechatTvWithDrawWayAndroidDrawableIcAlipayCorner);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawButtonListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Testing the local copy rather than mClick keeps a concurrent setClick(null) from
                // causing a null call between the check and the use.
                clickJavaLangObjectNull = (click) != (null);
                // With mClick null, the button and close taps are both ignored.
                if (clickJavaLangObjectNull) {


                    click.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawButtonListener click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): payType
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? "微信提现" : "支付宝提现"
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? "微信提现" : "支付宝提现"
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(payType) == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
    flag mapping end*/
    //end
}
