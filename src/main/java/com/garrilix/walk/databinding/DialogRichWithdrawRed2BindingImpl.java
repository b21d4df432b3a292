/*
 * Implements the withdraw dialog binding. The constructor maps eight slots, clears the mapping
 * tags, builds one click callback and queues a full pass. setClickHandler and setHtmlText store
 * their value, set a dirty bit and request a rebind. executeBindings turns htmlText into styled
 * text and attaches the click callback. Clicks reach onClick, which reads clickHandler at that
 * moment, so swapping the handler needs no rebind. Bit 0x4 sits above the two variable bits and
 * marks a full invalidation.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogRichWithdrawRed2BindingImpl extends DialogRichWithdrawRed2Binding implements unnamed.OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 have ids only. Slots 1 and 2 are closeIv and contentText.
        sViewsWithIds.put(R.id.lav_get_money, 3);
        sViewsWithIds.put(R.id.barrier_get_money_top, 4);
        sViewsWithIds.put(R.id.barrier_get_money_bottom, 5);
        sViewsWithIds.put(R.id.fl_ad_container, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogRichWithdrawRed2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots (0 to 7) cover the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRichWithdrawRed2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the parent constructor's parameter order: barriers 5 and 4, ad
        // container 6, close icon 1, animation 3, text 2 and background 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // The tags that mapBindings used for slots 1, 0 and 2 are cleared now that the views are
        // held.
        this.closeIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.OnClickWrapper(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings attach the click listener.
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
        // Ids other than clickHandler and htmlText return false, telling the caller the variable
        // is not part of this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.cddn.ui.dialog.RichWithdrawRed2Dialog.CloseButtonListener) variable);
        }
        else if (BR.htmlText == variableId) {
            setHtmlText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.cddn.ui.dialog.RichWithdrawRed2Dialog.CloseButtonListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 matches no mask in executeBindings, so the rebind changes no view; onClick picks
            // up the new handler on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHtmlText(@Nullable java.lang.String HtmlText) {
        this.htmlText = HtmlText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.htmlText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String htmlText = this.htmlText;
        java.lang.CharSequence htmlTextFromHtmlContentInJavaLangStringFlags0InJavaLangObjectNull = null;

        // 0x6 is htmlText's bit plus the invalidate bit. Example: after only setHtmlText,
        // dirtyFlags is 0x2; 0x2 & 0x6 is 2, so the text is rebuilt, while 0x2 & 0x4 is 0, so the
        // listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null htmlText yields null text instead of reaching Html.fromHtml.
            htmlTextFromHtmlContentInJavaLangStringFlags0InJavaLangObjectNull = ((htmlText) != (null)) ? android.text.Html.fromHtml(htmlText) : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 never changes, so it is attached only on a full invalidation.
            this.closeIv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, htmlTextFromHtmlContentInJavaLangStringFlags0InJavaLangObjectNull);
        }
    }
    /**
     * Both arguments are ignored, since this binding creates only one callback.
     */
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        boolean clickHandlerJavaLangObjectNull = false;
        com.garrilix.cddn.ui.dialog.RichWithdrawRed2Dialog.CloseButtonListener clickHandler = this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the tap do nothing.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): htmlText
    flag mapping end*/
}
