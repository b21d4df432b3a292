/*
 * Resolves the withdraw module's four dialog layouts to their binding classes. A resource layout
 * id is first turned into a local constant from 1 to 4. Then the root view's tag is compared with
 * the single tag string expected for that layout before the matching Impl is built. Ids from other
 * modules turn into 0 and return null, so the merged mapper moves on. getLayoutId goes the other
 * way, from tag to resource id. The two nested holders keep their tables in classes that are only
 * initialised on first use.
 */
package com.common.withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGWITHDRAWBINDPAY = 1;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 2;

  private static final int LAYOUT_DIALOGWITHDRAWTIP = 3;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESSNEW = 4;

  /**
   * SparseIntArray.get yields 0 for a missing key. That is why the local constants start at 1, so
   * that 0 can mean "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_bind_pay, LAYOUT_DIALOGWITHDRAWBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_tip, LAYOUT_DIALOGWITHDRAWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.withdraw.R.layout.dialog_withdraw_success_new, LAYOUT_DIALOGWITHDRAWSUCCESSNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_withdraw_tip gives 3, while a layout from another module gives 0
    // and falls straight through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this module owns must carry its tag on the root. A missing tag throws rather than
      // returning null, so no other mapper is tried for that view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWITHDRAWBINDPAY: {
          // The tag must match exactly. Any other string, including one that names a different
          // layout, throws IllegalArgumentException.
          if ("layout/dialog_withdraw_bind_pay_0".equals(tag)) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWTIP: {
          if ("layout/dialog_withdraw_tip_0".equals(tag)) {
            return new DialogWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESSNEW: {
          if ("layout/dialog_withdraw_success_new_0".equals(tag)) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. There is no case that builds a binding here, so once
    // the tag check passes the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_withdraw_tip_0" returns R.layout.dialog_withdraw_tip, while
    // "layout/other_0" is not in the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 resolves, to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The merged mapper registers these dependencies as well and skips any mapper class it already
    // holds. Listing the base adapters mapper in several modules therefore adds it only once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys mirror the tag strings checked in getDataBinder. A new layout needs an entry
      // here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a switch case, or its binding cannot be
      // found.
      sKeys.put("layout/dialog_withdraw_bind_pay_0", com.common.withdraw.R.layout.dialog_withdraw_bind_pay);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", com.common.withdraw.R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/dialog_withdraw_tip_0", com.common.withdraw.R.layout.dialog_withdraw_tip);
      sKeys.put("layout/dialog_withdraw_success_new_0", com.common.withdraw.R.layout.dialog_withdraw_success_new);
    }
  }
}
