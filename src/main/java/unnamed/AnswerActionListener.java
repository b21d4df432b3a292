/*
 * Several request names share one target. openLive and onLivesEmpty both end in showAddLifeDialog,
 * and requestAdReward and requestLifeAd both end in showInterstitialAd. The host cannot tell which
 * name was called unless it overrides the default.
 */
package unnamed;

import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

/**
 * What the idiom answer views ask their host page to show. The host implements the show* methods
 * and onPendingUrlReceived; the views call the request names, which hand on to them.
 */
public interface AnswerActionListener {

    void showTxTaskDialog();

    void showRandomRedPack(int rewardId, boolean isFromAd, boolean showRedPackDialog);

    void showInterstitialAd();

    void showAddLifeDialog(LiveBean liveBean);

    void showIdiomGuide();

    void showRedPackDialog(RedPackageBean redPacketBean);

    void showRulesDialog(String url);

    /** A page to open once the reward video for it has been watched. */
    void onPendingUrlReceived(String url);

    default void onHowAnswer() {
        showIdiomGuide();
    }

    default void showRedPack(RedPackageBean bean) {
        showRedPackDialog(bean);
    }

    default void requestRedPack(int totalProgress, boolean isFirstGet, boolean isResult) {
        // Arguments pass by position: totalProgress arrives as rewardId, isFirstGet as isFromAd,
        // and isResult as showRedPackDialog.
        showRandomRedPack(totalProgress, isFirstGet, isResult);
    }

    default void showWithdraw() {
        showTxTaskDialog();
    }

    default void openLive(LiveBean liveBean) {
        showAddLifeDialog(liveBean);
    }

    default void onLivesEmpty(LiveBean liveBean) {
        showAddLifeDialog(liveBean);
    }

    default void openLifeUrl(String url) {
        onPendingUrlReceived(url);
    }

    default void requestAdReward() {
        showInterstitialAd();
    }

    default void requestLifeAd() {
        showInterstitialAd();
    }

    /** The index of the red packet the user picked; the host may ignore it. */
    default void onRedSelected(String index) {
    }
}
