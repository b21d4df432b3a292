/*
 * Concrete binding for dialog_bind_pay_type that shows the chosen payout type and forwards two
 * button clicks. A payType of 1 selects the "微信" label and the ic_pay_wechat icon, and anything
 * else, null included, selects "支付宝" and ic_pay_alipay. That label fills formatted strings for
 * tvPayType and tvTip. Setters set bits in mDirtyFlags and request a rebind. executeBindings
 * clears them under the lock, updates texts when payType or the full-update bit is set, and
 * attaches listeners only on a full update. Clicks pass through two OnClickWrapper listeners into
 * onClick, which calls the current handler's onConfirm or onCancel.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.OnClickWrapper;

public class DialogBindPayTypeBindingImpl extends DialogBindPayTypeBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are views found by id; slots 1 to 4 carry expressions and are found through
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.scl_main, 5);
        sViewsWithIds.put(R.id.iv_fail_face, 6);
        sViewsWithIds.put(R.id.fl_ad_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogBindPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBindPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 7 is the ad container, 6 and 5 are
        // ivFailFace and sclMain, 3 is tvConfirm, 4 is tvSubmit, 2 is tvTip and 1 is tvPayType.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTip.setTag(null);
        this.tvPayType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickWrapper(this, 2);
        // The ids 1 and 2 given to the wrappers are the cases in onClick: 1 is attached to
        // tvConfirm and calls onConfirm, 2 to tvSubmit and calls onCancel.
        mCallback1 = new OnClickWrapper(this, 1);
        // Runs after both callbacks exist, because the full-update pass is what attaches them to
        // the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-update bit: it alone triggers the listener block, and it also
                // falls inside the 0x5 mask for the text block.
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
        if (BR.payType == variableId) {
            setPayType((java.lang.Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.cddn.ui.dialog.BindPayTypeDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayType(@Nullable java.lang.Integer payType) {
        this.mPayType = payType;
        synchronized(this) {
            // Bit 0x1 covers every view derived from payType.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payType);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.cddn.ui.dialog.BindPayTypeDialog.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is set, but no block in executeBindings tests it alone; onClick reads
            // mClickHandler directly, so a new handler works without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs mid-pass set fresh bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer payType = mPayType;
        java.lang.String javaLangStringTvPayTypeResourcesGetStringPayTypeWithdrawPayTypeName = null;
        java.lang.String tvTipResourcesGetStringBindPayTypeTip = null;
        boolean isPayTypeEquals = false;
        android.graphics.drawable.Drawable tvPayTypeAndroidDrawableTvPayTypeContextClassJavaLangObjectObjectIntIntZeroJavaLangObjectIntJavaLangObjectObjectJavaLangObjectObject = null;
        java.lang.String payTypeWithdrawPayTypeName = null;

        // Mask 0x5 is the payType bit 0x1 plus the full-update bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // read payType == 1
                isPayTypeEquals = (androidx.databinding.ViewDataBinding.safeUnbox(payType)) == (1);
            // safeUnbox turns a null payType into 0, so null, 0 and 2 all take the else branches;
            // bits 0x8/0x10 and 0x20/0x40 only record the branch taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(isPayTypeEquals) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isPayTypeEquals) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if((dirtyFlags & 0x5L) != 0) {
                    // payType 1 picks ic_pay_wechat and the label "微信", which is formatted into
                    // pay_type_withdraw for tvPayType; any other value picks ic_pay_alipay and
                    // "支付宝".
                    if(isPayTypeEquals) {

                        tvPayTypeAndroidDrawableTvPayTypeContextClassJavaLangObjectObjectIntIntZeroJavaLangObjectIntJavaLangObjectObjectJavaLangObjectObject = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPayType.getContext(), R.drawable.ic_pay_wechat);
                    }
                    else {

                        tvPayTypeAndroidDrawableTvPayTypeContextClassJavaLangObjectObjectIntIntZeroJavaLangObjectIntJavaLangObjectObjectJavaLangObjectObject = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPayType.getContext(), R.drawable.ic_pay_alipay);
                    }
                }


                // read isPayType ? "微信" : "支付宝"
                payTypeWithdrawPayTypeName = isPayTypeEquals ? "微信" : "支付宝";
                // read @string/pay_type_withdraw
                javaLangStringTvPayTypeResourcesGetStringPayTypeWithdrawPayTypeName = tvPayType.getResources().getString(R.string.pay_type_withdraw, payTypeWithdrawPayTypeName);
                // read @string/bind_pay_type_tip
                android.content.res.Resources tvTipResources = tvTip.getResources();
                // bind_pay_type_tip takes the label as both format arguments; for example, payType
                // 1 passes "微信" twice and a null payType passes "支付宝" twice.
                int bindPayTypeTip = R.string.bind_pay_type_tip;
                tvTipResources.getString(bindPayTypeTip, payTypeWithdrawPayTypeName, payTypeWithdrawPayTypeName);
                tvTipResourcesGetStringBindPayTypeTip = tvTip.getResources().getString(bindPayTypeTip, payTypeWithdrawPayTypeName, payTypeWithdrawPayTypeName);
        }
        // Listeners are attached only on a full update, since mCallback1 and mCallback2 are final
        // and never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvConfirm.setOnClickListener(mCallback1);
            this.tvSubmit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, tvTipResourcesGetStringBindPayTypeTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, javaLangStringTvPayTypeResourcesGetStringPayTypeWithdrawPayTypeName);
            // setDrawableStart places the chosen icon at the start edge of tvPayType, beside the
            // formatted text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvPayType, tvPayTypeAndroidDrawableTvPayTypeContextClassJavaLangObjectObjectIntIntZeroJavaLangObjectIntJavaLangObjectObjectJavaLangObjectObject);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.garrilix.cddn.ui.dialog.BindPayTypeDialog.ClickProxy clickHandler = mClickHandler;


        // The handler is read when the click happens; a null handler makes either click do
        // nothing, and any sourceId other than 1 or 2 matches no case.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onConfirm();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
