/*
 * Concrete binding for fragment_about_us that turns taps on clickableImage into ProxyBack.onBack
 * calls. Construction maps nine view slots, clears the tags of the root and clickableImage,
 * creates one click callback and requests a full rebind; the first executeBindings sees bit 0x2
 * and attaches that callback. The click handler reads mProxy at click time, so a proxy swapped in
 * by setProxy takes effect without re-attaching the listener.
 */
package com.common.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.setting.R;

import unnamed.GeneratedListener;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements GeneratedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // clickableImage in slot 1 has no entry here; of the nine slots, 0 is the root
        // RelativeLayout and 2 to 8 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setting_topbar, 2);
        sViewsWithIds.put(R.id.usersetting_top, 3);
        sViewsWithIds.put(R.id.aboutus_no, 4);
        sViewsWithIds.put(R.id.aboutus_no_str, 5);
        sViewsWithIds.put(R.id.aboutus_version, 6);
        sViewsWithIds.put(R.id.rcl_data, 7);
        sViewsWithIds.put(R.id.aboutus_bottom, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit 0x1: proxy changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.clickableImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once with this binding and source id 1, then attached to clickableImage in
        // executeBindings.
        mCallback1 = new GeneratedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings checks before attaching the
                // click listener; a proxy-only change never sets it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value for PROXY that is not a ProxyBack fails the cast.
        if (com.common.setting.SettingConstants.PROXY == variableId) {
            setProxy((com.common.setting.ui.fragment.AboutUsFragment.ProxyBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.common.setting.ui.fragment.AboutUsFragment.ProxyBack Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.common.setting.SettingConstants.PROXY);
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
            // The flags are copied and zeroed inside the lock, and the work happens outside it, so
            // a setProxy that arrives mid-pass sets a new bit and schedules its own pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean proxyJavaLangObjectNull = false;
        // Read once into a local, so the null check and the onBack call see the same object even
        // if setProxy runs in between; with no proxy set, the tap is ignored.
        com.common.setting.ui.fragment.AboutUsFragment.ProxyBack proxy = mProxy;

        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {
            proxy.onBack();
        }
    }
}
