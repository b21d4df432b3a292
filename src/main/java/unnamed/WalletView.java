package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * The page that hosts the wallet view (UserWalletFragment): what {@link WalletPresenter} asks it to
 * show beside the view itself.
 */
public interface WalletView {

    /** The withdraw rules page at {@code url}, in a dialog. */
    void showRulesDialog(String url);

    /** A full-screen ad between withdrawals. */
    void showInterstitialAd();

    /** A failed transfer, with the reason in {@code ruleBean}; closing it retries the withdrawal. */
    void showTxFailDialog(RuleBean ruleBean);
}
