/*
 * Maps this module's layout resources to their binding classes for the Android data binding
 * library. A layout id is first turned into a dense index by layoutIdToIndex; the view's tag is
 * then checked against the expected "layout/<name>_0" string for that index, and the matching
 * binding class is built only when the tag matches. getLayoutId runs the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup. convertBrIdToString turns binding variable
 * ids into names through InnerBrLookup. collectDependencies names the mappers of seven other
 * modules, which the library may consult as well.
 */
package com.ralrolio.common_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.databinding.DialogBaiMoneyOverBindingImpl;
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineLotteryAnimBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedActivityFinishBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedAdResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCountConsumeFinishBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedDiffCoinResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainCheckBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainFirstBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainOpenedBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedFallContinueBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedResultDiffMoneyBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitFirstWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBindingImpl;
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainBindingImpl;
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainFallingBindingImpl;
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainSignBindingImpl;
import com.ralrolio.common_business.databinding.ItemNineLotteryGridBindingImpl;
import com.ralrolio.common_business.databinding.ItemNineLotteryZfbGridBindingImpl;
import com.ralrolio.common_business.databinding.ItemRedTaskBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates an R.layout id into a case number from 1 to 28 for the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a key that was never put, so 0 is reserved to mean "not a
   * layout of this module" and every real index starts at 1. The initial capacity of 28 equals the
   * number of entries put below, so the array does not have to grow during class initialization.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(28);

  static {
    // Each static block runs once, in the order written, when the class is initialized, and adds
    // one layout with its own index. Every index used here also needs a case in getDataBinder, and
    // the layout's tag string needs a key in InnerLayoutIdLookup. A layout added in only one of
    // these three places is not resolved by the others. Indices must stay unique: a repeated index
    // would route two layouts into the same case, where the tag check rejects one of them.
    layoutIdToIndex.put(R.layout.dialog_bai_money_over, 1);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_new_two_withdraw_success_common, 2);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_nine_lottery_anim, 3);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_nine_lottery_close, 4);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_nine_withdraw_success, 5);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_activity_finish, 6);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_ad_result, 7);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_ad_withdraw_result, 8);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_coin_finish_result, 9);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_coin_result, 10);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_count_consume_finish, 11);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_diff_coin_result, 12);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_envelop_rain_check, 13);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_envelop_rain_first, 14);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_envelop_rain_opened, 15);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_fall_continue, 16);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_result_diff_money, 17);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_wait_first_withdraw, 18);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_wait_withdraw, 19);
  }

  static {
    layoutIdToIndex.put(R.layout.dialog_red_withdraw, 20);
  }

  static {
    layoutIdToIndex.put(R.layout.fragment_nine_lottery, 21);
  }

  static {
    layoutIdToIndex.put(R.layout.fragment_nine_lottery_zfb, 22);
  }

  static {
    layoutIdToIndex.put(R.layout.fragment_red_envelop_rain, 23);
  }

  static {
    layoutIdToIndex.put(R.layout.fragment_red_envelop_rain_falling, 24);
  }

  static {
    layoutIdToIndex.put(R.layout.fragment_red_envelop_rain_sign, 25);
  }

  static {
    layoutIdToIndex.put(R.layout.item_nine_lottery_grid, 26);
  }

  static {
    layoutIdToIndex.put(R.layout.item_nine_lottery_zfb_grid, 27);
  }

  static {
    // This last entry, index 28, matches both the capacity given to layoutIdToIndex and the size
    // hint of InnerLayoutIdLookup.
    layoutIdToIndex.put(R.layout.item_red_task, 28);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call, sized for the seven mappers added below. Each entry is a
    // new mapper instance from another package, which the data binding library can ask about
    // layouts and variable ids that this mapper does not know. The returned list keeps the order
    // of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.brivalio.pay.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Receives a layout id and the inflated root view. Each successful call returns a new binding
   * instance for that view; a call for a layout this module does not register returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 from the sparse array. It skips the whole block, and
    // the method returns null instead of throwing, which leaves the layout to another mapper.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view's tag is what confirms which layout was inflated. Without a tag there is nothing
      // to check the layout id against, so the call fails with a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and builds one binding class. The check uses
      // String.equals on the tag, so anything but that exact text ends in an
      // IllegalArgumentException naming the layout and the received tag. That includes a tag that
      // is not a String and a tag belonging to a different layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_bai_money_over_0".equals(tag)) {
            return new DialogBaiMoneyOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bai_money_over is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_new_two_withdraw_success_common_0".equals(tag)) {
            return new DialogNewTwoWithdrawSuccessCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_two_withdraw_success_common is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_nine_lottery_anim_0".equals(tag)) {
            return new DialogNineLotteryAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_anim is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_nine_lottery_close_0".equals(tag)) {
            return new DialogNineLotteryCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_close is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_nine_withdraw_success_0".equals(tag)) {
            return new DialogNineWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_withdraw_success is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_red_activity_finish_0".equals(tag)) {
            return new DialogRedActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_activity_finish is invalid. Received: " + tag);
        }
        case  7: {
          // Example: a call with R.layout.dialog_red_ad_result finds index 7 in layoutIdToIndex
          // and reaches this case. It returns a DialogRedAdResultBindingImpl only if the view's
          // tag is "layout/dialog_red_ad_result_0"; a tag such as "layout/dialog_red_ad_result_1"
          // is rejected by the throw below.
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new DialogRedAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_red_ad_withdraw_result_0".equals(tag)) {
            return new DialogRedAdWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_withdraw_result is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_red_coin_finish_result_0".equals(tag)) {
            return new DialogRedCoinFinishResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_finish_result is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_red_coin_result_0".equals(tag)) {
            return new DialogRedCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_red_count_consume_finish_0".equals(tag)) {
            return new DialogRedCountConsumeFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_count_consume_finish is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_red_diff_coin_result_0".equals(tag)) {
            return new DialogRedDiffCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_diff_coin_result is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_red_envelop_rain_check_0".equals(tag)) {
            return new DialogRedEnvelopRainCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_check is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_red_envelop_rain_first_0".equals(tag)) {
            return new DialogRedEnvelopRainFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_first is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/dialog_red_envelop_rain_opened_0".equals(tag)) {
            return new DialogRedEnvelopRainOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_opened is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/dialog_red_fall_continue_0".equals(tag)) {
            return new DialogRedFallContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_continue is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/dialog_red_result_diff_money_0".equals(tag)) {
            return new DialogRedResultDiffMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_result_diff_money is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/dialog_red_wait_first_withdraw_0".equals(tag)) {
            return new DialogRedWaitFirstWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_first_withdraw is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/dialog_red_wait_withdraw_0".equals(tag)) {
            return new DialogRedWaitWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_withdraw is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/dialog_red_withdraw_0".equals(tag)) {
            return new DialogRedWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_withdraw is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_nine_lottery_zfb_0".equals(tag)) {
            return new FragmentNineLotteryZfbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery_zfb is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_red_envelop_rain_0".equals(tag)) {
            return new FragmentRedEnvelopRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_red_envelop_rain_falling_0".equals(tag)) {
            return new FragmentRedEnvelopRainFallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_falling is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_red_envelop_rain_sign_0".equals(tag)) {
            return new FragmentRedEnvelopRainSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_sign is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_nine_lottery_zfb_grid_0".equals(tag)) {
            return new ItemNineLotteryZfbGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_zfb_grid is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_red_task_0".equals(tag)) {
            return new ItemRedTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_task is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry in layoutIdToIndex, since every case in the switch
    // either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value returned for an unknown tag, without
    // consulting the map.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its static initializer on first use, so the
    // map is built only when a tag is first looked up. Example: "layout/item_red_task_0" yields
    // R.layout.item_red_task, while a string that was never put, such as a tag from another
    // module, yields null and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an absent key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so the method returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; this method does not examine the other views in the
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a registered layout whose first view carries a tag falls
      // through to the null return. A registered layout whose first view has no tag still throws
      // above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so ids outside 0 to 7 produce
    // null instead of an exception. Example: 3 gives "controller" and 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the data binding variable ids. The array sits in a nested class so that it
   * is filled only when convertBrIdToString first touches it. Id 0 maps to "_all", and ids 1 to 7
   * follow the variable names in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDescription");
      sKeys.put(5, "mWithdrawWay");
      sKeys.put(6, "resource");
      sKeys.put(7, "type");
    }
  }

  /**
   * Reverse index from tag string to R.layout id, used by getLayoutId and filled lazily like
   * InnerBrLookup. Its keys are the same strings the switch in getDataBinder compares against. A
   * tag changed in one place must be changed in the other, or the two directions stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 28 passed here is only a size hint matching the number of keys. HashMap rounds it up to
     * a table size and may still resize as the keys are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/dialog_bai_money_over_0", com.ralrolio.common_business.R.layout.dialog_bai_money_over);
      sKeys.put("layout/dialog_new_two_withdraw_success_common_0", com.ralrolio.common_business.R.layout.dialog_new_two_withdraw_success_common);
      sKeys.put("layout/dialog_nine_lottery_anim_0", com.ralrolio.common_business.R.layout.dialog_nine_lottery_anim);
      sKeys.put("layout/dialog_nine_lottery_close_0", com.ralrolio.common_business.R.layout.dialog_nine_lottery_close);
      sKeys.put("layout/dialog_nine_withdraw_success_0", com.ralrolio.common_business.R.layout.dialog_nine_withdraw_success);
      sKeys.put("layout/dialog_red_activity_finish_0", com.ralrolio.common_business.R.layout.dialog_red_activity_finish);
      sKeys.put("layout/dialog_red_ad_result_0", com.ralrolio.common_business.R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_ad_withdraw_result_0", com.ralrolio.common_business.R.layout.dialog_red_ad_withdraw_result);
      sKeys.put("layout/dialog_red_coin_finish_result_0", com.ralrolio.common_business.R.layout.dialog_red_coin_finish_result);
      sKeys.put("layout/dialog_red_coin_result_0", com.ralrolio.common_business.R.layout.dialog_red_coin_result);
      sKeys.put("layout/dialog_red_count_consume_finish_0", com.ralrolio.common_business.R.layout.dialog_red_count_consume_finish);
      sKeys.put("layout/dialog_red_diff_coin_result_0", com.ralrolio.common_business.R.layout.dialog_red_diff_coin_result);
      sKeys.put("layout/dialog_red_envelop_rain_check_0", com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_check);
      sKeys.put("layout/dialog_red_envelop_rain_first_0", com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_first);
      sKeys.put("layout/dialog_red_envelop_rain_opened_0", com.ralrolio.common_business.R.layout.dialog_red_envelop_rain_opened);
      sKeys.put("layout/dialog_red_fall_continue_0", com.ralrolio.common_business.R.layout.dialog_red_fall_continue);
      sKeys.put("layout/dialog_red_result_diff_money_0", com.ralrolio.common_business.R.layout.dialog_red_result_diff_money);
      sKeys.put("layout/dialog_red_wait_first_withdraw_0", com.ralrolio.common_business.R.layout.dialog_red_wait_first_withdraw);
      sKeys.put("layout/dialog_red_wait_withdraw_0", com.ralrolio.common_business.R.layout.dialog_red_wait_withdraw);
      sKeys.put("layout/dialog_red_withdraw_0", com.ralrolio.common_business.R.layout.dialog_red_withdraw);
      sKeys.put("layout/fragment_nine_lottery_0", com.ralrolio.common_business.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_nine_lottery_zfb_0", com.ralrolio.common_business.R.layout.fragment_nine_lottery_zfb);
      sKeys.put("layout/fragment_red_envelop_rain_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain);
      sKeys.put("layout/fragment_red_envelop_rain_falling_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_falling);
      sKeys.put("layout/fragment_red_envelop_rain_sign_0", com.ralrolio.common_business.R.layout.fragment_red_envelop_rain_sign);
      sKeys.put("layout/item_nine_lottery_grid_0", com.ralrolio.common_business.R.layout.item_nine_lottery_grid);
      sKeys.put("layout/item_nine_lottery_zfb_grid_0", com.ralrolio.common_business.R.layout.item_nine_lottery_zfb_grid);
      sKeys.put("layout/item_red_task_0", com.ralrolio.common_business.R.layout.item_red_task);
    }
  }
}
