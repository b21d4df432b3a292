/*
 * Shows the user's wallet balance and a list of withdrawal tiers loaded from the server, and runs
 * one withdrawal for the tier the user taps. A tap stores the tier in selectedRule and calls
 * withdraw, which first runs checkWithdrawConditions. That gate can detour into account binding,
 * one-pass phone verification or SMS auth, and most detours end by calling withdraw(1) again from
 * a callback or an EventBus subscriber. After the gate, a submit whose response marks it as prepay
 * reruns withdraw(2), which can show a reward video and then a captcha whose server check reruns
 * withdraw(1). The steps share state through userWallet, selectedRule, payType and firstVerify,
 * and closeWithResult clears the captcha flag, notifies the dismiss listener, unregisters from
 * EventBus and dismisses.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.AdSkipEvent;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.NumberFormatUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddLifeListener;
import unnamed.AlipayBinder;
import unnamed.AdRewardListener;
import unnamed.AppConfigLoader;
import unnamed.ActionCallback;
import unnamed.CaptchaVerifier;
import unnamed.DialogDismissListener;
import unnamed.GuideComponent;
import unnamed.HttpCallback;
import unnamed.Logger;
import unnamed.NetworkHelper;
import unnamed.PhoneVerifyRequester;
import unnamed.RewardVideoPresenter;
import unnamed.SpUtils;
import unnamed.UidManager;
import unnamed.WalletLoader;
import unnamed.WechatBindCallback;
import unnamed.WechatBindRequester;
import unnamed.WechatTokenCallback;
import unnamed.WechatTokenRequester;
import unnamed.WithdrawRequester;

/**
 * Bottom-sheet style dialog that lists withdrawal tiers and drives one withdrawal through account
 * binding, balance check, phone verification, an optional reward video, an optional captcha and
 * the server submit. It registers on EventBus in onCreate and unregisters in closeWithResult, which
 * a touch outside reaches through onCancel.
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, HttpCallback<Object>, ActionCallback {
    private String TAG = "TxTaskDialogFragment";
    private TextView userGoldTv;
    private RecyclerView taskRecyclerView;
    private TextView txTargetTextTv;
    private ProgressBar txTargetProgressBar;
    private FragmentActivity activity;
    private String userId;
    private CommonRecyclerAdapter<UserWalletRuleListBean> adapter;
    private Dialog dialog;
    private View bottomLayout;
    private IWXAPI wxApi;
    private UserWalletBean userWallet;
    /**
     * withdraw(1) sets this to true. The first prepay response sets it to false and calls
     * withdraw(2) once, and a later prepay response while it is false does nothing.
     * handleCaptchaVerify reads it to decide between a plain type "1" submit and the captcha.
     */
    private boolean firstVerify = true;
    private UserWalletRuleListBean selectedRule;
    private AlipayBinder alipayBinder;
    /**
     * 1=微信 2=支付宝
     */
    private int payType = 2;
    /**
     * Set true in initViews and false in closeWithResult and onDismiss; onCancel checks it so
     * closeWithResult is not run a second time after the sheet has already closed.
     */
    private boolean dialogShown;
    private List<UserWalletRuleListBean> ruleList;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    /**
     * Set in updateGuide to the last tier in ruleList whose withdraw_status is 2; its withdraw_id
     * is appended to the seen-guide preference when the guide overlay is dismissed.
     */
    private UserWalletRuleListBean guideRule;
    private AddLifeListener dismissListener;
    /**
     * Only showWithFlag sets this; while it is false updateGuide returns at once and no guide is
     * shown.
     */
    private boolean autoShowGuide;
    private FrameLayout rootView;
    /**
     * True from the guide's onShown to its onDismiss; showGuideView refuses to open a second
     * overlay meanwhile, and show() resets it when the sheet reopens.
     */
    private boolean guideShowing;
    /**
     * Adapter position of guideRule, or -1 when no tier has withdraw_status 2; scrollToGuideItem
     * returns early on -1.
     */
    private int guideIndex;
    private WalletLoader walletLoader;
    private WithdrawRequester withdrawRequester;
    private CaptchaVerifier captchaVerifier;
    private CaptchaListener captchaListener;
    /**
     * Created on first use and reused, so repeated failure taps reuse one child dialog instead of
     * stacking new ones.
     */
    private TxFailDialogFragment failDialog;

    /**
     * Arguments are an empty bundle; all state is loaded after the view is created.
     */
    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment fragment = new TxTaskDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These cached references feed isActivityGone, which reports gone while activity is still
        // null, so callbacks arriving before this point are ignored.
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            // The window keeps a transparent background so only the inflated layout is visible
            // over a 70% dim.
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The root is cast to FrameLayout because showGuideView uses it as the parent for the
        // guide overlay.
        rootView = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        initViews(rootView);
        // Back is consumed and routed through closeWithResult, so the dismiss listener is notified
        // and EventBus is unregistered.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeWithResult(1);
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdSkipEvent(AdSkipEvent event) {
        // 1076 is the same task type showRewardAd is called with. Setting jlsp_num to 0 makes the
        // following withdraw(2) skip the ad branch and go on to the captcha or the submit.
        if (isActivityGone()) return;
        if (event != null && event.getCode() == 1076) {
            selectedRule.setJlsp_num(0);
            withdraw(2);
        }
    }

    /**
     * 实名认证结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityGone()) return;
        if (event == null) return;
        // Only results carrying the TX_TASK position, the same value openMessageAuth puts in its
        // intent, resume this withdrawal.
        if (TextUtils.equals(event.getPosition(), "" + RewardPosition.TX_TASK)) {
            onPhoneVerified();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isActivityGone()) return;
        if (event == null) return;
        // 5000 matches the value RewardVideoPresenter is built with in showRewardAd and 1076
        // matches its task type; the effect is the same as in onAdSkipEvent.
        if (event.getType() == 5000 && event.getTaskType() == 1076) {
            selectedRule.setJlsp_num(0);
            withdraw(2);
        }
    }

    /**
     * 绑定微信结果回掉
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityGone()) return;
        if (event == null || TextUtils.isEmpty(event.getCode())) return;
        // A matching code is exchanged for a token in requestWechatToken, then bound in
        // bindWechat, and a successful bind reruns withdraw(1) through onWechatBindSuccess.
        if (TextUtils.equals(event.getPosition(), "" + RewardPosition.TX_TASK)) {
            requestWechatToken(event.getCode());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txTargetTv) {
            // The tag holds the tier bound to the button in onUpdate; a view without one stops
            // here before any withdrawal starts.
            selectedRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            if (selectedRule == null) return;
            withdraw(1);
        } else if (v.getId() == R.id.closeIv) {
            closeWithResult(1);
        }
    }

    /**
     * A new adapter is built on every wallet refresh. A null or empty list leaves the previous
     * adapter on screen and skips the guide check.
     */
    private void setupRuleList() {
        if (ruleList == null || ruleList.isEmpty()) return;
        adapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_tx_task, ruleList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);
                taskTargetPb.setMax(item.getLevel());
                // Progress is capped at the target, so a user past the goal sees a full bar; for
                // example level 10 and user_level 14 give max 10 and progress 10.
                taskTargetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                taskTargetTextTv.setText(item.getDescribe());
                // Status 3 and 5 disable the button; the branches below still set their gray label
                // and background.
                txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
                if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText("提现失败");
                } else {
                    String moneyText = item.getMoney_text();
                    // Falls back to a placeholder amount when the server sends no money text.
                    taskTargetTipsTv.setText(TextUtils.isEmpty(moneyText) ? "???元" : moneyText);
                }
                if (item.getWithdraw_status() == 1) {
                    txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                    txTargetTv.setText("待提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                } else if (item.getWithdraw_status() == 2) {
                    txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                    txTargetTv.setText("立即提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                } else if (item.getWithdraw_status() == 3) {
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("已提现");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                } else if (item.getWithdraw_status() == 4) {
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                } else if (item.getWithdraw_status() == 5) {
                    txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                    txTargetTv.setText("正在转账");
                    txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                }
                // The tier is stored on the button so the listener reads the item bound to that
                // row even after the view has been recycled.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserWalletRuleListBean item = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                        selectedRule = item;
                        // Status 2 starts a withdrawal, 4 shows the failure reason (and dismissing
                        // that dialog reruns withdraw(1)), and 1 shows the "finish the task first"
                        // tip (type 3); any other status does nothing.
                        if (item.getWithdraw_status() == 2) {
                            withdraw(1);
                        } else if (item.getWithdraw_status() == 4) {
                            showTransferFail(item.getWithdraw_error_msg());
                        } else if (item.getWithdraw_status() == 1) {
                            showTipOfType(3);
                        }
                    }
                });
                // Posted so the row is laid out before the guide measures it. The flag is cleared
                // before showing, so a later rebind of the same row does not show the guide again.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (item.isShowGuide()) {
                            item.setShowGuide(false);
                            showGuideView(itemView);
                        }
                    }
                });
            }
        };
        taskRecyclerView.setAdapter(adapter);
        updateGuide();
    }

    /**
     * Wraps the server error text in a RuleBean titled as a transfer failure for the shared
     * failure dialog.
     */
    private void showTransferFail(String msg) {
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle("转账失败");
        ruleBean.setContent(msg);
        showFailDialog(ruleBean);
    }

    private void updateBottomRule() {
        // userWallet is non-null here because refreshWalletUi, its only caller, returns early on
        // null.
        UserWalletBean.BottomRuleBean bottomRule = userWallet.getWithdraw_rule();
        if (bottomRule != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            txTargetTextTv.setText(bottomRule.getMsg());
            // Both values are truncated to int; for example cashMoney 30.0 and distanceGk 12.5
            // give max 30 and progress (int) 17.5 = 17.
            txTargetProgressBar.setMax((int) bottomRule.getCashMoney());
            txTargetProgressBar.setProgress((int) (bottomRule.getCashMoney() - bottomRule.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The verifier is built lazily with this fragment as its callback, so the server answer
     * arrives in onResult or onRequestError below.
     */
    private void submitCaptchaResult(String validate, String captchaId) {
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this);
        }
        captchaVerifier.submit(validate, captchaId);
    }

    private void openMessageAuth() {
        try {
            // The activity is resolved by class name at runtime; if the class cannot be loaded or
            // started, the exception is printed and the withdrawal stays paused.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            // This position is what onUserVerityEvent compares against before resuming the flow.
            intent.putExtra("position", "" + RewardPosition.TX_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUserWallet() {
        // The loader is created once and reused. On error the dialog shows a toast only if the
        // activity is still alive, but it always closes with result 1. On success the wallet is
        // stored and the list and bottom bar are rebuilt.
        if (walletLoader == null) {
            walletLoader = new WalletLoader(new HttpCallback<UserWalletBean>() {
                @Override
                public void onRequestError(String msg, int requestCode) {
                    if (!isActivityGone()) {
                        ToastUtils.showError(msg);
                    }
                    closeWithResult(1);
                }

                @Override
                public void onResult(UserWalletBean result, int requestCode) {
                    userWallet = result;
                    refreshWalletUi();
                }
            });
        }
        walletLoader.load();
    }

    private void checkPhoneVerify() {
        if (isActivityGone()) return;
        // Without a network connection nothing is shown; checkWithdrawConditions has already
        // returned false, so the tap simply ends.
        if (!ClickUtils.isNetworkConnected()) {
            return;
        }
        YiDunAuthUtil.Companion.getInstance().loginWithOnePass(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String phone, String token) {
                // Only when both phone and token are non-empty does the one-pass result go to the
                // server; otherwise the flow falls back to SMS auth through onPhoneVerifyFailed.
                if (!phone.isEmpty() && !token.isEmpty()) {
                    onPhoneVerifyPassed(phone, token);
                } else {
                    onPhoneVerifyFailed(phone, token);
                }
                return null;
            }
        });
    }

    /**
     * 检查提现基于本地数据的前置条件。
     * <p>
     * 1. 账号绑定检查：
     * - 金额小于 0.1 元：走支付宝（payType=2），要求绑定支付宝；
     * - 金额不小于 0.1 元：要求绑定微信或支付宝，已绑定微信时走微信。
     * <p>
     * 2. 余额检查：
     * - 若本次提现金额 > 当前余额 -> 创建余额不足提示，并结束方法。
     * <p>
     * 3. 任务验证：
     * - is_verify_phone == 1 -> 执行手机号认证，后续流程交给回调处理，方法即刻返回；
     * - 否则若账号状态异常 -> 提示并返回；
     * - 全部通过则返回 true。
     */
    private boolean checkWithdrawConditions() {
        // 基础数据防御性判空：若用户钱包数据或当前选中的可提现规则为空，直接提示并终止流程，防止 NPE
        if (userWallet == null || selectedRule == null) {
            // Tip 2 is the generic "submit failed, try later" dialog.
            showTipOfType(2);
            return false;
        }
        boolean canWithdraw = true;
        // For example, a rule of 0.05 with no Alipay binding sets payType 2, shows tip 9 (whose
        // button starts Alipay binding) and stops. A rule of 0.3 with only Alipay bound passes
        // this block with payType 2.
        if (selectedRule.getMoney() < 0.1) {
            payType = 2;
            if (!userWallet.isBind_zfb()) {
                showTipOfType(9);
                canWithdraw = false;
            }
        }
        if (selectedRule.getMoney() >= 0.1 && !userWallet.isBind_zfb() && !userWallet.isBind_wx()) {
            // payType is set to 1 before the bind prompt, so tip 0's button starts wechatLogin.
            payType = 1;
            showTipOfType(0);
            canWithdraw = false;
        } else if (selectedRule.getMoney() >= 0.1) {
            payType = userWallet.isBind_wx() ? 1 : 2;
        }

        if (!canWithdraw) return false;

        double money = selectedRule.getMoney();
        Logger.d("提现信息33", "" + selectedRule.getIs_verify_phone() + "  " + (money > userWallet.getMoney()) + "   " + userWallet.isBind_zfb() + "   " + selectedRule.isIs_verify_captcha() + "   " + (userWallet.getStatus() == 2));
        // For example, a rule of 1.0 against a balance of 0.8 shows tip 1, whose button closes the
        // sheet.
        if (money > userWallet.getMoney()) {
            showTipOfType(1);
            return false;
        }
        // Returns false while verification runs. The result re-enters through onPhoneVerified,
        // which sets is_verify_phone to 0, so the next pass reaches the status check.
        if (selectedRule.getIs_verify_phone() == 1) {
            Logger.d("提现信息22", "");
            checkPhoneVerify();
            return false;
        }
        // Status 2 on the wallet shows tip 5 and blocks the withdrawal.
        if (userWallet.getStatus() == 2) {
            showTipOfType(5);
            return false;
        }
        return true;
    }

    //支付宝绑定成功
    @Override
    public void onComplete() {
        // AlipayBinder reports a successful bind here. With a loaded wallet the flag is set
        // locally and the same tier is retried at once. Without one the wallet is reloaded and the
        // user is told to tap again.
        if (isActivityGone()) return;
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            withdraw(1);
        } else {
            loadUserWallet();
            ToastUtils.showSuccess("绑定支付宝成功！");
        }
    }

    @Override
    public void onMessage(String message) {
        if (isActivityGone()) return;
        // Failure from AlipayBinder only shows a toast; the withdrawal is not retried.
        ToastUtils.showError("绑定支付宝失败！");
    }

    //微信登录
    public void wechatLogin() {
        //微信授权登录
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state embeds the TX_TASK position, the same value onBindWxEvent filters on.
        req.state = "wechat_sdk_bind_" + RewardPosition.TX_TASK;
        if (wxApi == null) {
            // The API is created on the first login and kept for later requests.
            initWxApi();
        }
        wxApi.sendReq(req);
        // The flag stays set until closeWithResult clears it.
        CommonApp.Companion.setCaptchaShowing(true);
    }

    public void showFragmentCompat(FragmentManager manager, String tag) {
        // 使用反射强制修改 mDismissed 为 false
        try {
            // By reflection, this sets mDismissed to false and mShownByMe to true, the same flags
            // DialogFragment.show sets. A failed reflection step is only printed and the add still
            // goes ahead.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // 使用反射强制修改 mShownByMe 为 true
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss does not throw after the host has saved its state, which is the
        // case where show() failed.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Reset so that the guide can appear again when the sheet is reopened.
        guideShowing = false;
        try {
            // Removes this fragment before showing it again. If either step throws, for example
            // after the host has saved its state, the reflection path in showFragmentCompat is
            // used instead.
            manager.beginTransaction().remove(TxTaskDialogFragment.this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showFragmentCompat(manager, tag);
        }
    }

    public void showWithFlag(FragmentManager manager, String tag, boolean autoShowGuide) {
        // Stored before show so that updateGuide sees it when the wallet response arrives.
        this.autoShowGuide = autoShowGuide;
        show(manager, tag);
    }

    @SuppressLint("ResourceType")
    private void showGuideView(View anchor) {
        Logger.d(TAG, "showGuideView");
        // Returns without an overlay when there is no anchor, the host is gone, or another guide
        // is already visible.
        if (anchor == null || isActivityGone() || guideShowing) return;
        // 高亮当前可提现条目并显示引导
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.setAutoDismiss(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
                // 记录已引导过的提现档位
                String guides = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
                guides = guides + guideRule.getWithdraw_id() + "_";
                SpUtils.putString("KEY_ANSWER_GUIDE_5", guides);

            }
        });

        builder.addComponent(new GuideComponent());

        // The overlay is attached to rootView so it covers this sheet rather than the host
        // activity.
        builder.createGuide().show(activity, rootView);
    }

    private void retryCaptchaVerify() {
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this);
        }
        // Reuses or creates the verifier with this fragment as callback and asks it to retry after
        // an empty validate result.
        captchaVerifier.retry();
    }


    private void handleCaptchaVerify() {
        // While firstVerify is true, the tier is submitted as type "1" with no captcha, so the
        // server can answer prepay. After that, the captcha runs unless the wallet is marked
        // verify-out; big tiers first show an explanation dialog.
        if (selectedRule.isIs_verify_captcha()) {
            Logger.d("提现信息44", "");
            if (firstVerify) {
                submitWithdraw("" + selectedRule.getWithdraw_id(), "1");
            } else {
                // captcha_verify_out is updated from onYiDunErrorReported; once it is true, only
                // the stored text is shown.
                if (!userWallet.isCaptcha_verify_out()) {
                    if (selectedRule.isIs_big()) {
                        showVerifyDialog();
                    } else {
                        startCaptcha();
                    }
                } else {
                    ToastUtils.showMessage(userWallet.getCaptcha_verify_out_text());
                }
            }
        }
    }

    private void updateGuide() {
        // Returns at once unless the sheet was opened through showWithFlag with the flag set.
        if (!autoShowGuide) return;
        int size = ruleList.size();
        guideIndex = -1;
        // The loop keeps overwriting, so guideRule ends up as the last tier with status 2.
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean item = ruleList.get(i);
            if (item.getWithdraw_status() == 2) {
                guideIndex = i;
                guideRule = item;
                continue;
            }
        }
        if (guideRule == null) return;
        // The guide is only offered when the user has reached the tier's level, the app config's
        // is_guide contains "3", and the tier id is not yet in the seen list.
        if (guideRule.getUser_level() < guideRule.getLevel())
            return;
        String sp = SpUtils.getString("KEY_ANSWER_GUIDE_5", "");
        String showTime = AppConfigLoader.appConfig.getIs_guide();
        if (TextUtils.isEmpty(showTime) || !showTime.contains("3"))
            return;
        String withdrawId = "" + guideRule.getWithdraw_id();
        if (sp.contains(withdrawId)) return;
        scrollToGuideItem();
    }

    private void scrollToGuideItem() {
        // Guards against a stale index after the list was replaced by a shorter one.
        if (guideIndex < 0 || ruleList.size() <= guideIndex) return;
        if (taskRecyclerView != null) {
            taskRecyclerView.scrollToPosition(guideIndex);
        }
        int size = ruleList.size();
        for (int i = 0; i < size; i++) {
            // Exactly one row is flagged; onUpdate consumes the flag when that row is rebound by
            // notifyItemChanged.
            ruleList.get(i).setShowGuide(guideIndex == i);
        }
        if (adapter != null) {
            adapter.notifyItemChanged(guideIndex);
        }
    }

    /**
     * 提交一键登录结果给服务端校验手机号
     */
    public void verifyPhoneCode(String phone, String token) {
        // On error the quick login is initialised again, with the SMS fallback as its callback,
        // and the message is shown. On success only requestCode 211 resumes the withdrawal; any
        // other code ends the flow without a message.
        new PhoneVerifyRequester(new HttpCallback<Object>() {
            @Override
            public void onRequestError(String msg, int requestCode) {
                if (isActivityGone()) return;
                YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity, () -> {
                    onPhoneVerifyFailed("", "");
                    return null;
                });
                ToastUtils.showError(msg);
            }

            @Override
            public void onResult(Object result, int requestCode) {
                if (isActivityGone()) return;
                if (requestCode == 211) {
                    onPhoneVerified();
                    return;
                }
            }
        }).verify(userId, phone, token);
    }

    /**
     * Callers pass 1 for user closes and failures, 0 after a success that shows the success
     * dialog, and 2 before opening customer service. The listener is notified before dismissal,
     * and unregistering stops the ad, verify and bind subscribers from rerunning withdraw after
     * close. Dismissal errors are printed rather than thrown.
     */
    public void closeWithResult(int result) {
        CommonApp.Companion.setCaptchaShowing(false);
        dialogShown = false;
        if (dismissListener != null) {
            dismissListener.onDismissed(result);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 启动网易易盾验证码，验证成功后提交服务端二次校验
     * <p>
     * validate 用于二次校验
     */
    private void startCaptcha() {
        // 初始化
        CommonApp.Companion.setCaptchaShowing(true);
        if (captchaListener == null) {
            // The listener is created once and reused for every later captcha launch from this
            // sheet.
            captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    Logger.d(TAG, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    Logger.d(TAG, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate is sent for the server's second check, whose answer
                    // arrives in onResult. An empty one asks the verifier to retry.
                    if (!TextUtils.isEmpty(validate)) {
                        // validate 二次校验需要的字符串，验证成功
                        Logger.d(TAG, "YiDunVerify 验证成功 ");
                        //请求服务端二次校验
                        if (selectedRule != null) {
                            submitCaptchaResult(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        //验证失败，可以再次重试验证
                        Logger.d(TAG, "YiDunVerify 验证失败 ");
                        retryCaptchaVerify();
                    }
                }

                @Override
                public void onClose(Captcha.CloseType type) {
                    if (type == Captcha.CloseType.USER_CLOSE) {
                        // 用户关闭验证码
                        Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        // 验证通过
                        Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (type == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int error, String msg) {
                    Logger.d(TAG, "YiDunVerify code = " + error + " msg = " + msg);
                }
            };
        }
        // Without a captcha id for the tier, no captcha is shown.
        if (selectedRule == null || TextUtils.isEmpty(selectedRule.getCaptcha_id())) return;
        // captchaId为开发者在易盾注册的验证码ID
        String captchaId = selectedRule.getCaptcha_id();

        // 设置模式化
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
        Logger.d(TAG, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
        // The timeout of 10000 ms gives the captcha popup 10 seconds to appear.
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                // 设置验证ID, 设置后，二次验证时使用
                .captchaId(captchaId)
                //设置 二次验证模式  MODE_CAPTCHA
                .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                // 提供event钩子，包括ready等event事件
                .listener(captchaListener)
                // 弹出验证码框超时
                .timeout(10000L).build(activity);
        Captcha.getInstance().init(configuration).validate();
    }

    /**
     * @return 弹窗是否正在显示
     */
    public boolean isDialogShown() {
        return dialogShown;
    }

    public void onCaptchaVerifySuccess() {
        Logger.d(TAG, "YiDunVerify Success 服务端校验通过 ");
        // Clearing is_verify_captcha on the tier makes the rerun of withdraw submit directly
        // instead of launching the captcha again.
        if (isActivityGone()) return;
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        withdraw(1);
    }

    public void showFailDialog(RuleBean ruleBean) {
        // Calls within the fast-click window are dropped. The dismiss listener is set again on
        // each call, and dismissing the failure dialog reruns withdraw(1) for the current
        // selectedRule.
        if (!ClickUtils.isNotFastClick()) return;
        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }
        if (!failDialog.isViewShown()) {
            failDialog.showDialog(getChildFragmentManager(), "TxTaskDialogFragment", ruleBean);
        }
        failDialog.setListener(new DialogDismissListener() {
            @Override
            public void onDismiss() {
                withdraw(1);
            }
        });
    }

    private void showRewardAd(int taskType) {
        // The ad presenter is fetched once per fragment. The video presenter's 5000 and the task
        // type passed in are the values the continue subscriber matches to resume withdraw(2).
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 5000);
        rewardVideoPresenter.setTaskInfo(taskType, "", "");
        rewardVideoPresenter.setCallback(null);
        rewardAdPresenter.show(activity, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
    }

    /**
     * 提现流程：先检查绑定、余额等前置条件，通过后按需观看视频、校验验证码，再提交提现
     */
    private void withdraw(int type) {
        // Type 1 comes from a tap or from a retry after a detour; type 2 comes from the prepay
        // response or from the end of a video. The type is also sent to the server as a string.
        if (checkWithdrawConditions()) {
            if (type == 1) {
                firstVerify = true;
            }
            // The video is only shown on the type 2 pass while jlsp_num is positive; both ad
            // subscribers set it to 0, so the next withdraw(2) moves on.
            if (type == 2 && selectedRule != null && selectedRule.getJlsp_num() > 0) {
                showRewardAd(1076);
                return;
            }
            //是否进行验证码校验
            if (selectedRule.isIs_verify_captcha()) {
                handleCaptchaVerify();
            } else {
                // Without a captcha the tier is submitted with the pass type, for example "2"
                // after the video.
                submitWithdraw("" + selectedRule.getWithdraw_id(), "" + type);
            }
        }
    }

    //绑定之后，再走微信提现的校验，校验通过，才显示观看视频，再提现
    public void onWechatBindSuccess(WechatBean wechatBean) {
        if (isActivityGone()) return;
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            withdraw(1);
        } else {
            loadUserWallet();
            ToastUtils.showSuccess("绑定微信成功！");
        }
    }

    /**
     * Any one-pass failure falls back to the SMS verification screen.
     */
    public void onPhoneVerifyFailed(String phone, String token) {
        if (isActivityGone()) return;
        openMessageAuth();
    }

    /**
     * 手机号一键登录校验通过
     */
    public void onPhoneVerifyPassed(String phone, String token) {
        if (isActivityGone()) return;
        verifyPhoneCode(phone, token);
    }

    public void onPhoneVerified() {
        if (isActivityGone()) return;
        // Clearing is_verify_phone locally lets the rerun pass the phone check. When no tier is
        // selected, the wallet is reloaded and the user is asked to continue manually.
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            withdraw(1);
        } else {
            loadUserWallet();
            ToastUtils.showMessage("恭喜认证成功，请继续提现！");
        }
    }


    //提交提现申请
    public void submitWithdraw(String withdraw_id, String type) {
        // The requester is created once; its callbacks read firstVerify and selectedRule when each
        // response arrives.
        if (withdrawRequester == null) {
            withdrawRequester = new WithdrawRequester(new HttpCallback<UserWithdrawResultBean>() {
                @Override
                public void onRequestError(String msg, int requestCode) {
                    // For 11007 a blocking tip 4 is shown with the server text, and this check
                    // runs before the activity check.
                    if (requestCode == 11007) {
                        showWithdrawTip(4, msg);
                        return;
                    }
                    if (isActivityGone()) return;
                    ToastUtils.showError(msg);
                }

                @Override
                public void onResult(UserWithdrawResultBean result, int requestCode) {
                    if (isActivityGone()) return;
                    // Only the first prepay response of a flow acts. firstVerify is cleared before
                    // withdraw(2), so handleCaptchaVerify then launches the captcha instead of
                    // submitting type "1" again.
                    if ("1".equals(result.getPrepay())) {
                        if (firstVerify) {
                            firstVerify = false;
                            withdraw(2);
                        }
                        return;
                    }

                    // Risk 2 shows the blocking tip 4 with the server's risk text instead of a
                    // success.
                    if (result.getRisk() == 2) {
                        showWithdrawTip(4, result.getRisk_tips());
                        return;
                    }
                    onWithdrawSuccess(result);
                }
            });
        }
        withdrawRequester.submitWithdraw(userId, withdraw_id, type, payType + "");
    }

    public void onWithdrawSuccess(UserWithdrawResultBean result) {
        // The tier is marked status 5 locally, which renders it gray and disabled, without
        // reloading the wallet.
        if (selectedRule != null && adapter != null) {
            selectedRule.setWithdraw_status(5);
            adapter.notifyDataSetChanged();
        }
        // When contact_tips is 1, the sheet closes with 0 before the success dialog opens;
        // otherwise tip 2 is shown over the sheet.
        if (result.getContact_tips() == 1) {
            closeWithResult(0);
            showWithdrawSuccessDialog(result);
        } else {
            showTipOfType(2);
        }
        //通知提现成功
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    @SuppressLint("SetTextI18n")
    private void showWithdrawSuccessDialog(UserWithdrawResultBean result) {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View alertDialogView = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = alertDialogView.findViewById(R.id.titleTv);
        TextView moneyTv = alertDialogView.findViewById(R.id.moneyTv);
        ImageView closeBtn = alertDialogView.findViewById(R.id.close_btn);
        TextView submitBtnTv = alertDialogView.findViewById(R.id.submitBtnTv);
        TextView tipsTv = alertDialogView.findViewById(R.id.tipsTv);
        TextView desTv = alertDialogView.findViewById(R.id.desTv);
        ImageView topIv = alertDialogView.findViewById(R.id.topIv);
        Group gpNoManualReview = alertDialogView.findViewById(R.id.gp_no_manual_review);
        ShapeTextView stvManualReview = alertDialogView.findViewById(R.id.stv_manual_review);
        titleTv.setText("提现成功");

        //设置图标
        topIv.setImageResource(payType == 1 ? R.mipmap.dialog_icon_wechat_top : R.drawable.icon_alipay);
        SpannableString sb = new SpannableString(result.getMoney() + "元");
        int len = sb.length();
        // Only the final character "元" gets the 21dp size; for example money 1.5 gives "1.5元",
        // length 4, with the span over index 3 to 4.
        sb.setSpan(new AbsoluteSizeSpan(21, true), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(sb);
        desTv.setText(result.getWithdraw_tips2());
        // Big withdrawals hide the close icon and the normal group and show the manual review
        // button, with a default label when the server sends none.
        if (result.isIs_big()) { // 如果是大额提现：
            closeBtn.setVisibility(View.GONE);
            gpNoManualReview.setVisibility(View.GONE);
            String normalSub = result.getDetx_btn_text();
            stvManualReview.setText(TextUtils.isEmpty(normalSub) ? "我已阅读并确认" : normalSub);
            stvManualReview.setVisibility(View.VISIBLE);
        } else {
            // The fallback uses <br> so Html.fromHtml renders it on two lines.
            tipsTv.setText(Html.fromHtml((!TextUtils.isEmpty(result.getWithdraw_tips()) ? result.getWithdraw_tips() : "提现任务<br>已全部完成"), Html.FROM_HTML_MODE_COMPACT));
        }
        closeBtn.setOnClickListener(v -> {
            onCancelClick(dialog, v);
        });

        submitBtnTv.setOnClickListener(v -> {
            onSubmitClick(dialog, v);
        });

        stvManualReview.setOnClickListener(v -> {
            openCustomerService(dialog, result, v);
        });

        // The dialog is not shown once the fragment is detached.
        if (isDetached()) return;
        dialog.setView(alertDialogView);
        dialog.show();
    }

    public void showTipOfType(int type) {
        showWithdrawTip(type, "");
    }

    public void showWithdrawTip(int type, String msg) {
        CommonDialog dialog = new CommonDialog(activity, true);
        // Tip 4 cannot be dismissed by back or an outside touch; its button exits the app and the
        // close icon only dismisses it.
        if (type == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View alertDialogView = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = alertDialogView.findViewById(R.id.titleTv);
        TextView contentTv = alertDialogView.findViewById(R.id.contentTv);
        ImageView closeBtn = alertDialogView.findViewById(R.id.close_btn);
        TextView submitBtnTv = alertDialogView.findViewById(R.id.submitBtnTv);

        // Type 7 and any unlisted type fall through to the same text as type 2.
        if (type == 0) {
            submitBtnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (type == 1) {
            submitBtnTv.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (type == 3) {
            submitBtnTv.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (type == 2) {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtnTv.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(msg)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(msg);
            }
        } else if (type == 5) {
            submitBtnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtnTv.setText("好的");
            contentTv.setText("今日提现次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtnTv.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else if (type == 9) {
            submitBtnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至支付宝账户\n请先绑定支付宝");
        } else {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button runs WeChat login for 0, closes the sheet for 1 and 8, exits the app
                // for 4 and starts Alipay binding for 9; every type then dismisses the tip.
                if (type == 0) {
                    wechatLogin();
                } else if (type == 1) {
                    closeWithResult(1);
                } else if (type == 4) {
                    AppExitHelper.getInstance().exitApp();
                } else if (type == 8) {
                    closeWithResult(1);
                } else if (type == 9) {
                    alipayBinder.bindAlipay();
                }
                dialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(alertDialogView);
        dialog.show();
    }


    private void onSubmitClick(CommonDialog dialog, View v) {
        // Dismisses the success dialog and closes the sheet with result 1, the same as the close
        // icon.
        dialog.dismiss();
        closeWithResult(1);
    }

    private void onCancelClick(CommonDialog dialog, View v) {
        dialog.dismiss();
        closeWithResult(1);
    }

    private void openCustomerService(CommonDialog dialog, UserWithdrawResultBean result, View v) {
        dialog.dismiss();
        // The sheet closes with result 2 before the web page for the server's waiter_url is
        // opened.
        closeWithResult(2);
        NetworkHelper.initNetwork();
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", result.getWaiter_url());
        bundle.putString("Task", "Login");
        bundle.putString("Title", "客服反馈");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void bindWechat(WechatBean wechatBean) {
        new WechatBindRequester(new WechatBindCallback() {
            @Override
            public void onSuccess(int requestCode, String jsonString) {
                if (isActivityGone()) return;
                // Only requestCode 200 counts as a successful bind; any other code and any failure
                // show the same toast.
                if (requestCode == 200) {
                    onWechatBindSuccess(wechatBean);
                } else {
                    ToastUtils.showError("绑定微信失败！");
                }
            }

            @Override
            public void onFail(int requestCode, String msg) {
                if (isActivityGone()) return;

                ToastUtils.showError("绑定微信失败！");
            }
        }).bind(userId, wechatBean);
    }

    /**
     * 提交验证code给服务端
     */
    public void requestWechatToken(String code) {
        new WechatTokenRequester(new WechatTokenCallback() {
            @Override
            public void onSuccess(WechatBean wechatBean) {
                // A received token is passed to bindWechat; a failure shows no message.
                if (isActivityGone()) return;
                bindWechat(wechatBean);
            }

            @Override
            public void onFail(String msg) {
            }
        }).requestToken(code);
    }

    private void refreshWalletUi() {
        // Nothing is updated while the wallet or its level_withdraw section is absent, so the
        // previous list stays on screen.
        if (isActivityGone() || userWallet == null || userWallet.getLevel_withdraw() == null)
            return;
        userGoldTv.setText(getString(R.string.money, NumberFormatUtil.formatTrimmed(userWallet.getMoney())));
        // ruleList must be set before setupRuleList, which reads it.
        ruleList = userWallet.getLevel_withdraw().getRule_list();
        setupRuleList();
        updateBottomRule();
    }

private void showVerifyDialog() {
    // Explains the big-tier check using the wallet's zysm HTML text, then the verify button
    // dismisses it and starts the captcha.
    CommonDialog dialog = new CommonDialog(activity, true);
    dialog.setCanceledOnTouchOutside(true);
    View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
    TextView tvMsg = view.findViewById(R.id.tv_msg);
    Button verifyBtn = view.findViewById(R.id.verify_btn);
    ImageView closeIv = view.findViewById(R.id.closeIv);
    if (userWallet != null && !TextUtils.isEmpty(userWallet.getZysm())) {
        tvMsg.setText(Html.fromHtml(userWallet.getZysm()));
    }
    verifyBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null) dialog.dismiss();
            startCaptcha();
        }
    });
    closeIv.setOnClickListener(v -> {
        if (dialog != null) dialog.dismiss();
    });
    dialog.setView(view);
    if (!dialog.isShowing())
        dialog.show();
}


    @Override
    public void onResult(Object o, int id) {
        // Answers from CaptchaVerifier land here because it was constructed with this fragment. A
        // passed check resumes the withdrawal, a failed one shows an error through onRequestError,
        // and an error-report bean updates the verify-out state.
        if (o instanceof YiDunVerifyBean) {
            Logger.i("YiDunVerify Model", " success ");
            boolean isPass = ((YiDunVerifyBean) o).isResult();
            if (isPass) {
                onCaptchaVerifySuccess();
            } else {
                onRequestError("验证失败，请重新验证!", 101);
            }
        }
        if (o instanceof YiDunVerifyErrorBean) {
            Logger.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onYiDunErrorReported((YiDunVerifyErrorBean) o);
        }
    }

    @Override
    public void onRequestError(String message, int requestCode) {
        // Shared error path for CaptchaVerifier and the failed-check branch of onResult; it only
        // shows a toast.
        if (isActivityGone()) return;
        ToastUtils.showError(message);
    }

    public void setDismissListener(AddLifeListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal by other routes only clears the flag; EventBus unregistration happens in
        // closeWithResult.
        dialogShown = false;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A touch outside closes the sheet the way the close button does.
        if (dialogShown) {
            closeWithResult(1);
        }
    }

    protected boolean isActivityGone() {
        // Used before touching views or showing dialogs in every async callback; it counts as gone
        // while onCreateView has not yet cached the activity.
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }

    public void onYiDunErrorReported(YiDunVerifyErrorBean data) {
        Logger.d(TAG, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) return;
        if (data == null || userWallet == null) return;
        // When verify-out is true, the captcha instance is destroyed, and handleCaptchaVerify
        // afterwards only shows the stored text.
        boolean captchaVerifyOut = data.isCaptchaVerifyOut();
        userWallet.setCaptcha_verify_out(captchaVerifyOut);
        if (captchaVerifyOut) {
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(data.getCaptchaVerifyOutText())) {
            String tips = data.getCaptchaVerifyOutText();
            userWallet.setCaptcha_verify_out_text(tips);
            ToastUtils.showMessage(tips);
        }
        Logger.d(TAG, "YiDunVerify isCaptchaVerifyOut = " + captchaVerifyOut + " tips = " + data.getCaptchaVerifyOutText());
    }

    private void initViews(View rootView) {
        // Marked shown before the wallet request so onCancel can close the sheet even if loading
        // is slow.
        dialogShown = true;
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).preload();
        ImageView closeIv = rootView.findViewById(R.id.closeIv);
        userGoldTv = rootView.findViewById(R.id.userGoldTv);
        taskRecyclerView = rootView.findViewById(R.id.taskRecyclerView);
        txTargetTextTv = rootView.findViewById(R.id.txTargetTextTv);
        txTargetProgressBar = rootView.findViewById(R.id.txTargetPb);
        bottomLayout = rootView.findViewById(R.id.bottomLay);
        closeIv.setOnClickListener(this);
        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        userId = UidManager.getInstance().getUid();
        // 初始化支付宝
        alipayBinder = new AlipayBinder(activity, this);
        // The wallet request is asynchronous; the list appears in refreshWalletUi.
        loadUserWallet();
        // Quick login is prepared up front, and its failure callback opens the SMS auth screen,
        // the same fallback used when one-pass fails.
        YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity, () -> {
            openMessageAuth();
            return null;
        });
    }

    private void initWxApi() {
        // 初始化微信登录
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        // The app is registered with the SDK before wechatLogin sends its first request.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
