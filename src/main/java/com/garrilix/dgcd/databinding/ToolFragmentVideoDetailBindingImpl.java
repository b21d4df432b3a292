/*
 * Binds the video detail screen to a ToolVideoDetailViewModel and a WallpaperSetter. Four LiveData
 * from the view model drive the visibility of imageIcon and three private views and the text of
 * videoName and searchText, and three click listeners call the WallpaperSetter. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, reads only the inputs those bits touch, then writes the affected
 * views. Bits 0x1 to 0x8 stand for LiveData ids 0 to 3, 0x10 for the view model, 0x20 for the
 * fragment and 0x40 for a full refresh.
 */
package com.garrilix.dgcd.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.dgcd.R;
import com.garrilix.dgcd.BR;
import com.garrilix.dgcd.ui.fragment.ToolVideoDetailFragment;
import com.garrilix.dgcd.viewModel.ToolVideoDetailViewModel;

import unnamed.ClickListener;

/**
 * Implements ClickListener.Listener so this binding can be given to the three ClickListener fields
 * with ids 1 to 3, the same ids _internalCallbackOnClick switches on.
 */
public class ToolFragmentVideoDetailBindingImpl extends ToolFragmentVideoDetailBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the SurfaceView is found by id, in slot 8. Slots 0 to 7 are the root and the views
        // found by their binding tags.
        sViewsWithIds.put(R.id.videoSurfaceView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 5, 6 and 7 have no public field. The FrameLayout and the first ImageView take clicks,
     * and all three follow the LiveData at id 1 for visibility.
     */
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    /**
     * mCallback10, mCallback11 and mCallback12 carry ids 1, 2 and 3. They are attached to
     * actionButton, mboundView5 and mboundView6 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ToolFragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, one for each view from the root at 0 to the SurfaceView at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolFragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData ids. The casts pair searchText with slot 4, imageIcon
        // with 1, actionButton with 2, localVideoPlayer with 8 and videoName with 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ShapeTextView) bindings[2]
            , (SurfaceView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // localVideoPlayer is absent from this list because it was found by id, not by a tag.
        this.searchText.setTag(null);
        this.imageIcon.setTag(null);
        this.actionButton.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 2);
        mCallback12 = new ClickListener(this, 3);
        mCallback10 = new ClickListener(this, 1);
        // Sets the full-refresh bit so the first pass attaches the listeners and reads all four
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own satisfies every mask in executeBindings.
                mDirtyFlags = 0x40L;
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
        // Any id other than viewModel or fragment returns false so the caller knows this layout
        // lacks it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ToolVideoDetailViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ToolVideoDetailFragment.WallpaperSetter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ToolVideoDetailFragment.WallpaperSetter Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x20 appears in no mask of executeBindings, so a new fragment changes no view. It is
            // read only when a click arrives.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolVideoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four LiveData masks (0x51, 0x52, 0x54, 0x58). A new view model
            // therefore re-fetches and re-registers every LiveData and rewrites every bound view
            // except the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for getHasMore(), 1 for
        // getHasNextPage(), 2 for getSearchText() and 3 for getPageSize(). Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoverVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoverVisibility, int fieldId) {
        // Only BR._all marks the field dirty. For example, a change at id 2 sets 0x4, which
        // matches 0x54 and 0x5f but none of the other branch masks, so only videoName is
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change during the pass sets new bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCoverVisibility = null;
        java.lang.Boolean viewModelCoverVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCoverVisibilityGetValue = false;
        int viewModelCoverVisibilityViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaying = null;
        java.lang.Boolean viewModelPlayingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue = false;
        int viewModelPlayingViewVISIBLEViewINVISIBLE = 0;
        int viewModelPlayingViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        ToolVideoDetailViewModel viewModel = mViewModel;

        // 0x5f covers the four LiveData bits, the view model and full refresh. A fragment-only
        // change (0x20) skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverVisibility
                        viewModelCoverVisibility = viewModel.getHasMore();
                    }
                    // Passing a null LiveData, when there is no view model, drops any earlier
                    // observation at id 0.
                    updateLiveDataRegistration(0, viewModelCoverVisibility);


                    // A missing LiveData or value becomes false through safeUnbox, making
                    // imageIcon INVISIBLE rather than GONE, so it keeps its layout space.
                    if (viewModelCoverVisibility != null) {
                        // read viewModel.coverVisibility.getValue()
                        viewModelCoverVisibilityGetValue = viewModelCoverVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.coverVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCoverVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCoverVisibilityGetValue);
                if((dirtyFlags & 0x51L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCoverVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.coverVisibility.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelCoverVisibilityViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCoverVisibilityGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            if ((dirtyFlags & 0x52L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.playing
                        viewModelPlaying = viewModel.getHasNextPage();
                    }
                    // As with id 0, registering null here stops observing the old view model's
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelPlaying);


                    // When the value is true, mboundView6 is VISIBLE and mboundView5 and
                    // mboundView7 are INVISIBLE. False or null gives the reverse.
                    if (viewModelPlaying != null) {
                        // read viewModel.playing.getValue()
                        viewModelPlayingGetValue = viewModelPlaying.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayingGetValue);
                if((dirtyFlags & 0x52L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playing.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelPlayingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playing.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelPlayingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayingGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x54L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    // The String from the LiveData returned by getSearchText() is later written
                    // unchanged into videoName.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }

            if ((dirtyFlags & 0x58L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getPageSize();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    // The String from the LiveData returned by getPageSize() is later written into
                    // searchText.
                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.actionButton.setOnClickListener(mCallback10);
        }
        // mboundView5 and mboundView7 share one value and mboundView6 has the opposite, so only
        // one of the id-2 and id-3 tap targets is visible. For example, true hides mboundView5 and
        // shows mboundView6.
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView5.setVisibility(viewModelPlayingViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelPlayingViewVISIBLEViewINVISIBLE);
            this.mboundView7.setVisibility(viewModelPlayingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.imageIcon.setVisibility(viewModelCoverVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, viewModelTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local once, so the null check and the call use the
        // same object. With no fragment set, a tap does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ToolVideoDetailFragment.WallpaperSetter fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from mboundView5, which is visible only while the id-1 value is
                    // false or null.
                    fragment.switchPlaying(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ToolVideoDetailFragment.WallpaperSetter fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from mboundView6, which is visible only while the id-1 value is
                    // true.
                    fragment.switchPlaying(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ToolVideoDetailFragment.WallpaperSetter fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from actionButton, whose listener is attached on every full refresh
                    // regardless of any LiveData value.
                    fragment.install();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
