/*
 * Feeds the task screen's included default page with its retry listener and API response, and
 * keeps that child binding in step with this one. Setters set bits in dirtyFlags and request a
 * rebind. executeBindings takes a snapshot of the bits, clears them, forwards only the changed
 * values to defaultPage and then always runs the child's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to defaultPage too, so the two bindings
 * are invalidated, checked and bound to a lifecycle together.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.network.RetryListener;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.walk.BR;

public class FragmentTaskBindingImpl extends FragmentTaskBinding {

  /**
   * Describes the one included layout: slot 1, the ShapeConstraintLayout, contains
   * layout_default_page, whose binding is placed in slot 2.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // 7 is the total slot count, matching the size passed to mapBindings.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {R.layout.layout_default_page});
    viewsWithIds = new SparseIntArray();
    // These ids come from the walk module's R, because the imported R belongs to the common module
    // and is used here only for the included layout.
    viewsWithIds.put(com.garrilix.walk.R.id.iv_task_top, 3);
    viewsWithIds.put(com.garrilix.walk.R.id.v_line_one, 4);
    viewsWithIds.put(com.garrilix.walk.R.id.tv_title, 5);
    viewsWithIds.put(com.garrilix.walk.R.id.rv_task, 6);
  }
  // views
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;

  public FragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field id 0 for defaultPage, which onFieldChange watches; slot 0
    // is the PullRefreshLayout root, stored as refreshLayout.
    super(bindingComponent, root, 1
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.garrilix.common.widget.PullRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    // Registers the included binding as a child, so it is rebound together with this one.
    setContainedBinding(this.defaultPage);
    this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer set dirtyFlags to all ones and replaces that value with
    // 0x8, so the first rebind pushes both variables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x8 matches both masks in executeBindings, so a full rebind pushes both values to the
          // child.
          dirtyFlags = 0x8L;
    }
    // The child is invalidated too; otherwise its views would keep their old bindings until one of
    // its own inputs changed.
    defaultPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending work here.
    if (defaultPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.taskViewModel == variableId) {
      setTaskViewModel((ApiResponse) variable);
    }
    else if (BR.pageState == variableId) {
      setPageState((RetryListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTaskViewModel(@Nullable ApiResponse taskViewModel) {
    this.taskViewModel = taskViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.taskViewModel);
    super.requestRebind();
  }
  @Override
  public void setPageState(@Nullable RetryListener pageState) {
    this.pageState = pageState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pageState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    defaultPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field id 0 is the included default page; any other id is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding DefaultPage, int fieldId) {
    // Only the child's BR.idGuessIdiomBinding property sets bit 0x1. Returning true makes
    // ViewDataBinding schedule a rebind, which runs executeBindingsOn for the child even though no
    // mask below tests 0x1.
    if (fieldId == BR.idGuessIdiomBinding) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and clearing under the lock means a setter running at the same time is
    // not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.garrilix.common.network.ApiResponse taskViewModel = this.taskViewModel;
    com.garrilix.common.network.RetryListener pageState = this.pageState;

    // Mask 0xc is pageState (0x4) or a full rebind (0x8); calling setPageState and
    // setTaskViewModel before one rebind gives flags 0x6, and since 0x6 & 0xc = 0x4 and 0x6 & 0xa
    // = 0x2, both branches run.
    if ((dirtyFlags & 0xcL) != 0) {
      this.defaultPage.setRetryListener(pageState);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.defaultPage.setApiResponse(taskViewModel);
    }
    // Runs the child's pending bindings every time, after the values above have been handed to it.
    executeBindingsOn(defaultPage);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): defaultPage
      flag 1 (0x2L): taskViewModel
      flag 2 (0x4L): pageState
      flag 3 (0x8L): null
    flag mapping end*/
}
