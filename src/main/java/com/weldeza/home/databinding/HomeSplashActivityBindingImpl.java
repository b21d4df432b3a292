/*
 * Concrete binding for home_splash_activity. The library collects nine views into an array, and
 * the constructor hands eight of them to the base class in its parameter order. It then clears the
 * tags of the root and the three bound images. After invalidateAll sets bit 0x1, executeBindings
 * passes fixed size arguments for each image to BindingAdapters.setViewSize.
 */
package com.weldeza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

import unnamed.BindingAdapters;

public class HomeSplashActivityBindingImpl extends HomeSplashActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 8 come from ids. Slots 1 to 3, the three images, are found by their
        // binding tags, which is why the constructor clears those tags afterward.
        sViewsWithIds.put(R.id.image_bg, 4);
        sViewsWithIds.put(R.id.splash_feed_rl, 5);
        sViewsWithIds.put(R.id.ad_splash_content, 6);
        sViewsWithIds.put(R.id.skip_tv, 7);
        sViewsWithIds.put(R.id.uid, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public HomeSplashActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0 and the child views at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeSplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags read during mapping, so the images keep no leftover tag.
        this.splashImage.setTag(null);
        this.splashLogo.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidation that arrives during
            // the rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fixed view sizes, applied on a full rebind only
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setViewSize(this.splashImage, 0, 0, 76);
            BindingAdapters.setViewSize(this.splashLogo, 0, 0, 438);
            BindingAdapters.setViewSize(this.bannerImage, 0, 0, 156);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
