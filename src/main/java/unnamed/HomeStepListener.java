/*
 * Callbacks a step view sends to its page; every one has an empty default, so a page overrides
 * only the ones it handles, and three alias names forward to the main names.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;

/**
 * What a home step view asks its page to do. The two step views name some calls differently:
 * showGoldDialog hands on to onGoldReward, onGoldAmount to onGold and onFloatingWidgetClick to
 * onFloatClick.
 */
public interface HomeStepListener {

    default void onBackPressed() {
    }

    default void onPageClose() {
    }

    default void onFloatClick() {
    }

    /**
     * Alias that forwards to onFloatClick; a page should override onFloatClick, since an override
     * of this name alone misses calls made to onFloatClick directly.
     */
    default void onFloatingWidgetClick() {
        onFloatClick();
    }

    default void onThousandsClick() {
    }

    default void onToolClick() {
    }

    /** The user's gold, as display text. */
    default void onGold(String gold) {
    }

    /**
     * Alias of onGold; the text passes through unchanged.
     */
    default void onGoldAmount(String gold) {
        onGold(gold);
    }

    default void onWithdrawInfo(HomeWithdrawMoneyInfo withdrawMoneyInfo) {
    }

    /** A reward of gold to show; isSign tells a sign-in reward from a flow reward. */
    default void onGoldReward(int gold, boolean isSign) {
    }

    /**
     * Alias of onGoldReward; gold and isSign pass through unchanged, so overriding onGoldReward
     * catches both names.
     */
    default void showGoldDialog(int gold, boolean isSign) {
        onGoldReward(gold, isSign);
    }

    default void onTaskClick(MainHeaderTaskBean taskBean) {
    }

    default void onTimeout() {
    }

    default void onWithdraw() {
    }

    default void onCash() {
    }
}
