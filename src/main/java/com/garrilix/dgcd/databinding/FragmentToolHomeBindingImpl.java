/*
 * Binds the tool home screen's views to a ToolHomeViewModel and a PowerTipHandler, and keeps the
 * view model's charging and battery-number LiveData observed. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and redraws just the views whose inputs changed. Bit 0x1 marks charging, 0x2 the
 * battery number, 0x4 the click handler, 0x8 the view model and 0x10 a full refresh. The click
 * handler feeds no view and is read only when chargeIcon is tapped.
 */
package com.garrilix.dgcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dgcd.BR;
import com.garrilix.dgcd.R;

import unnamed.ClickListener;
import unnamed.ClickUtils;

/**
 * Implements ClickListener.Listener so this binding can be handed to the ClickListener in
 * mCallback1 together with source id 1.
 */
public class FragmentToolHomeBindingImpl extends FragmentToolHomeBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 4 to 8 of the bindings
        // array. Slots 0 to 3 are the root and the bound views, which are found by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 4);
        sViewsWithIds.put(R.id.iv_battery_cover, 5);
        sViewsWithIds.put(R.id.iv_battery_num, 6);
        sViewsWithIds.put(R.id.tv_charge_calendar, 7);
        sViewsWithIds.put(R.id.calendar_view, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array in one pass over the tree, and the private constructor
        // casts each slot to its view type. The slot numbers there must match the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToolHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for charging and id 1 for the battery
        // number, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.sch.calendar.CalendarView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.chargeButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.chargeIcon.setTag(null);
        this.homeposAutostartTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the click listener and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x10 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than clickHandler or viewModel, so the caller can tell
        // that this layout has no such variable.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.dgcd.ui.fragment.ToolHomeFragment.PowerTipHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.dgcd.viewmodel.ToolHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.dgcd.ui.fragment.ToolHomeFragment.PowerTipHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x4 appears in no mask of executeBindings, so a new handler redraws nothing and
            // takes effect on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrilix.dgcd.viewmodel.ToolHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a. A new view model therefore re-fetches and re-registers
            // both LiveData and redraws the button and the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCharging((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBatteryNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCharging(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCharging, int fieldId) {
        // Only BR._all marks the field dirty. For example, a charging update sets 0x1, which
        // matches 0x19 but not 0x1a, so only the button is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBatteryNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCharging = null;
        java.lang.Boolean viewModelChargingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBatteryNum = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelChargingGetValue = false;
        java.lang.Object viewModelBatteryNumGetValue = null;
        com.garrilix.dgcd.viewmodel.ToolHomeViewModel viewModel = mViewModel;
        android.text.Spanned homeposAutostartTitleResourcesGetStringViewModelBatteryNum = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.charging
                        viewModelCharging = viewModel.getCharging();
                    }
                    // This runs even when viewModelCharging is null, so switching to a null view
                    // model stops observing the old LiveData.
                    updateLiveDataRegistration(0, viewModelCharging);


                    // safeUnbox turns a missing value into false, so chargeButton stays disabled
                    // until the view model and a charging value exist.
                    if (viewModelCharging != null) {
                        // read viewModel.charging.getValue()
                        viewModelChargingGetValue = viewModelCharging.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.charging.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelChargingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargingGetValue);
            }

            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.batteryNum
                        viewModelBatteryNum = viewModel.getBatteryNum();
                    }
                    updateLiveDataRegistration(1, viewModelBatteryNum);


                    // The value, or null when it is missing, is formatted into the
                    // home_battery_num string and the result is parsed as HTML before it is shown
                    // in homeposAutostartTitle.
                    if (viewModelBatteryNum != null) {
                        // read viewModel.batteryNum.getValue()
                        viewModelBatteryNumGetValue = viewModelBatteryNum.getValue();
                    }


                    // read @string/home_battery_num
                    homeposAutostartTitleResourcesGetStringViewModelBatteryNum = android.text.Html.fromHtml(this.homeposAutostartTitle.getResources().getString(R.string.home_battery_num, viewModelBatteryNumGetValue));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 here equals the read branch above, so the value written is always freshly
            // computed rather than the false default.
            ClickUtils.setViewEnabled(this.chargeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelChargingGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.chargeIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeposAutostartTitle, homeposAutostartTitleResourcesGetStringViewModelBatteryNum);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.garrilix.dgcd.ui.fragment.ToolHomeFragment.PowerTipHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // mClickHandler is copied to a local once, so the check and the call use the same object.
        // With no handler set, a tap does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.openPowerTips();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
