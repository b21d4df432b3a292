/*
 * Two chains of default methods carry an award report down to whichever name an implementer
 * overrides; gold reports end at the empty onAdGold and message reports at the empty onReward.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Outcome of a gold award: the bean with its source tag (did, "double", ...), or a message.
 * <p>
 * The models and presenters report under several names and the screens override others; each
 * name hands on to the next one in its chain, so a report reaches the first overridden method
 * below it. Gold: onSuccess, onGoldBean, onGold, onGoldReceived, onGoldReward, onGoldSuccess,
 * onAdGold. Messages ("done", "close" or an error text): onMessage, showMessage, onFailure,
 * onGoldFailed, onError, onLoadError, onGoldFail, onAdError, onRewardEvent, onReward.
 */
public interface GoldListener {

    /**
     * Entry of the gold chain; bean and from pass through every step unchanged, so the first
     * overridden name sees exactly what the reporter sent.
     */
    default void onSuccess(GoldBean bean, String from) {
        onGoldBean(bean, from);
    }

    default void onGoldBean(GoldBean bean, String from) {
        onGold(bean, from);
    }

    default void onGold(GoldBean bean, String from) {
        onGoldReceived(bean, from);
    }

    default void onGoldReceived(GoldBean bean, String from) {
        onGoldReward(bean, from);
    }

    default void onGoldReward(GoldBean bean, String from) {
        onGoldSuccess(bean, from);
    }

    default void onGoldSuccess(GoldBean bean, String from) {
        onAdGold(bean, from);
    }

    /**
     * End of the gold chain; an override higher up stops a report there unless it calls on, so a
     * gold report reaches at most one override below its entry point.
     */
    default void onAdGold(GoldBean bean, String from) {
    }

    /**
     * Entry of the message chain; it never calls into the gold chain, so gold and message
     * overrides are independent.
     */
    default void onMessage(String msg) {
        showMessage(msg);
    }

    default void showMessage(String msg) {
        onFailure(msg);
    }

    default void onFailure(String msg) {
        onGoldFailed(msg);
    }

    default void onGoldFailed(String msg) {
        onError(msg);
    }

    default void onError(String msg) {
        onLoadError(msg);
    }

    default void onLoadError(String msg) {
        onGoldFail(msg);
    }

    default void onGoldFail(String msg) {
        onAdError(msg);
    }

    default void onAdError(String msg) {
        onRewardEvent(msg);
    }

    default void onRewardEvent(String msg) {
        onReward(msg);
    }

    /**
     * End of the message chain; with nothing overridden a message is dropped silently.
     */
    default void onReward(String msg) {
    }
}
