/*
 * Finds the views of dialog_two_newer_sign_in, pushes the adEnabled and clickHandler variables
 * into them, and routes the two clicks. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views that depend on them. The sign-in button's image follows adEnabled. The
 * close and sign-in listeners are attached on full invalidation and forward each click to whatever
 * clickHandler holds when the click arrives.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.OnClickWrapper;

public class DialogTwoNewerSignInBindingImpl extends DialogTwoNewerSignInBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root, signInButton and closeImage, which are found through binding
        // tags; these ids fill slots 3 to 11 and must agree with the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.stv_title, 4);
        sViewsWithIds.put(R.id.rv_sign_in, 5);
        sViewsWithIds.put(R.id.tv_alert_me, 6);
        sViewsWithIds.put(R.id.sts_switch_alert, 7);
        sViewsWithIds.put(R.id.gp_alert, 8);
        sViewsWithIds.put(R.id.iv_bg_top, 9);
        sViewsWithIds.put(R.id.v_line_one, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogTwoNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, one past the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogTwoNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the superclass parameters: slot 3 is clMain, slot 11 is the ad
        // container, slot 2 is closeImage and slot 1 is signInButton. The 0 means no observable
        // fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.garrilix.walk.widget.SmallTrackSwitch) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clearing the binding tags on the mapped views, then calling setRootTag, records this
        // binding on the root so a later bind on that root can return it.
        this.closeImage.setTag(null);
        this.signInButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickWrapper(this, 1);
        // Pairs with mCallback2 above. Id 1 reaches the onSignInClick case and is set on
        // signInButton; id 2 reaches onCloseClick and is set on closeImage. These ids must stay in
        // step with the cases in _internalCallbackOnClick.
        mCallback1 = new OnClickWrapper(this, 2);
        // Sets the setup bit so that the first executeBindings attaches the listeners and picks
        // the button image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone still passes the 0x5 test in executeBindings,
                // so both the image and the listeners are refreshed. Example: right after
                // construction the flags are 0x4 and adEnabled is null, so the no-ad image is set
                // and both listeners are attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from a clickHandler change that updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.adEnabled == variableId) {
            setAdEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ClickProxy ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, because the click callbacks read the field
            // directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setAdEnabled(@Nullable Boolean AdEnabled) {
        this.adEnabled = AdEnabled;
        synchronized(this) {
            // Bit 0x1 triggers only the image branch. For example, setAdEnabled(true) yields flags
            // 0x1, so executeBindings switches to btn_signin_ad without reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adEnabled);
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
            // The copy and clear happen under the lock, so a setter that runs during this pass
            // sets fresh bits and requests another pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean adEnabled = this.adEnabled;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableSignInButtonContextBtnSigninAdSignInButtonContextBtnSigninNoAd = null;
        boolean adEnabledSafeUnbox = false;

        // The mask 0x5 matches either an adEnabled change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // a null adEnabled counts as false
            adEnabledSafeUnbox = ViewDataBinding.safeUnbox(adEnabled);
            if ((dirtyFlags & 0x5L) != 0) {
                if (adEnabledSafeUnbox) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The drawable is loaded through AppCompatResources with the sign-in button's own
            // context.
            androidxAppcompatResourcesGetDrawableSignInButtonContextBtnSigninAdSignInButtonContextBtnSigninNoAd = ((adEnabledSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(signInButton.getContext(), R.drawable.btn_signin_ad)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(signInButton.getContext(), R.drawable.btn_signin_no_ad)));
        }
        // Only a full invalidation attaches the listeners; the listener objects are final, so
        // attaching them again installs the same instances.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeImage.setOnClickListener(mCallback1);
            this.signInButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.signInButton, androidxAppcompatResourcesGetDrawableSignInButtonContextBtnSigninAdSignInButtonContextBtnSigninNoAd);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ClickProxy clickHandler = this.clickHandler;



                // With a null clickHandler the sign-in click is dropped.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onSignInClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ClickProxy clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // With a null clickHandler the close click is dropped.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adEnabled
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): adEnabled ? btn_signin_ad : btn_signin_no_ad false
        flag 4 (0x10L): adEnabled ? btn_signin_ad : btn_signin_no_ad true
    flag mapping end*/
}
