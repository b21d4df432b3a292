/*
 * Every entry point and every response first checks isGone, so after onDestroy, or once the
 * activity ends, work stops and the view is no longer touched. The wallet loaded last is kept, and
 * it is the only source withdraw uses to find a tier's amount, so loadWalletInfo must succeed
 * before a withdrawal can be sent. The NetworkClient and the WeChat helper are made on first use
 * and kept for the presenter's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.UserWalletView;
import com.garrilix.common.bean.RequestFailModel;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.YIDunAuthBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.RequestHelper;

import kotlin.Unit;

/**
 * Presenter of the legacy wallet page (UserWalletFragment): builds the {@link UserWalletView} and
 * makes its requests: the wallet (Common/fetchWallet, through {@link WalletLoader}), a withdrawal of
 * one of its tiers to WeChat (Withdraw/withdraw; prepay "1" asks first, "2" submits), the captcha
 * check (YiDun/captchaVerify) and its failure report, the one-pass phone check (YiDun/phoneAuth)
 * and the WeChat bind (auth code, token and bind through {@link WithdrawHelper2}). Results go back
 * to the view; dialogs and ads go to the page, the {@link WalletView}.
 */
public class WalletPresenter implements WalletCallback, WechatTokenCallback {

    /**
     * Sent as the pay-type argument of every withdrawal; it is unrelated to the prepay value,
     * which is also "1" for the asking step.
     */
    private static final String PAY_TYPE_WECHAT = "1";

    private final Activity activity;
    private final WalletView page;
    /**
     * Null until onCreate; isGone counts that as gone, so calls made before onCreate do nothing.
     */
    private UserWalletView view;
    /**
     * Set by each successful load, and marked bound in place by a WeChat bind.
     */
    private UserWalletBean wallet;
    private WithdrawHelper2 wechatHelper;
    /**
     * Only withdraw requests go through it, so only they are cancelled by onDestroy.
     */
    private NetworkClient client;
    private boolean destroyed;

    public WalletPresenter(Activity activity, WalletView page) {
        this.activity = activity;
        this.page = page;
    }

    /**
     * Must run before createView, which returns null until the view exists.
     */
    public void onCreate(Bundle savedInstanceState) {
        view = new UserWalletView(activity, this, this);
        view.initView(savedInstanceState);
    }

    public View createView() {
        return view == null ? null : view.getRootView();
    }

    public void onResume() {
    }

    /**
     * Only client calls are cancelled; wallet and check requests still answer, and the destroyed
     * flag makes their callbacks return early.
     */
    public void onDestroy() {
        destroyed = true;
        if (client != null) client.cancelAll();
        if (view != null) view.hideLoading();
    }

    // ─── Wallet ─────────────────────────────────────────────────────────────

    public void loadWalletInfo() {
        if (isGone()) return;
        new WalletLoader(new HttpCallback<UserWalletBean>() {
            @Override
            public void onResult(UserWalletBean data, int code) {
                if (isGone()) return;
                // Stored before the view hears of it, so a withdraw the view starts from
                // onWalletLoaded finds the new tiers.
                wallet = data;
                view.onWalletLoaded(data);
            }

            @Override
            public void onRequestError(String msg, int code) {
                if (isGone()) return;
                view.onRequestError(msg, code);
            }
        }).load();
    }

    /** Withdraws the tier {@code withdrawId} of the loaded wallet to WeChat. */
    public void withdraw(String withdrawId, String prepay) {
        if (isGone()) return;
        // An unknown id, or no wallet loaded yet, ends in showStatus(2) with no request sent.
        UserWalletRuleListBean rule = findRule(withdrawId);
        if (rule == null) {
            view.showStatus(2);
            return;
        }
        if (client == null) client = new NetworkClient();
        // The amount comes from the matched tier, not from the caller; prepay is passed through as
        // given.
        client.withdraw(rule.getMoney(), "wallet", withdrawId, prepay, PAY_TYPE_WECHAT,
                new NetworkClient.ResponseCallback<UserWithdrawResultBean>() {
                    @Override
                    public void onSuccess(UserWithdrawResultBean data, int code, String msg) {
                        // Loading is hidden before the gone check, so the spinner clears even for
                        // a late answer.
                        view.hideLoading();
                        if (isGone() || data == null) return;
                        view.onWithdrawResult(data);
                        // A prepay "1" answer is only the ask: the view shows it and nothing more
                        // happens. Any other answer, e.g. after a "2" submit, completes the flow
                        // and reloads the wallet so the balance shown drops.
                        if (!"1".equals(data.getPrepay())) {
                            view.onAdCompleted();
                            loadWalletInfo();
                        }
                    }

                    @Override
                    public void onFailed(boolean isShowToast, int code, String msg) {
                        view.hideLoading();
                        if (isGone()) return;
                        view.onWithdrawError(code, msg);
                    }
                });
    }

    /** Withdraws again after a failure dialog closed. */
    public void retry() {
        if (isGone()) return;
        view.retryWithdraw();
    }

    // ─── Checks ─────────────────────────────────────────────────────────────

    /** The server's check of a passed captcha. */
    public void verifyCaptcha(String validate, String captchaId) {
        if (isGone()) return;
        RequestHelper.of(activity).requestYiDunVerify(UidManager.getInstance().getUid(), validate, captchaId,
                new ResultCallback2<YiDunVerifyBean.Result>(result -> {
                    view.hideLoading();
                    if (isGone()) return Unit.INSTANCE;
                    // A null result counts as a failed captcha, like a false one, and triggers the
                    // failure report.
                    if (result != null && result.getResult()) {
                        view.onCaptchaPassed();
                    } else {
                        onCaptchaFailed();
                    }
                    return Unit.INSTANCE;
                }, fail -> {
                    view.hideLoading();
                    onFailure(fail);
                    return Unit.INSTANCE;
                }));
    }

    /** A failed captcha is reported; the answer says whether the tries are used up. */
    public void onCaptchaFailed() {
        if (isGone()) return;
        // The response type is written out in full because the imported YiDunVerifyErrorBean is a
        // different class, the one the view takes; the fields are copied across.
        RequestHelper.of(activity).reportYiDunVerifyError(
                new ResultCallback2<com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean.Result>(result -> {
                    view.hideLoading();
                    if (isGone() || result == null) return Unit.INSTANCE;
                    YiDunVerifyErrorBean bean = new YiDunVerifyErrorBean();
                    bean.setCaptchaVerifyOut(result.getCaptcha_verify_out());
                    bean.setCaptchaVerifyOutText(result.getCaptcha_verify_out_text());
                    view.handleVerifyError(bean);
                    return Unit.INSTANCE;
                }, fail -> {
                    view.hideLoading();
                    onFailure(fail);
                    return Unit.INSTANCE;
                }));
    }

    /** The one-pass phone check's tokens, checked on the server. */
    public void submitCaptcha(String deviceToken, String accessToken) {
        if (isGone()) return;
        RequestHelper.of(activity).requestYiDunPhoneAuth(deviceToken, accessToken,
                new ResultCallback2<YIDunAuthBean.Result>(result -> {
                    // The result's content is not read: any successful answer counts as a passed
                    // phone check.
                    if (isGone()) return Unit.INSTANCE;
                    view.onPhoneVerified();
                    return Unit.INSTANCE;
                }, fail -> {
                    onFailure(fail);
                    return Unit.INSTANCE;
                }));
    }

    /** The phone check of another screen passed (UserVerityEvent): the withdrawal goes on. */
    public void refreshVerify(Object data, int requestCode) {
        if (isGone()) return;
        // data is not used; requestCode only goes to the log.
        Logger.d("WalletPresenter", "phone verified, request " + requestCode);
        view.onPhoneVerified();
    }

    // ─── WeChat bind ────────────────────────────────────────────────────────

    public void bindWechat() {
        if (isGone()) return;
        // The wallet's reward position goes to the helper as a string.
        wechat().login(RewardPosition.WALLET + "");
    }

    /** The auth code WeChat sent back for the wallet. */
    public void handleWxCode(String code) {
        if (isGone() || TextUtils.isEmpty(code)) return;
        wechat().requestAccessToken(code);
    }

    @Override
    public void onSuccess(WechatBean wechatBean) {
        if (isGone()) return;
        // Marking the cached wallet bound lets a later withdraw proceed without reloading it.
        if (wallet != null) wallet.setBind_wx(true);
        view.onBindWxSuccess(wechatBean);
    }

    @Override
    public void onFail(String msg) {
        if (isGone()) return;
        view.onBindWxFailed();
    }

    // ─── WalletCallback ─────────────────────────────────────────────────────

    @Override
    public void openUrl(String url) {
        // Empty urls are dropped; the page opens the url in its rules dialog.
        if (page != null && !TextUtils.isEmpty(url)) page.showRulesDialog(url);
    }

    @Override
    public void showAdPage() {
        if (page != null) page.showInterstitialAd();
    }

    @Override
    public void showRule(RuleBean rule) {
        if (page != null) page.showTxFailDialog(rule);
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    private WithdrawHelper2 wechat() {
        // One helper per presenter, so the login and token steps go through the same object.
        if (wechatHelper == null) wechatHelper = new WithdrawHelper2(activity, this);
        return wechatHelper;
    }

    private UserWalletRuleListBean findRule(String withdrawId) {
        if (wallet == null) return null;
        // Normal tiers are searched before level tiers, so an id found in both gives the normal
        // tier.
        UserWalletRuleListBean rule = findRule(wallet.getNormal_withdraw(), withdrawId);
        return rule != null ? rule : findRule(wallet.getLevel_withdraw(), withdrawId);
    }

    private static UserWalletRuleListBean findRule(UserWalletItemBean item, String withdrawId) {
        if (item == null || item.getRule_list() == null) return null;
        for (UserWalletRuleListBean rule : item.getRule_list()) {
            // Ids are compared as text: a tier id 3 matches "3" but not "03".
            if (TextUtils.equals(rule.getWithdraw_id() + "", withdrawId)) return rule;
        }
        return null;
    }

    private void onFailure(RequestFailModel fail) {
        // A null failure is ignored; otherwise its message and code reach the view as a request
        // error.
        if (isGone() || fail == null) return;
        view.onRequestError(fail.getErrMsg(), fail.getErrCode());
    }

    private boolean isGone() {
        // isDestroyed also covers an activity that ended without isFinishing being set, such as
        // after a configuration change.
        return destroyed || view == null || activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
