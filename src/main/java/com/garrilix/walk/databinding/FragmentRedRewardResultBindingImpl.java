/*
 * Drives the red-reward result screen: it pulls text and image values from the view model into the
 * views, and it turns clicks on the close and confirm views into a call on the handler. Setters
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and updates only the views whose inputs changed. Bit 0x1 is
 * the view model, 0x2 the handler and 0x4 a full rebind. Both click listeners are built once in
 * the constructor and look up the current handler only when clicked.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;
import com.garrilix.walk.reward.fragment.RedRewardResultFragment;
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel;

import unnamed.ImageBindingAdapters;
import unnamed.OnClickWrapper;

/**
 * Implements OnClickWrapper.ClickListener so both listeners route to the single onClick below,
 * told apart by the id given to each wrapper.
 */
public class FragmentRedRewardResultBindingImpl extends FragmentRedRewardResultBinding implements OnClickWrapper.ClickListener {
  @Nullable
  private final View.OnClickListener closeClickListener;

  @Nullable
  private final View.OnClickListener actionClickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final NestedScrollView scrollView;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array; slots 7 to 13 are found by these ids, and slots
   * 0 to 6 are the root and the views this class writes to.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.iv_bg_top, 7);
    viewsWithIds.put(R.id.fl_status_bar, 8);
    viewsWithIds.put(R.id.tv_blessing_words, 9);
    viewsWithIds.put(R.id.tv_money_withdraw_way, 10);
    viewsWithIds.put(R.id.line_one, 11);
    viewsWithIds.put(R.id.rv_red_record, 12);
    viewsWithIds.put(R.id.fl_ad_container, 13);
  }

  public FragmentRedRewardResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the size of the bindings array, one more than the highest slot index, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  private FragmentRedRewardResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the type the parent constructor expects at that position; slot 1 becomes
    // closeButton and slot 6 becomes confirmButton, the two views that get listeners in
    // executeBindings.
    super(bindingComponent, root, 0
        , (com.hjq.shape.layout.ShapeFrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.view.View) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        );
    // Clears the tags mapBindings used to locate these views, so they carry no binding markers
    // afterwards.
    this.closeButton.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.headImage.setTag(null);
    this.moneyText.setTag(null);
    this.userMoneyText.setTag(null);
    this.subtitleText.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    closeClickListener = new OnClickWrapper(this, 1);
    // Ids 1 and 2, given to the close and confirm listeners, are the sourceId values that onClick
    // switches on.
    actionClickListener = new OnClickWrapper(this, 2);
    // Runs last so that the first rebind sees the listeners and the scroll view already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x4 alone makes executeBindings take
            // both the listener branch and, through the 0x5 mask, the view-model branch.
            dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            return dirtyFlags != 0;
    }
  }

  /**
   * Returns false for any id other than viewModel and handler, telling the caller that the
   * variable was not accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((RedRewardResultViewModel) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((RedRewardResultFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RedRewardResultViewModel viewModel) {
    // The field is written before the flag, so the rebind that the flag triggers reads the new
    // value.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Only schedules the rebind; the views change when executeBindings runs, not here.
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable RedRewardResultFragment.ClickProxy handler) {
    this.handler = handler;
    synchronized(this) {
      // Bit 0x2 is in neither mask in executeBindings, so setting the handler schedules a rebind
      // that changes no view; onClick reads the field directly.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no field change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the snapshot and clears the flags under the lock, so a setter running at the same time
    // sets its bit on the cleared value and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel viewModel = this.viewModel;
    String viewModelTotalAmountToString = null;
    String moneyString = null;
    String viewModelTitle = null;
    android.text.Spanned moneyTextAndroidStringSpannedAndroidTextHtmlFromHtmlStringValue = null;
    String viewModelSubtitle = null;
    String viewModelAmount = null;
    String userMoneyString = null;

    // Mask 0x5 covers a view-model change and a full rebind; for example, flags 0x2 from
    // setHandler alone give 0x2 & 0x5 = 0, so no text is rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {



          // With a null view model all four values stay null, yet the two resource strings below
          // are still formatted with null arguments.
          if (viewModel != null) {
            // read viewModel.totalAmount
            viewModelTotalAmountToString = viewModel.getTotalAmount();
            // read viewModel.subtitle
            viewModelSubtitle = viewModel.getSubtitle();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
            // read viewModel.amount
            viewModelAmount = viewModel.getAmount();
          }


          moneyString = moneyText.getResources().getString(R.string.red_reward_result_money, viewModelTotalAmountToString);
          userMoneyString = userMoneyText.getResources().getString(R.string.red_reward_result_user_money, viewModelAmount);

      // The money string is parsed as HTML, so markup in the resource string or in the total
      // amount is rendered as spans instead of shown literally.
      moneyTextAndroidStringSpannedAndroidTextHtmlFromHtmlStringValue = android.text.Html.fromHtml(moneyString);
    }
    // Only the 0x4 bit attaches the listeners, so they are set on the first rebind and after
    // invalidateAll, not on every view-model change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.closeButton.setOnClickListener(closeClickListener);
      this.confirmButton.setOnClickListener(actionClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Passes the title value as the image source, with the default head drawable as fallback and
      // 10 as the adapter's last argument.
      ImageBindingAdapters.loadRoundedImage(this.headImage, viewModelTitle, androidx.appcompat.content.res.AppCompatResources.getDrawable(headImage.getContext(), R.drawable.red_reward_default_head_img), 10);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyTextAndroidStringSpannedAndroidTextHtmlFromHtmlStringValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userMoneyText, userMoneyString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // Read on every click, so a handler set after binding takes effect without a rebind.
    com.garrilix.walk.reward.fragment.RedRewardResultFragment.ClickProxy handler = this.handler;



    // Both listener ids call onFinishClick; any other id matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // A click that arrives before setHandler is ignored rather than failing.
        if (handlerJavaLangObjectNull) {




          // handler.onFinishClick()
          handler.onFinishClick();
        }
        break;
      }
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




          // handler.onFinishClick()
          handler.onFinishClick();
        }
        break;
      }
    }
  }
}
