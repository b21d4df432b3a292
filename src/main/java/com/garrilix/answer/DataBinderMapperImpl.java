/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns an R.layout id into
 * a dense local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding class; layouts
 * absent from the table yield null. getLayoutId runs the other way, from tag string to R.layout
 * id, and convertBrIdToString turns a variable id into its name, while collectDependencies names
 * the mappers of other modules. All tables are filled once in static initializers and only read
 * afterwards, so the tables and the switch must stay in step.
 */
package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.ActivityWebBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerResultBindingImpl;
import com.garrilix.answer.databinding.DialogChallengeWithdrawBindingImpl;
import com.garrilix.answer.databinding.DialogEnergyOverBindingImpl;
import com.garrilix.answer.databinding.DialogFillReceiverInfoBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.DialogPassWithdrawCashTaskBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.ItemAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.ItemAnswerQySignInBindingImpl;
import com.garrilix.answer.databinding.ItemGameTaskBindingImpl;
import com.garrilix.answer.databinding.ItemRankBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl;
import com.garrilix.answer.databinding.LayoutWebTitleBarBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarAnswerBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; each override below answers one kind of
 * lookup, and the class holds no instance fields, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 32 without gaps; each must stay above zero because
   * getDataBinder treats a lookup result of 0 as a layout this module does not handle. They are
   * private labels for the switch and are unrelated to the R.layout values.
   */
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_DIALOGANSWERHOMESIGNIN = 2;

  private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 3;

  private static final int LAYOUT_DIALOGANSWERRESULT = 4;

  private static final int LAYOUT_DIALOGCHALLENGEWITHDRAW = 5;

  private static final int LAYOUT_DIALOGENERGYOVER = 6;

  private static final int LAYOUT_DIALOGFILLRECEIVERINFO = 7;

  private static final int LAYOUT_DIALOGGAMETASK = 8;

  private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 9;

  private static final int LAYOUT_DIALOGPASSWITHDRAWCASHTASK = 10;

  private static final int LAYOUT_DIALOGRANK = 11;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 12;

  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 13;

  private static final int LAYOUT_DIALOGSETUP = 14;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 15;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 16;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 17;

  private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 18;

  private static final int LAYOUT_FRAGMENTANSWERQY = 19;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 20;

  private static final int LAYOUT_FRAMENTANSWERHOME = 21;

  private static final int LAYOUT_ITEMANSWERHOMESIGNIN = 22;

  private static final int LAYOUT_ITEMANSWERQYSIGNIN = 23;

  private static final int LAYOUT_ITEMGAMETASK = 24;

  private static final int LAYOUT_ITEMRANK = 25;

  private static final int LAYOUT_ITEMROLLINGINFO = 26;

  private static final int LAYOUT_ITEMROLLINGINFODIALOG = 27;

  private static final int LAYOUT_ITEMWITHDRAWTASK = 28;

  private static final int LAYOUT_VIEWBOTTOMPROGRESSBAR = 29;

  private static final int LAYOUT_VIEWHOMETOPBAR = 30;

  private static final int LAYOUT_VIEWHOMETOPBARANSWER = 31;

  /**
   * Numbered last although its name sorts earlier; the numbering order has no effect, since each
   * number is used only as a switch label and just has to be unique and positive.
   */
  private static final int LAYOUT_LAYOUTWEBTITLEBAR = 32;

  /**
   * Maps each R.layout id to its local number. SparseIntArray.get returns 0 for a missing key,
   * which is why 0 is never used as a local number. The capacity of 31 is only a starting size;
   * the array grows to hold the 32 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once at class initialisation, before any lookup. Each resource id appears once; a
    // second put for the same key would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_home_sign_in, LAYOUT_DIALOGANSWERHOMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_qy_sign_in, LAYOUT_DIALOGANSWERQYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_result, LAYOUT_DIALOGANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_challenge_withdraw, LAYOUT_DIALOGCHALLENGEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_energy_over, LAYOUT_DIALOGENERGYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fill_receiver_info, LAYOUT_DIALOGFILLRECEIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_withdraw_cash_task, LAYOUT_DIALOGPASSWITHDRAWCASHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_home_sign_in, LAYOUT_ITEMANSWERHOMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_qy_sign_in, LAYOUT_ITEMANSWERQYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_task, LAYOUT_ITEMGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info_dialog, LAYOUT_ITEMROLLINGINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_task, LAYOUT_ITEMWITHDRAWTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_progress_bar, LAYOUT_VIEWBOTTOMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_bar, LAYOUT_VIEWHOMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_bar_answer, LAYOUT_VIEWHOMETOPBARANSWER);
    // Every local number from 1 to 32 gets exactly one entry here, and each also has a case in
    // getDataBinder; a new layout needs both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_title_bar, LAYOUT_LAYOUTWEBTITLEBAR);
  }

  /**
   * Builds a fresh list on every call, holding the mappers of the five library modules so that
   * their layouts can be looked up as well; the capacity of 5 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. Example: a view inflated from dialog_rank arrives
   * with layoutId R.layout.dialog_rank, which the table turns into 11; the tag check then requires
   * "layout/dialog_rank_0" before DialogRankBindingImpl is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results belong to this module; a 0 from an unknown id skips straight to
    // returning null without touching the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in this table, so views of other
      // layouts are not required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss: the method throws instead
        // of returning null, unlike the unknown-layout path.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string ending in "_0" and throws
      // IllegalArgumentException naming the received tag on any mismatch, including a tag that is
      // not a String, because equals on a String literal is false for other types.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERHOMESIGNIN: {
          if ("layout/dialog_answer_home_sign_in_0".equals(tag)) {
            return new DialogAnswerHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERQYSIGNIN: {
          if ("layout/dialog_answer_qy_sign_in_0".equals(tag)) {
            return new DialogAnswerQySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_qy_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERRESULT: {
          if ("layout/dialog_answer_result_0".equals(tag)) {
            return new DialogAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHALLENGEWITHDRAW: {
          if ("layout/dialog_challenge_withdraw_0".equals(tag)) {
            return new DialogChallengeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_challenge_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENERGYOVER: {
          if ("layout/dialog_energy_over_0".equals(tag)) {
            return new DialogEnergyOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_energy_over is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILLRECEIVERINFO: {
          if ("layout/dialog_fill_receiver_info_0".equals(tag)) {
            return new DialogFillReceiverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fill_receiver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
          if ("layout/dialog_limited_time_activity_0".equals(tag)) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWITHDRAWCASHTASK: {
          if ("layout/dialog_pass_withdraw_cash_task_0".equals(tag)) {
            return new DialogPassWithdrawCashTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_withdraw_cash_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new DialogSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETUP: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new DialogSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new DialogTaskWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWACCOUNT: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new DialogWithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERLOTTERY: {
          if ("layout/fragment_answer_lottery_0".equals(tag)) {
            return new FragmentAnswerLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERHOMESIGNIN: {
          if ("layout/item_answer_home_sign_in_0".equals(tag)) {
            return new ItemAnswerHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERQYSIGNIN: {
          if ("layout/item_answer_qy_sign_in_0".equals(tag)) {
            return new ItemAnswerQySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_qy_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETASK: {
          if ("layout/item_game_task_0".equals(tag)) {
            return new ItemGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFODIALOG: {
          if ("layout/item_rolling_info_dialog_0".equals(tag)) {
            return new ItemRollingInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASK: {
          if ("layout/item_withdraw_task_0".equals(tag)) {
            return new ItemWithdrawTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMPROGRESSBAR: {
          if ("layout/view_bottom_progress_bar_0".equals(tag)) {
            return new ViewBottomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETOPBAR: {
          if ("layout/view_home_top_bar_0".equals(tag)) {
            return new ViewHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETOPBARANSWER: {
          if ("layout/view_home_top_bar_answer_0".equals(tag)) {
            return new ViewHomeTopBarAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBTITLEBAR: {
          if ("layout/layout_web_title_bar_0".equals(tag)) {
            return new LayoutWebTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every positive
    // local number has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts given as several root views. A null or empty array gives null; otherwise
   * only the first view's tag is checked, and even for a known layout with a tagged first view the
   * method returns null, as no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view form: a known layout with an untagged first view throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. Example: "layout/item_rank_0" yields
   * R.layout.item_rank, while a null tag or any string not in the table yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so the map is built
    // only once a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null Integer means the tag is unknown; it is checked before unboxing, which would
    // otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id. Example: 4 gives "errorDes";
   * SparseArray.get returns null for absent keys, so any id outside 0 to 14 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is filled only on the first call to convertBrIdToString. Ids 0 to 14
   * are dense and each name appears once, with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int, so no boxing is needed on lookup; the capacity of 15 matches the 15 entries
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      sKeys.put(8, "item");
      sKeys.put(9, "resource");
      sKeys.put(10, "seeVideo");
      sKeys.put(11, "type");
      sKeys.put(12, "userRankBean");
      sKeys.put(13, "vm");
      sKeys.put(14, "withdrawWay");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialised on first use like
   * InnerBrLookup. It lists the same 32 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead
   * of resource id; the initial capacity of 31 is only a hint, as the HashMap resizes while
   * entries are added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag must match, character for character, the string the matching getDataBinder case
      // compares against, or a tag could resolve here yet be rejected there. Adding a layout means
      // adding a local number, a lookup entry, a switch case and a line here.
      sKeys.put("layout/activity_web_0", com.garrilix.answer.R.layout.activity_web);
      sKeys.put("layout/dialog_answer_home_sign_in_0", com.garrilix.answer.R.layout.dialog_answer_home_sign_in);
      sKeys.put("layout/dialog_answer_qy_sign_in_0", com.garrilix.answer.R.layout.dialog_answer_qy_sign_in);
      sKeys.put("layout/dialog_answer_result_0", com.garrilix.answer.R.layout.dialog_answer_result);
      sKeys.put("layout/dialog_challenge_withdraw_0", com.garrilix.answer.R.layout.dialog_challenge_withdraw);
      sKeys.put("layout/dialog_energy_over_0", com.garrilix.answer.R.layout.dialog_energy_over);
      sKeys.put("layout/dialog_fill_receiver_info_0", com.garrilix.answer.R.layout.dialog_fill_receiver_info);
      sKeys.put("layout/dialog_game_task_0", com.garrilix.answer.R.layout.dialog_game_task);
      sKeys.put("layout/dialog_limited_time_activity_0", com.garrilix.answer.R.layout.dialog_limited_time_activity);
      sKeys.put("layout/dialog_pass_withdraw_cash_task_0", com.garrilix.answer.R.layout.dialog_pass_withdraw_cash_task);
      sKeys.put("layout/dialog_rank_0", com.garrilix.answer.R.layout.dialog_rank);
      sKeys.put("layout/dialog_security_verification_0", com.garrilix.answer.R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_select_withdraw_way_0", com.garrilix.answer.R.layout.dialog_select_withdraw_way);
      sKeys.put("layout/dialog_setup_0", com.garrilix.answer.R.layout.dialog_setup);
      sKeys.put("layout/dialog_task_withdraw_success_0", com.garrilix.answer.R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", com.garrilix.answer.R.layout.dialog_withdraw_account);
      sKeys.put("layout/dialog_withdraw_success_0", com.garrilix.answer.R.layout.dialog_withdraw_success);
      sKeys.put("layout/fragment_answer_lottery_0", com.garrilix.answer.R.layout.fragment_answer_lottery);
      sKeys.put("layout/fragment_answer_qy_0", com.garrilix.answer.R.layout.fragment_answer_qy);
      sKeys.put("layout/fragment_user_wallet_0", com.garrilix.answer.R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", com.garrilix.answer.R.layout.frament_answer_home);
      sKeys.put("layout/item_answer_home_sign_in_0", com.garrilix.answer.R.layout.item_answer_home_sign_in);
      sKeys.put("layout/item_answer_qy_sign_in_0", com.garrilix.answer.R.layout.item_answer_qy_sign_in);
      sKeys.put("layout/item_game_task_0", com.garrilix.answer.R.layout.item_game_task);
      sKeys.put("layout/item_rank_0", com.garrilix.answer.R.layout.item_rank);
      sKeys.put("layout/item_rolling_info_0", com.garrilix.answer.R.layout.item_rolling_info);
      sKeys.put("layout/item_rolling_info_dialog_0", com.garrilix.answer.R.layout.item_rolling_info_dialog);
      sKeys.put("layout/item_withdraw_task_0", com.garrilix.answer.R.layout.item_withdraw_task);
      sKeys.put("layout/view_bottom_progress_bar_0", com.garrilix.answer.R.layout.view_bottom_progress_bar);
      sKeys.put("layout/view_home_top_bar_0", com.garrilix.answer.R.layout.view_home_top_bar);
      sKeys.put("layout/view_home_top_bar_answer_0", com.garrilix.answer.R.layout.view_home_top_bar_answer);
      sKeys.put("layout/layout_web_title_bar_0", com.garrilix.answer.R.layout.layout_web_title_bar);
    }
  }
}
