/*
 * Maps the finish-task dialog's views, keeps a bit mask of which variables changed, and on each
 * binding pass restyles the text view from the type and wires two click listeners. Each setter
 * records a dirty bit and requests a rebind. executeBindings later snapshots and clears the mask
 * under the instance lock, then applies only the parts the bits cover. The two click listeners are
 * built once in the constructor and read the current click handler when a click happens, sending
 * source 1 to confirm and source 2 to dismiss.
 */
package com.garrilix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.common.BR;
import com.garrilix.common.R;

import unnamed.ClickCallback;

public class DialogFinishTaskBindingImpl extends DialogFinishTaskBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 3 of the bindings array is the view with id cl_main, which is passed to the
        // superclass; indices 0 to 2 are the tag-bound root, text and image views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // holder for activity method listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // General variable that backs all binding fields. When the varialbe is dirty, the UI
    // is updated during the next data binding pass.
    private long mDirtyFlags = -1L;

    public DialogFinishTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 bound views from the root with the static id table, and the
        // resulting array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFinishTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new ClickCallback(this, 1);
        mCallback14 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind; the setters show that bit 0x1 marks the click
                // handler and bit 0x2 the type.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including a lone 0x1 from setClickHandler,
            // even though executeBindings applies nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id returns false. A value of the wrong class for a known id throws
            // ClassCastException at the cast.
            if (BR.clickHandler == variableId) {
                setClickHandler((com.garrilix.common.dialog.FinishTaskDialog.ActionListener) variable);
            }
            else if (BR.type == variableId) {
                setType((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.common.dialog.FinishTaskDialog.ActionListener ClickHandler) {
        // No view reads the handler directly, because the click callbacks fetch it when clicked;
        // the dirty bit still leaves a rebind pending.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setter that runs during the
            // pass marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        Drawable mboundView1DrawableStart = null;
        int drawableRes = 0;
        boolean typeEqualsOne = false;
        Drawable mboundView1Background = null;

        // safeUnbox turns a null type into 0, so null takes the second branch. For example, type 1
        // picks the first icon and background pair, while type 2 or null picks the other pair.
        if ((dirtyFlags & 0x6L) != 0) {

                // read ((type) == (1))
                typeEqualsOne = ((androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1));
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsOne) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read if (((type) == (1))) ? (@drawable/icon_new_wechat) : (@drawable/icon_empty_alipay)
            drawableRes = ((typeEqualsOne) ? (R.drawable.icon_new_wechat) : (R.drawable.icon_empty_alipay));
            // read AppCompatResources.getDrawable(mboundView1.getContext(), if (((type) == (1))) ? (@drawable/icon_new_wechat) : (@drawable/icon_empty_alipay))
            mboundView1DrawableStart = AppCompatResources.getDrawable(mboundView1.getContext(), drawableRes);
            // read if (((type) == (1))) ? (@drawable/bg_apply_withdraw_wechat) : (@drawable/bg_apply_withdraw_alipay)
            drawableRes = ((typeEqualsOne) ? (R.drawable.bg_apply_withdraw_wechat) : (R.drawable.bg_apply_withdraw_alipay));
            // read AppCompatResources.getDrawable(mboundView1.getContext(), if (((type) == (1))) ? (@drawable/bg_apply_withdraw_wechat) : (@drawable/bg_apply_withdraw_alipay))
            mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), drawableRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both drawables are applied together whenever the type bit or the full-rebind bit is
            // set, so the icon and background always come from the same branch.
            TextViewBindingAdapter.setDrawableStart(this.mboundView1, mboundView1DrawableStart);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full rebind because they are fixed objects; a changed
            // handler is picked up at click time.
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickHandler once into a local, so the null check and the call use the
        // same handler, and with no handler set the click does nothing. Source 1 is the text view
        // and source 2 is the image view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.common.dialog.FinishTaskDialog.ActionListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onConfirmClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.common.dialog.FinishTaskDialog.ActionListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onDismissClick();
                }
                break;
            }
        }
    }
}
