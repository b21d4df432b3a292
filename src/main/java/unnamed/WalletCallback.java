/*
 * WalletPresenter implements it and hands each request on to its WalletView page.
 */
package unnamed;

import com.garrilix.common.bean.ccy.RuleBean;

/**
 * Actions the wallet view asks its host to carry out.
 */
public interface WalletCallback {

    void openUrl(String url);

    void showAdPage();

    void showRule(RuleBean rule);
}
