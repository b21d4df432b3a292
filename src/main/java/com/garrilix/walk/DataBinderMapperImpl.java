/*
 * Lets the data binding runtime turn this module's layouts into their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local number. A switch
 * on that number then checks the root view's tag against the one expected string and builds the
 * matching BindingImpl. Layouts not in the table give null, and the runtime can then try the
 * mappers from collectDependencies. InnerLayoutIdLookup works the opposite way, tag to layout id,
 * and InnerBrLookup turns variable ids into names; all three tables and the switch change together
 * when a layout or variable is added.
 */
package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.ChatAdLeftViewBindingImpl;
import com.garrilix.walk.databinding.ChatLuckyTextLeftViewBindingImpl;
import com.garrilix.walk.databinding.DialogEnterAccountBindingImpl;
import com.garrilix.walk.databinding.DialogHomeFloatBindingImpl;
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultAdBindingImpl;
import com.garrilix.walk.databinding.DialogRedHomeBindingImpl;
import com.garrilix.walk.databinding.DialogRewardAccountBindingImpl;
import com.garrilix.walk.databinding.DialogRichWithdrawRedBindingImpl;
import com.garrilix.walk.databinding.FragmentNewDrawVideoBindingImpl;
import com.garrilix.walk.databinding.FragmentRedHomeBindingImpl;
import com.garrilix.walk.databinding.FragmentRichManBindingImpl;
import com.garrilix.walk.databinding.FragmentTaskBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;
import com.garrilix.walk.databinding.ItemTwoSignIn0BindingImpl;
import com.garrilix.walk.databinding.ItemTwoSignIn1BindingImpl;
import com.garrilix.walk.databinding.LayoutTopRewardBindingImpl;
import com.garrilix.walk.databinding.RedRewardResultItemBindingImpl;
import com.garrilix.walk.databinding.SplashViewLayoutBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperListBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperDetailBindingImpl;
import com.garrilix.walk.databinding.MainChargeItemLayoutBindingImpl;
import com.garrilix.walk.databinding.ActivityReportWebBindingImpl;
import com.garrilix.walk.databinding.ItemDialogHomeFloatBindingImpl;
import com.garrilix.walk.databinding.DialogExitAppRedBindingImpl;
import com.garrilix.walk.databinding.DialogGoldRedBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.ItemDailyTaskBindingImpl;
import com.garrilix.walk.databinding.DialogBindPayTypeBindingImpl;
import com.garrilix.walk.databinding.DialogConfirmSignInBindingImpl;
import com.garrilix.walk.databinding.DialogConfirmWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogTwoNewerSignInBindingImpl;
import com.garrilix.walk.databinding.DialogNewerSignInBindingImpl;
import com.garrilix.walk.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.walk.databinding.DialogRichWithdrawRed2BindingImpl;
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBindingImpl;
import com.garrilix.walk.databinding.FragmentRedRewardResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers used only inside this class. Any distinct positive values work, because 0 is
   * what INTERNAL_LAYOUT_ID_LOOKUP.get returns for a layout it does not hold; the numbers follow
   * no import or name order, as activity_login at 20 shows.
   */
  private static final int LAYOUT_CHATADLEFTVIEW = 1;

  private static final int LAYOUT_CHATLUCKYTEXTLEFTVIEW = 2;

  private static final int LAYOUT_DIALOGENTERACCOUNT = 3;

  private static final int LAYOUT_DIALOGHOMEFLOAT = 4;

  private static final int LAYOUT_DIALOGREDFALLRESULT = 5;

  private static final int LAYOUT_DIALOGREDFALLRESULTAD = 6;

  private static final int LAYOUT_DIALOGREDHOME = 7;

  private static final int LAYOUT_DIALOGREWARDACCOUNT = 8;

  private static final int LAYOUT_DIALOGRICHWITHDRAWRED = 9;

  /**
   * Each constant must appear once as a put value and once as a case label. A put without a case
   * gives null after the tag check, and a case without a put is never reached.
   */
  private static final int LAYOUT_FRAGMENTNEWDRAWVIDEO = 10;

  private static final int LAYOUT_FRAGMENTREDHOME = 11;

  private static final int LAYOUT_FRAGMENTRICHMAN = 12;

  private static final int LAYOUT_FRAGMENTTASK = 13;

  private static final int LAYOUT_ITEMAPPFLOW = 14;

  private static final int LAYOUT_ITEMTWOSIGNIN0 = 15;

  private static final int LAYOUT_ITEMTWOSIGNIN1 = 16;

  private static final int LAYOUT_LAYOUTTOPREWARD = 17;

  private static final int LAYOUT_REDREWARDRESULTITEM = 18;

  private static final int LAYOUT_SPLASHVIEWLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 21;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 22;

  private static final int LAYOUT_MAINCHARGEITEMLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYREPORTWEB = 24;

  private static final int LAYOUT_ITEMDIALOGHOMEFLOAT = 25;

  private static final int LAYOUT_DIALOGEXITAPPRED = 26;

  private static final int LAYOUT_DIALOGGOLDRED = 27;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 28;

  private static final int LAYOUT_ITEMDAILYTASK = 29;

  /**
   * dialog_home_rta_withdraw is 30 although its import comes early in the list; only distinctness
   * matters.
   */
  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 30;

  private static final int LAYOUT_DIALOGBINDPAYTYPE = 31;

  private static final int LAYOUT_DIALOGCONFIRMSIGNIN = 32;

  private static final int LAYOUT_DIALOGCONFIRMWITHDRAW = 33;

  private static final int LAYOUT_DIALOGTWONEWERSIGNIN = 34;

  private static final int LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS = 35;

  private static final int LAYOUT_DIALOGNEWWITHDRAWSUCCESS = 36;

  private static final int LAYOUT_DIALOGNEWERSIGNIN = 37;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 38;

  /**
   * dialog_rich_withdraw_red2 is a layout of its own, number 39, separate from
   * dialog_rich_withdraw_red at 9; the two differ both in R.layout id and in tag.
   */
  private static final int LAYOUT_DIALOGRICHWITHDRAWRED2 = 39;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALL = 40;

  /**
   * 41 is the highest number; a new layout takes 42 and needs a put here, a case below and a tag
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTREDREWARDRESULT = 41;

  /**
   * Keyed by R.layout ids, which are large and not contiguous, so a sparse map stands in for an
   * indexed array; the constructor argument is only a starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Filled once when the class loads, before any getDataBinder call; each put pairs an R.layout
    // id with its local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.chat_ad_left_view, LAYOUT_CHATADLEFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.chat_lucky_text_left_view, LAYOUT_CHATLUCKYTEXTLEFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_enter_account, LAYOUT_DIALOGENTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_float, LAYOUT_DIALOGHOMEFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_result, LAYOUT_DIALOGREDFALLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_result_ad, LAYOUT_DIALOGREDFALLRESULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_home, LAYOUT_DIALOGREDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_reward_account, LAYOUT_DIALOGREWARDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_rich_withdraw_red, LAYOUT_DIALOGRICHWITHDRAWRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_new_draw_video, LAYOUT_FRAGMENTNEWDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_home, LAYOUT_FRAGMENTREDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_rich_man, LAYOUT_FRAGMENTRICHMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    // item_two_sign_in_0 already ends in a digit; its root tag adds _0 after that, giving
    // item_two_sign_in_0_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_two_sign_in_0, LAYOUT_ITEMTWOSIGNIN0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_two_sign_in_1, LAYOUT_ITEMTWOSIGNIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.layout_top_reward, LAYOUT_LAYOUTTOPREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.red_reward_result_item, LAYOUT_REDREWARDRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.main_charge_item_layout, LAYOUT_MAINCHARGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.activity_report_web, LAYOUT_ACTIVITYREPORTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_dialog_home_float, LAYOUT_ITEMDIALOGHOMEFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_exit_app_red, LAYOUT_DIALOGEXITAPPRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_gold_red, LAYOUT_DIALOGGOLDRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_daily_task, LAYOUT_ITEMDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_bind_pay_type, LAYOUT_DIALOGBINDPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_confirm_sign_in, LAYOUT_DIALOGCONFIRMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_confirm_withdraw, LAYOUT_DIALOGCONFIRMWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_two_newer_sign_in, LAYOUT_DIALOGTWONEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_new_two_withdraw_success, LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_new_withdraw_success, LAYOUT_DIALOGNEWWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_rich_withdraw_red2, LAYOUT_DIALOGRICHWITHDRAWRED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_envelop_rain_fall, LAYOUT_FRAGMENTREDENVELOPRAINFALL);
    // Forty-one entries in all, one for each local number from 1 to 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_reward_result, LAYOUT_FRAGMENTREDREWARDRESULT);
  }

  /**
   * Called with a root view and its R.layout id; each call builds a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_task gives 13, and the switch builds FragmentTaskBindingImpl; a
    // layout from another module gives 0, and the method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read only for layouts this class knows; it marks which layout file the
      // view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag ends in this exception rather than in null, so the
        // caller does not go on as if the layout were unknown.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts one exact tag string; any other tag for this layout throws
        // IllegalArgumentException instead of returning null.
        case  LAYOUT_CHATADLEFTVIEW: {
          // equals is called on the constant, so a tag that is not a String fails the match and
          // reaches the throw.
          if ("layout/chat_ad_left_view_0".equals(tag)) {
            return new ChatAdLeftViewBindingImpl(component, view);
          }
          // The message carries the tag actually found, which names the layout the view really
          // came from.
          throw new IllegalArgumentException("The tag for chat_ad_left_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLUCKYTEXTLEFTVIEW: {
          if ("layout/chat_lucky_text_left_view_0".equals(tag)) {
            return new ChatLuckyTextLeftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_lucky_text_left_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTERACCOUNT: {
          if ("layout/dialog_enter_account_0".equals(tag)) {
            return new DialogEnterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEFLOAT: {
          if ("layout/dialog_home_float_0".equals(tag)) {
            return new DialogHomeFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_float is invalid. Received: " + tag);
        }
        // The tag must end in result_0, so the tag of the _ad layout, dialog_red_fall_result_ad_0,
        // fails here.
        case  LAYOUT_DIALOGREDFALLRESULT: {
          if ("layout/dialog_red_fall_result_0".equals(tag)) {
            return new DialogRedFallResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLRESULTAD: {
          if ("layout/dialog_red_fall_result_ad_0".equals(tag)) {
            return new DialogRedFallResultAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_result_ad is invalid. Received: " + tag);
        }
        // dialog_red_home and fragment_red_home are different layouts, numbers 7 and 11; the
        // dialog_ and fragment_ prefixes keep their tags from matching each other.
        case  LAYOUT_DIALOGREDHOME: {
          if ("layout/dialog_red_home_0".equals(tag)) {
            return new DialogRedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDACCOUNT: {
          if ("layout/dialog_reward_account_0".equals(tag)) {
            return new DialogRewardAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRICHWITHDRAWRED: {
          if ("layout/dialog_rich_withdraw_red_0".equals(tag)) {
            return new DialogRichWithdrawRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rich_withdraw_red is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDRAWVIDEO: {
          if ("layout/fragment_new_draw_video_0".equals(tag)) {
            return new FragmentNewDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDHOME: {
          if ("layout/fragment_red_home_0".equals(tag)) {
            return new FragmentRedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICHMAN: {
          if ("layout/fragment_rich_man_0".equals(tag)) {
            return new FragmentRichManBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_man is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if ("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        // Tag layout/item_two_sign_in_0_0 is the layout name, which itself ends in _0, followed by
        // the usual _0.
        case  LAYOUT_ITEMTWOSIGNIN0: {
          if ("layout/item_two_sign_in_0_0".equals(tag)) {
            return new ItemTwoSignIn0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_sign_in_0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOSIGNIN1: {
          if ("layout/item_two_sign_in_1_0".equals(tag)) {
            return new ItemTwoSignIn1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_sign_in_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPREWARD: {
          if ("layout/layout_top_reward_0".equals(tag)) {
            return new LayoutTopRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_REDREWARDRESULTITEM: {
          if ("layout/red_reward_result_item_0".equals(tag)) {
            return new RedRewardResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_reward_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if ("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new FragmentWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERDETAIL: {
          if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
            return new FragmentWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCHARGEITEMLAYOUT: {
          if ("layout/main_charge_item_layout_0".equals(tag)) {
            return new MainChargeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_charge_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTWEB: {
          if ("layout/activity_report_web_0".equals(tag)) {
            return new ActivityReportWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_web is invalid. Received: " + tag);
        }
        // item_dialog_home_float, number 25, is not dialog_home_float at 4; a view tagged
        // layout/dialog_home_float_0 throws here.
        case  LAYOUT_ITEMDIALOGHOMEFLOAT: {
          if ("layout/item_dialog_home_float_0".equals(tag)) {
            return new ItemDialogHomeFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_home_float is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPPRED: {
          if ("layout/dialog_exit_app_red_0".equals(tag)) {
            return new DialogExitAppRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDRED: {
          if ("layout/dialog_gold_red_0".equals(tag)) {
            return new DialogGoldRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gold_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYTASK: {
          if ("layout/item_daily_task_0".equals(tag)) {
            return new ItemDailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPAYTYPE: {
          if ("layout/dialog_bind_pay_type_0".equals(tag)) {
            return new DialogBindPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSIGNIN: {
          if ("layout/dialog_confirm_sign_in_0".equals(tag)) {
            return new DialogConfirmSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMWITHDRAW: {
          if ("layout/dialog_confirm_withdraw_0".equals(tag)) {
            return new DialogConfirmWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_withdraw is invalid. Received: " + tag);
        }
        // dialog_two_newer_sign_in at 34 and dialog_newer_sign_in at 37 have different tags, so
        // neither case accepts the other's view.
        case  LAYOUT_DIALOGTWONEWERSIGNIN: {
          if ("layout/dialog_two_newer_sign_in_0".equals(tag)) {
            return new DialogTwoNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_newer_sign_in is invalid. Received: " + tag);
        }
        // dialog_new_two_withdraw_success and dialog_new_withdraw_success are 35 and 36; a tag of
        // one never satisfies the other's case.
        case  LAYOUT_DIALOGNEWTWOWITHDRAWSUCCESS: {
          if ("layout/dialog_new_two_withdraw_success_0".equals(tag)) {
            return new DialogNewTwoWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_two_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWWITHDRAWSUCCESS: {
          if ("layout/dialog_new_withdraw_success_0".equals(tag)) {
            return new DialogNewWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERSIGNIN: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        // The tag ends in red2_0; a view tagged dialog_rich_withdraw_red_0 that reaches this case
        // throws.
        case  LAYOUT_DIALOGRICHWITHDRAWRED2: {
          if ("layout/dialog_rich_withdraw_red2_0".equals(tag)) {
            return new DialogRichWithdrawRed2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rich_withdraw_red2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINFALL: {
          if ("layout/fragment_red_envelop_rain_fall_0".equals(tag)) {
            return new FragmentRedEnvelopRainFallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_fall is invalid. Received: " + tag);
        }
        // Last case, 41; a layout number with no case falls out of the switch to the null below
        // after the tag check.
        case  LAYOUT_FRAGMENTREDREWARDRESULT: {
          if ("layout/fragment_red_reward_result_0".equals(tag)) {
            return new FragmentRedRewardResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_reward_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every layout this mapper does not hold; null tells the caller to look elsewhere.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local lookup as the single-view version; 0 skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A known layout with an untagged first view throws, and
      // every other path of this method ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_task_0 gives R.layout.fragment_task; layout/fragment_task without
    // the suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and that is turned into 0 here rather than unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 17 gives viewModel; 21 is not a key, so SparseArray.get returns null for it, and
    // that null is passed on as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each library module with data binding layouts has its own mapper; the runtime asks these
    // five about layouts and variable ids this class does not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // com.example.library_mvvm is the package whose R and ActivityReplaceFragmentBinding
    // BaseReplaceFragmentActivity imports, so activity_replace_fragment binds through this mapper.
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class, so the Java runtime fills sKeys only when convertBrIdToString first touches
   * it, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Twenty-one names for BR ids 0 to 20; each number and name must match its BR field, or
     * convertBrIdToString gives the wrong name or null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // _all keeps 0 here as in BR, the id that stands for all properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adEnabled");
      sKeys.put(2, "amount");
      sKeys.put(3, "bean");
      // clickHandler and clickProxy are separate ids, 4 and 5, with click at 20; within this class
      // the names are used only by convertBrIdToString.
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "clickProxy");
      sKeys.put(6, "exp");
      sKeys.put(7, "handler");
      sKeys.put(8, "htmlText");
      sKeys.put(9, "idGuessIdiomBinding");
      sKeys.put(10, "pageState");
      sKeys.put(11, "payType");
      sKeys.put(12, "red");
      sKeys.put(13, "signInDialog");
      sKeys.put(14, "signInType");
      sKeys.put(15, "taskViewModel");
      sKeys.put(16, "userRedBean");
      sKeys.put(17, "viewModel");
      // From item on, the names leave alphabetical order; the numbers follow BR, not the names.
      sKeys.put(18, "item");
      sKeys.put(19, "dialog");
      sKeys.put(20, "click");
    }
  }

  /**
   * Also a nested class, so this map is built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP by way of the tags; it must hold exactly the
     * strings the switch compares against, or getLayoutId and getDataBinder disagree about a view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys are layout/, then the layout file name, then _0; values are R.layout ids, not the
      // local numbers.
      sKeys.put("layout/chat_ad_left_view_0", com.garrilix.walk.R.layout.chat_ad_left_view);
      sKeys.put("layout/chat_lucky_text_left_view_0", com.garrilix.walk.R.layout.chat_lucky_text_left_view);
      sKeys.put("layout/dialog_enter_account_0", com.garrilix.walk.R.layout.dialog_enter_account);
      sKeys.put("layout/dialog_home_float_0", com.garrilix.walk.R.layout.dialog_home_float);
      sKeys.put("layout/dialog_red_fall_result_0", com.garrilix.walk.R.layout.dialog_red_fall_result);
      sKeys.put("layout/dialog_red_fall_result_ad_0", com.garrilix.walk.R.layout.dialog_red_fall_result_ad);
      sKeys.put("layout/dialog_red_home_0", com.garrilix.walk.R.layout.dialog_red_home);
      sKeys.put("layout/dialog_reward_account_0", com.garrilix.walk.R.layout.dialog_reward_account);
      sKeys.put("layout/dialog_rich_withdraw_red_0", com.garrilix.walk.R.layout.dialog_rich_withdraw_red);
      sKeys.put("layout/fragment_new_draw_video_0", com.garrilix.walk.R.layout.fragment_new_draw_video);
      sKeys.put("layout/fragment_red_home_0", com.garrilix.walk.R.layout.fragment_red_home);
      sKeys.put("layout/fragment_rich_man_0", com.garrilix.walk.R.layout.fragment_rich_man);
      sKeys.put("layout/fragment_task_0", com.garrilix.walk.R.layout.fragment_task);
      sKeys.put("layout/item_app_flow_0", com.garrilix.walk.R.layout.item_app_flow);
      // Double suffix again: the layout name item_two_sign_in_0 followed by _0, as in its case.
      sKeys.put("layout/item_two_sign_in_0_0", com.garrilix.walk.R.layout.item_two_sign_in_0);
      sKeys.put("layout/item_two_sign_in_1_0", com.garrilix.walk.R.layout.item_two_sign_in_1);
      sKeys.put("layout/layout_top_reward_0", com.garrilix.walk.R.layout.layout_top_reward);
      sKeys.put("layout/red_reward_result_item_0", com.garrilix.walk.R.layout.red_reward_result_item);
      sKeys.put("layout/splash_view_layout_0", com.garrilix.walk.R.layout.splash_view_layout);
      sKeys.put("layout/activity_login_0", com.garrilix.walk.R.layout.activity_login);
      sKeys.put("layout/fragment_wallpaper_list_0", com.garrilix.walk.R.layout.fragment_wallpaper_list);
      sKeys.put("layout/fragment_wallpaper_detail_0", com.garrilix.walk.R.layout.fragment_wallpaper_detail);
      sKeys.put("layout/main_charge_item_layout_0", com.garrilix.walk.R.layout.main_charge_item_layout);
      sKeys.put("layout/activity_report_web_0", com.garrilix.walk.R.layout.activity_report_web);
      sKeys.put("layout/item_dialog_home_float_0", com.garrilix.walk.R.layout.item_dialog_home_float);
      sKeys.put("layout/dialog_exit_app_red_0", com.garrilix.walk.R.layout.dialog_exit_app_red);
      sKeys.put("layout/dialog_gold_red_0", com.garrilix.walk.R.layout.dialog_gold_red);
      sKeys.put("layout/dialog_target_withdraw_0", com.garrilix.walk.R.layout.dialog_target_withdraw);
      sKeys.put("layout/item_daily_task_0", com.garrilix.walk.R.layout.item_daily_task);
      sKeys.put("layout/dialog_home_rta_withdraw_0", com.garrilix.walk.R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_bind_pay_type_0", com.garrilix.walk.R.layout.dialog_bind_pay_type);
      sKeys.put("layout/dialog_confirm_sign_in_0", com.garrilix.walk.R.layout.dialog_confirm_sign_in);
      sKeys.put("layout/dialog_confirm_withdraw_0", com.garrilix.walk.R.layout.dialog_confirm_withdraw);
      sKeys.put("layout/dialog_two_newer_sign_in_0", com.garrilix.walk.R.layout.dialog_two_newer_sign_in);
      sKeys.put("layout/dialog_new_two_withdraw_success_0", com.garrilix.walk.R.layout.dialog_new_two_withdraw_success);
      sKeys.put("layout/dialog_new_withdraw_success_0", com.garrilix.walk.R.layout.dialog_new_withdraw_success);
      sKeys.put("layout/dialog_newer_sign_in_0", com.garrilix.walk.R.layout.dialog_newer_sign_in);
      sKeys.put("layout/item_newer_sign_in_0", com.garrilix.walk.R.layout.item_newer_sign_in);
      // dialog_rich_withdraw_red2_0 and dialog_rich_withdraw_red_0 above are different keys and
      // map to different layouts.
      sKeys.put("layout/dialog_rich_withdraw_red2_0", com.garrilix.walk.R.layout.dialog_rich_withdraw_red2);
      sKeys.put("layout/fragment_red_envelop_rain_fall_0", com.garrilix.walk.R.layout.fragment_red_envelop_rain_fall);
      // Forty-one keys, covering the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_red_reward_result_0", com.garrilix.walk.R.layout.fragment_red_reward_result);
    }
  }
}
