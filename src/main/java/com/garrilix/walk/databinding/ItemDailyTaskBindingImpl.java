/*
 * Binds one daily-task row from a DailyTaskBean.ItemBean: the icon goes to ivIcon through
 * ImageBindingAdapters.loadImage, and the title, reward and button strings go to three text views.
 * setItem stores the bean and raises dirty bit 0x1, and invalidateAll raises 0x2; both then ask
 * for a rebind. executeBindings takes and clears the bits under the lock and, if either bit is
 * set, reads the four getters once and applies them. Views registered only by id are exposed as
 * fields and are never written here.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ImageBindingAdapters;

public class ItemDailyTaskBindingImpl extends ItemDailyTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The progress group, bar and text carry no expression; the adapter sets them by id.
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the array mapBindings fills. The private constructor casts slot 5 to
    // Group, 6 to ProgressBar and 7 to a text view, so the numbers and the casts must change
    // together.
    sViewsWithIds.put(R.id.gpFinishProgress, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.tvFinishText, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemDailyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // Eight slots: root 0, ivIcon 1, tvTitle 2, tvReward 3, stvBtn 4 (tagged), then the ids 5-7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemDailyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is watched, which is why onFieldChange can
    // simply return false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[6]
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivIcon.setTag(null);
    this.tvTitle.setTag(null);
    this.tvReward.setTag(null);
    this.stvBtn.setTag(null);
    setRootTag(root);
    // Schedules the first full pass; until setItem runs, item is null and that pass writes nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x2 alone passes the 0x3 test and a
        // pending 0x1 would add nothing.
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
    if (BR.item == variableId) {
      setItem((com.garrilix.common.bean.cddn.DailyTaskBean.ItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.garrilix.common.bean.cddn.DailyTaskBean.ItemBean Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // requestRebind schedules a pass rather than binding at once, so several setItem calls before
    // the next frame end in one executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setItem during this pass raises a
    // fresh bit and another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.common.bean.cddn.DailyTaskBean.ItemBean item = this.item;
    java.lang.String itemIcon = null;
    java.lang.String itemTitle = null;
    java.lang.String itemRewardContent = null;
    java.lang.String itemBtnContent = null;

    // Example: after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the getters run; a
    // flag of 0 skips both blocks.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the four values stay null and are still applied below, which clears the
        // texts.
        if (item != null) {
          // read item.icon
          itemIcon = item.getIcon();
          // read item.title
          itemTitle = item.getTitle();
          // read item.rewardContent
          itemRewardContent = item.getRewardContent();
          // read item.btnContent
          itemBtnContent = item.getBtnContent();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      ImageBindingAdapters.loadImage(this.ivIcon, itemIcon, null);
      // This adapter compares the new text with the current one and skips the write when they
      // match.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, itemRewardContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stvBtn, itemBtnContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
