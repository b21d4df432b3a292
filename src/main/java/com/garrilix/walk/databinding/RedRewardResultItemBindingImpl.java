/*
 * Fills a red reward result row from a UserRedBean. setUserRedBean stores the bean, sets flag 0x1
 * and requests a rebind; executeBindings later reads the bean's money, uname, pic and create_time
 * and writes them into the four views. The constructor clears the views' tags, registers the
 * binding on the root and sets flag 0x2 so the first pass runs. The dirty flags are shared under
 * the instance lock by the setter, hasPendingBindings and executeBindings, which reads and clears
 * them in one step.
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

public class RedRewardResultItemBindingImpl extends RedRewardResultItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings finds the bound views through their view tags, and the
    // constructor then clears those tags; 5 slots is the root plus four views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RedRewardResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RedRewardResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order: slot 3 createTimeTv, slot 4 moneyTv, slot 2
    // unameTv, slot 1 picIv.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.createTimeTv.setTag(null);
    this.moneyTv.setTag(null);
    this.unameTv.setTag(null);
    this.picIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag for a full refresh, kept separate from 0x1 for the bean; executeBindings
        // tests the mask 0x3, so either bit is enough to recompute.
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
    // For example, setVariable(BR.userRedBean, bean) goes to the typed setter and returns true;
    // any other id changes nothing and returns false, and a value that is not a UserRedBean fails
    // the cast.
    if (BR.userRedBean == variableId) {
      setUserRedBean((com.garrilix.common.bean.reward.UserRedBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserRedBean(@Nullable com.garrilix.common.bean.reward.UserRedBean UserRedBean) {
    // The bean is stored before the flag is set, so a rebind that sees the flag also reads the new
    // bean.
    this.mUserRedBean = UserRedBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners that userRedBean changed, then requestRebind schedules
    // executeBindings.
    notifyPropertyChanged(BR.userRedBean);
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
      // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
      // flag and gets a rebind of its own.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.common.bean.reward.UserRedBean userRedBean = mUserRedBean;
    java.lang.String userRedBeanMoney = null;
    java.lang.String userRedBeanUname = null;
    java.lang.String userRedBeanCreateTime = null;
    java.lang.String userRedBeanPic = null;
    android.text.Spanned str2TextViewAndroidTextMoneyTvResourcesGetStringRStringRedRewardResultListMoneyUserRedBeanMoney = null;

    // After construction the flags are 0x2 and after setUserRedBean they are 0x1; both give a
    // non-zero result with 0x3, so either path recomputes the values.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves all four strings null, so the text views receive null text and the
        // image adapter receives a null pic, while the money text is still built from the string
        // resource.
        if (userRedBean != null) {
          // read userRedBean.money
          userRedBeanMoney = userRedBean.getMoney();
          // read userRedBean.uname
          userRedBeanUname = userRedBean.getUname();
          // read userRedBean.pic
          userRedBeanPic = userRedBean.getPic();
          // read userRedBean.create_time
          userRedBeanCreateTime = userRedBean.getCreate_time();
        }


        // money text is rendered as HTML from the formatted string resource
        str2TextViewAndroidTextMoneyTvResourcesGetStringRStringRedRewardResultListMoneyUserRedBeanMoney = android.text.Html.fromHtml(moneyTv.getResources().getString(R.string.red_reward_result_list_money, userRedBeanMoney));
    }
    // Uses the same mask as the block above, so the views are written exactly when the values were
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeTv, userRedBeanCreateTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTv, str2TextViewAndroidTextMoneyTvResourcesGetStringRStringRedRewardResultListMoneyUserRedBeanMoney);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unameTv, userRedBeanUname);
      ImageBindingAdapters.loadRoundedImage(this.picIv, userRedBeanPic, null, 8);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userRedBean
      flag 1 (0x2L): null
    flag mapping end*/
}
