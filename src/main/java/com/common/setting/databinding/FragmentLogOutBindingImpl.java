/*
 * Binds the log-out screen's views to a LogOutViewModel and a ToolLogOutFragment.ProxyClick
 * handler, and holds the included title bar as a nested binding. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and updates just the views whose inputs changed. The clear-state LiveData controls whether
 * contentLayout and logOutText are visible. The logout-state LiveData controls whether logOutText
 * is enabled and which backgrounds it and the third mapped text view get. Two click listeners send
 * taps on those two views back to the handler through _internalCallbackOnClick.
 */
package com.common.setting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.common.setting.SettingConstants;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;
import com.example.library_mvvm.R;
import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;

import unnamed.GeneratedListener;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements GeneratedListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits: 1 is the clear-state LiveData, 2 the title bar, 4 the logout-state
     * LiveData, 8 the view model, 16 the click handler and 32 a full invalidation. They are only
     * changed under the instance lock.
     */
    private long mDirtyFlags;

    public FragmentLogOutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects six views into an array: index 0 is the root, 1 logOutText, 2
        // contentLayout, 3 the text view kept as mboundView3, 4 the included title bar and 5 the
        // web view found by its id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentLogOutBindingImpl(DataBindingComponent component, View view, Object[] args) {
        // The 3 is the number of observable local fields, which matches the three cases handled in
        // onFieldChange.
        super(component, view, 3, (TitleBarBinding) args[4], (LinearLayout) args[2], (TextView) args[1], (JLWebView) args[5]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.titleBar);
        // Clearing tags drops the markers that mapBindings used to locate the bound views.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) args[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) args[3];
        this.mboundView3.setTag(null);
        this.logOutText.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 match the sourceId cases in _internalCallbackOnClick: executeBindings
        // attaches listener 2 to mboundView3 and listener 1 to logOutText.
        this.mCallback2 = new GeneratedListener(this, 2);
        this.mCallback1 = new GeneratedListener(this, 1);
        // Starting with a full invalidation makes the first executeBindings pass set every view.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 4 of the binding array is filled by inflating the title_bar layout, and that slot
        // becomes the titleBar child binding.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {4}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.common.setting.R.id.webview_id, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 falls inside both 41 and 44 and is also the listener bit, so the next pass
            // recomputes visibility, backgrounds and click listeners. The title bar is invalidated
            // as well.
            this.mDirtyFlags = 32L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested title bar also counts, because executeBindings runs it on
        // every pass.
        if(this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false so the caller knows this layout has no such variable.
        if(SettingConstants.TWENTY == variableId) {
            setViewModel((LogOutViewModel) value);
        } else if(SettingConstants.TWO == variableId) {
            setProxyClick((ToolLogOutFragment.ProxyClick) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reached through onFieldChange when the LiveData registered under local field 0 (the clear
     * state) changes. Only a fieldId of SettingConstants.ZERO sets bit 1 and asks for a rebind.
     */
    private boolean onChangeViewModelVisibility(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if(fieldId == SettingConstants.ZERO) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBinding(TitleBarBinding titleBinding, int fieldId) {
        if(fieldId == SettingConstants.ZERO) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if(fieldId == SettingConstants.ZERO) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot the observed object was registered under: 0 is the clear state, 1
     * the title bar and 2 the logout state. Returning true tells the base class that a rebind is
     * needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModelVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitleBinding((TitleBarBinding) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwarding the owner lets the title bar's own LiveData observers follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LogOutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8 is part of both 41 and 44, so a new view model makes the next pass re-read
            // both LiveData values and re-register their observers.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(SettingConstants.TWENTY);
        super.requestRebind();
    }

    @Override
    public void setProxyClick(@Nullable ToolLogOutFragment.ProxyClick proxyClick) {
        this.mProxyClick = proxyClick;
        synchronized(this) {
            // Bit 16 causes no view update in executeBindings, because the click listeners read
            // mProxyClick only when a tap arrives.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(SettingConstants.TWO);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LogOutViewModel viewModel = this.mViewModel;
        boolean viewModelLogoutStateEnabled = false;
        int viewModelClearStateContentLayoutVisibility = 0;
        Drawable mboundView3Background = null;
        Drawable logOutTextBackground = null;
        MutableLiveData<Boolean> viewModelClearState;
        MutableLiveData<Boolean> viewModelLogoutState;
        // 41: clear state or view model changed, 44: logout state or view model changed
        if((45 & dirtyFlags) != 0L) {
            if((41 & dirtyFlags) != 0L) {
                // A null view model yields null LiveData, and safeUnbox then gives false, so the
                // views end up hidden.
                viewModelClearState = viewModel != null ? viewModel.getClearState() : null;
                // Registering under slot 0 routes later value changes to onFieldChange case 0.
                // Passing a different LiveData moves the observation to it.
                updateLiveDataRegistration(0, viewModelClearState);
                boolean viewModelClearStateValue = safeUnbox(viewModelClearState != null ? viewModelClearState.getValue() : null);
                if((41 & dirtyFlags) != 0L) {
                    dirtyFlags |= viewModelClearStateValue ? 128L : 64L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. For example, a clear state of true shows
                // both views, while false or null removes them from the layout.
                viewModelClearStateContentLayoutVisibility = viewModelClearStateValue ? 0 : 8;
            }
            if((44 & dirtyFlags) != 0L) {
                viewModelLogoutState = viewModel != null ? viewModel.getLogoutState() : null;
                updateLiveDataRegistration(2, viewModelLogoutState);
                viewModelLogoutStateEnabled = safeUnbox(viewModelLogoutState != null ? viewModelLogoutState.getValue() : null);
                if((44 & dirtyFlags) != 0L) {
                    if(viewModelLogoutStateEnabled) {
                        dirtyFlags = dirtyFlags | 512 | 2048 | 8192;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 1024 | 4096;
                    }
                }
                // When enabled, logOutText gets shape_log_out_bg_btn and mboundView3 gets
                // ic_log_out_select. When disabled or null, each gets the other drawable named
                // here.
                logOutTextBackground = AppCompatResources.getDrawable(this.logOutText.getContext(), viewModelLogoutStateEnabled ? com.common.setting.R.drawable.shape_log_out_bg_btn : com.common.setting.R.drawable.shape_bg_btn_e0e0e0);
                mboundView3Background = AppCompatResources.getDrawable(this.mboundView3.getContext(), viewModelLogoutStateEnabled ? com.common.setting.R.drawable.ic_log_out_select : com.common.setting.R.drawable.ic_log_out_normal);
            }
        }
        // Example: if only the clear-state LiveData changed, dirtyFlags is 1. Since 1 & 41 is
        // nonzero, visibility is applied; 1 & 44 and 1 & 32 are zero, so backgrounds and listeners
        // are left as they are.
        if((41 & dirtyFlags) != 0L) {
            this.contentLayout.setVisibility(viewModelClearStateContentLayoutVisibility);
            this.logOutText.setVisibility(viewModelClearStateContentLayoutVisibility);
        }
        if((44 & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
            ViewBindingAdapter.setBackground(this.logOutText, logOutTextBackground);
            this.logOutText.setEnabled(viewModelLogoutStateEnabled);
        }
        // Listeners are attached only on a full invalidation, because they are fixed objects that
        // look up the handler at click time.
        if((dirtyFlags & 32) != 0L) {
            this.mboundView3.setOnClickListener(this.mCallback2);
            this.logOutText.setOnClickListener(this.mCallback1);
        }
        // Runs the title bar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // If no handler has been set yet, the click is ignored, so taps before setProxyClick do
        // nothing.
        if(sourceId == 1) {
            ToolLogOutFragment.ProxyClick proxyClick = this.mProxyClick;
            if(proxyClick != null) {
                proxyClick.toClearUser();
            }
        } else if(sourceId == 2) {
            ToolLogOutFragment.ProxyClick proxyClick = this.mProxyClick;
            if(proxyClick != null) {
                proxyClick.toggleState();
            }
        }
    }
}
