package com.garrilix.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.SpUtils;

/**
 * Day and interval gates stored in SpUtils. This class only reads the daily keys, so the code that
 * records a click or sign-in must store getToday()'s string under the same key.
 */
public class AdCountUtils {

    /**
     * 读电话权限的权限申请
     */
    public static boolean shouldRequestPhonePermission() {
        // 0 means no timestamp is stored yet, so the very first call records the current time and
        // returns true.
        long oldTime = SpUtils.INSTANCE.getLong("KEY_PHONE_PERMISSION_TIME", 0L);
        long newTime = System.currentTimeMillis();
        if (oldTime == 0) {
            SpUtils.INSTANCE.putLong("KEY_PHONE_PERMISSION_TIME", newTime);
            return true;
        } else {
            long value = newTime - oldTime;
            //2天
            if (value > (24 * 60 * 60 * 1000) * 2) {
                SpUtils.INSTANCE.putLong("KEY_PHONE_PERMISSION_TIME", newTime);
                return true;
            }
        }
        return false;
    }

    /**
     * 广告点击每日限制检查
     */
    public static boolean isClickedToday(int adType) {
        String key = "";
        switch (adType) {
            case 1:
                key = "KEY_SPLASH_CLICK_DATE";
                break;
            case 2:
                key = "KEY_FEED_CLICK_DATE";
                break;
            case 3:
                key = "KEY_REWARD_CLICK_DATE";
                break;
            case 4:
                key = "KEY_EXIT_RED";
                break;
            case 5:
                key = "KEY_AD_FULL_SCREEN_VIDEO";
                break;
            case 6:
                key = "KEY_AD_USERWALLETVIEW";
                break;
            case 7:
                key = "KEY_CP_AD_LIFE";
                break;
            case 8:
                key = "KEY_CP_AD_PASS_RED";
                break;
            case 9:
                key = "KEY_CP_AD_OPEN_RED";
                break;
            case 10:
                key = "KEY_CP_AD_OPEN_ANSWER";
                break;
            case 11:
                key = "KEY_EXIT_APP_TIPS";
                break;
            case 12:
                key = "KEY_SET_WALLPAPER";
                break;
            case 13:
                key = "KEY_DP_REWARD";
                break;
            case 40:
                key = "KEY_CP_LOTTERY";
                break;
            case 41:
                key = "KEY_CP_FLOP";
                break;
            case 42:
                key = "KEY_CP_LUCK_RED";
                break;
            case 44:
                key = "KEY_CP_TAB_CCY";
                break;
            case 45:
                key = "KEY_CP_TAB_ME";
                break;
            case 46:
                key = "KEY_CP_TX";
                break;
            case 47:
                key = "KEY_STEP_TX_DIALOG";
                break;
            case 48:
                key = "KEY_STEP_CHAPING";
                break;
            case 49:
                key = "KEY_SHOW_DAY_TX_SHARE";
                break;
            case 50:
                key = "KEY_TAB_CHANGE_CP";
                break;
            case 51:
                key = "KEY_SHOW_RANDOM_TX";
                break;
            case 52:
                key = "KEY_SHOW_ANSWER_LEVEL";
                break;
            case 53:
                key = "KEY_USER_CENTER";
                break;
            case 54:
                key = "KEY_ENTER_CHB";
                break;
            case 55:
                key = "KEY_ENTER_WITHDRAW_PAGE";
                break;
            case 56:
                key = "KEY_ENTER_WITHDRAW_PAGE_AD";
                break;
            case 57:
                key = "KEY_ENTER_RED_HOME";
                break;
            case 58:
                key = "KEY_ENTER_TCHBQ";
                break;
            case 59:
                key = "KEY_ENTER_NINE_LOTTERY";
                break;
            case 60:
                key = "KEY_EXIT_APP_RED";
                break;
            case 39:
                key = "KEY_INIT_STEP_DATE";
                break;
            case 36:
                key = "KEY_XXL_STEP_DATE";
                break;

            case 1005:
                key = "KEY_HOME_TAB_WIFI";
                break;
            case 1006:
                key = "KEY_HOME_TAB_VIDEO";
                break;
            case 1007:
                key = "KEY_HOME_TAB_CCY";
                break;
            case 1008:
                key = "KEY_HOME_TAB_ME";
                break;

        }
        String targetDate = SpUtils.INSTANCE.getString(key, "");
        String dateToday = getToday();
        return TextUtils.isEmpty(dateToday) || dateToday.equals(targetDate);
    }

    /**
     * Format is yyyy-MM-dd in the device's default time zone, so "today" rolls over at local
     * midnight and shifts if the zone changes. A new formatter is built per call, so no
     * SimpleDateFormat instance is shared across threads.
     */
    public static String getToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = dateFormat.format(new Date());
        return date;
    }

    /** Today's date as the daily gates store it (see {@link #getToday()}). */
    public static String getCurrentDate() {
        return getToday();
    }

    /**
     * The daily once-gates of the quiz pages under the names they call them by: whether gate
     * {@code type} (the keys of {@link #isClickedToday(int)}, e.g. 6 the wallet's ad page, 7 the ad
     * after a life, 8 after a level red packet, 9 after an opened red packet) was passed today.
     * The page stores {@link #getCount()} (today) under the gate's key when it passes it.
     */
    public static boolean isLimitReached(int type) {
        return isClickedToday(type);
    }

    public static boolean checkAdLimit(int type) {
        return isClickedToday(type);
    }

    public static boolean isAdBlocked(int type) {
        return isClickedToday(type);
    }

    /** Today's date, the value a daily gate's key takes when the gate is passed. */
    public static String getCount() {
        return getToday();
    }

    public static String getAdCount() {
        return getToday();
    }

    public static String getAdKey() {
        return getToday();
    }

    /**
     * Whether the quiz page's daily gate {@code type} was passed today: 7 the interstitial after
     * energy was added ("KEY_CP_AD_LIFE"), 52 the withdraw-level dialog ("KEY_SHOW_ANSWER_LEVEL").
     * The page stores {@link #getCurrentDate()} under the key when the gate is passed.
     */
    public static boolean isToday(int type) {
        String key;
        switch (type) {
            case 7:
                key = "KEY_CP_AD_LIFE";
                break;
            case 52:
                key = "KEY_SHOW_ANSWER_LEVEL";
                break;
            default:
                return false;
        }
        return getToday().equals(SpUtils.INSTANCE.getString(key, ""));
    }

    /**
     * Whether the daily value {@code type} may be kept today: 36 the home's feed-ad step count
     * ("KEY_XXL_STEP"), kept only while "KEY_XXL_STEP_DATE" holds {@link #getToday()}; a count from
     * another day is reset by the caller. Other types are never kept.
     */
    public static boolean isAllowed(int type) {
        if (type != 36) {
            return false;
        }
        return getToday().equals(SpUtils.INSTANCE.getString("KEY_XXL_STEP_DATE", ""));
    }

    /**
     * 签到每日限制检查
     */
    public static boolean isSignedToday(int signType) {
        String key = "";
        switch (signType) {
            case 1001:      //游戏中心
                key = "KEY_GAME_CENTER_QD_DATE";
                break;
            case 1002:     //浏览器
                key = "KEY_BROWSER_QD_DATE";
                break;
            case 1003:    //购物商城
                key = "KEY_SHOPPING_QD_DATE";
                break;
            case 1004:    //数据同步每日提醒
                key = "KEY_SYN_REMIND";
                break;
        }
        String targetDate = SpUtils.INSTANCE.getString(key, "");
        String dateToday = getToday();
        return TextUtils.isEmpty(dateToday) || dateToday.equals(targetDate);
    }
}
