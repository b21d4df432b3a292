/*
 * Concrete binding for the newer sign-in dialog: it maps the inflated views into an array, stores
 * the two bindable variables and pushes them onto the views when the data binding framework calls
 * executeBindings. A long bit mask, mDirtyFlags, records what changed: setters OR in their bit and
 * request a rebind, and executeBindings takes and clears the mask under the instance lock, then
 * updates only the views tied to the set bits. Two click listeners built in the constructor route
 * clicks on rootLayout and bgImage into _internalCallbackOnClick, which forwards them to whatever
 * handler is stored at that moment.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.dialogk.NewerSignInDialog.SignClickHandler;
import com.garrilix.walk.widget.SmallTrackSwitch;

import unnamed.OnClickWrapper;

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements OnClickWrapper.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed; those
        // four views are the ones whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subscript, 7);
        sViewsWithIds.put(R.id.tv_superscript, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.rv_sign_in, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.v_line_three, 12);
        sViewsWithIds.put(R.id.clickGetGoldShouZhiTv,13);
        sViewsWithIds.put(R.id.tv_signin_alert, 14);
        sViewsWithIds.put(R.id.sts_switch_alert, 15);
        sViewsWithIds.put(R.id.tv_alert_word, 16);
        sViewsWithIds.put(R.id.fl_ad_container, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Slot 3; its start drawable follows signInType.
     */
    @NonNull
    private final AppCompatTextView videoTipText;
    /**
     * Attached to rootLayout, created with source id 2, which _internalCallbackOnClick sends to
     * onSignClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Attached to bgImage, created with source id 1, which _internalCallbackOnClick sends to
     * onCancelClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot per mapped view, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (LottieAnimationView) bindings[13]
            , (FrameLayout) bindings[17]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[10]
            , (SmallTrackSwitch) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[14]

            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[12]
            , (View) bindings[11]
            );
        // Views found without an id (slots 0 to 3) have their tags cleared once they are mapped.
        this.rootLayout.setTag(null);
        this.bgImage.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.videoTipText = (AppCompatTextView) bindings[3];
        this.videoTipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickWrapper(this, 2);
        mCallback2 = new OnClickWrapper(this, 1);
        // Marks everything dirty, so the first executeBindings sets both listeners and the
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests it alone for the listeners and
                // with 0x1 (mask 0x5) for the drawable. It replaces rather than ORs into pending
                // bits, which loses nothing because 0x4 already triggers every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including 0x2, which touches no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, telling the caller the variable does not belong to
        // this binding.
        if (BR.signInType == variableId) {
            setSignInType((Integer) variable);
        }
        else if (BR.signInDialog == variableId) {
            setSignInDialog((SignClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignInType(@Nullable Integer SignInType) {
        this.signInType = SignInType;
        // Locked on this, the same monitor executeBindings uses to read and clear the mask, so the
        // bit cannot be lost between that read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(BR.signInType);
        super.requestRebind();
    }
    @Override
    public void setSignInDialog(@Nullable SignClickHandler SignInDialog) {
        this.signInDialog = SignInDialog;
        synchronized(this) {
            // The handler is read from the field when a click arrives, so a new handler takes
            // effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signInDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setter that runs during binding sets
        // a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSignInType = 0;
        Drawable videoTipTextAndroidGraphicsDrawableDrawable = null;
        boolean signInTypeInt1 = false;

        Integer signInType = this.signInType;

        // Runs when signInType changed or on a full rebind (0x1 | 0x4 = 0x5). Example: null
        // unboxes to 0 and picks bg_transparent, 1 picks icon_signin_video, and any other value,
        // such as 2, also picks bg_transparent.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(signInType)
                androidxDatabindingViewDataBindingSafeUnboxSignInType = ViewDataBinding.safeUnbox(signInType);


                // read androidx.databinding.ViewDataBinding.safeUnbox(signInType) == 1
                signInTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxSignInType) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(signInTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(videoTipText.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(signInType) == 1 ? R.drawable.icon_signin_video : R.drawable.bg_transparent)
            videoTipTextAndroidGraphicsDrawableDrawable = AppCompatResources.getDrawable(videoTipText.getContext(), ((signInTypeInt1) ? (R.drawable.icon_signin_video) : (R.drawable.bg_transparent)));
        }
        // Only a full rebind attaches the listeners; they are final and fixed at construction, so
        // no setter needs to set this bit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.bgImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same 0x5 mask as the computation above, so the drawable is always the one
            // just picked.
            TextViewBindingAdapter.setDrawableStart(this.videoTipText, videoTipTextAndroidGraphicsDrawableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInType
        flag 1 (0x2L): signInDialog
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(signInType) == 1 ? R.drawable.icon_signin_video : R.drawable.bg_transparent == false
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(signInType) == 1 ? R.drawable.icon_signin_video : R.drawable.bg_transparent == true
  flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // sourceId is the id given to each OnClickWrapper in the constructor; any other id falls
        // through to default and does nothing.
        switch(sourceId) {
            // Id 2 belongs to mCallback1, the rootLayout listener.
            case 2: {
                // signInDialog != null
                boolean signInDialogJavaLangObjectNull = false;
                // signInDialog
                SignClickHandler signInDialog = this.signInDialog;


                // The handler is read once into a local, so the null check and the call see the
                // same object; with no handler set, the click is ignored.
                signInDialogJavaLangObjectNull = (signInDialog) != (null);
                if (signInDialogJavaLangObjectNull) {




                    signInDialog.onSignClick();
                }
                break;
            }
            // Id 1 belongs to mCallback2, the bgImage listener.
            case 1: {
                // signInDialog != null
                boolean signInDialogJavaLangObjectNull = false;
                // signInDialog
                SignClickHandler signInDialog = this.signInDialog;


                signInDialogJavaLangObjectNull = (signInDialog) != (null);
                if (signInDialogJavaLangObjectNull) {




                    signInDialog.onCancelClick();
                }
                break;
            }
            default: {
            }
        }
    }
}
