/*
 * Runs the wallet screen. It builds a WalletPresenter, adds its view to the root, and forwards
 * onResume and onDestroy to it. It implements the WalletView callbacks that let the presenter open
 * rules, interstitial and TxFail dialogs. It also subscribes to BindWXEvent and UserVerityEvent,
 * and acts only on events whose position text equals RewardPosition.WALLET.
 */
package com.garrilix.answer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.TxFailDialogFragment;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogDismissListener;
import unnamed.WalletPresenter;
import unnamed.WalletView;

public class UserWalletFragment extends BaseFragment implements WalletView {
    /**
     * Created in onCreateView. The lifecycle forwards check it for null first.
     */
    private WalletPresenter walletPresenter;
    private FragmentActivity activity;
    private String tag = "UserWalletFragment";
    private TxFailDialogFragment txFailDialog;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walletPresenter != null) {
            walletPresenter.onDestroy();
        }
        // Pairs with the register call in onCreate, so events reach this fragment while it exists.
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (walletPresenter != null) {
            walletPresenter.onResume();
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }
    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // The answer page's layout is shared; its root is a RelativeLayout, so it is taken as a ViewGroup here.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        Bundle args = getArguments();
        // The fragment passes itself as the WalletView. onCreate runs before createView.
        walletPresenter = new WalletPresenter(activity, this);
        walletPresenter.onCreate(savedInstanceState);
        View presenterView = walletPresenter.createView();
        if (presenterView != null) {
            rootView.addView(presenterView);
        }
    
        return rootView;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isInvalid()) {
            return;
        }
        // Only a non-empty code is forwarded. The constant is turned into a string so it can be
        // compared with the position text carried by the event.
        if (event != null && !TextUtils.isEmpty(event.getCode())) {
            if (TextUtils.equals(event.getPosition(), RewardPosition.WALLET + "")) {
                walletPresenter.handleWxCode(event.getCode());
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isInvalid()) {
            return;
        }
        if (event != null) {
            if (TextUtils.equals(event.getPosition(), RewardPosition.WALLET + "")) {
                if (walletPresenter != null) {
                    // A verification event for the wallet position makes the presenter refresh its
                    // verification state with the arguments null and 211.
                    walletPresenter.refreshVerify(null, 211);
                }
            }
        }
    
    }
    
    @Override
    public void setupImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true,0.2f);
        immersionBar.init();
    }
    
    @Override
    public void showRulesDialog(String url) {
        // Unlike the answer page, each call builds a new rules dialog instead of reusing one.
        if (!ClickUtils.canShowRules())return;
       RulesH5DialogFragment rulesH5DialogFragment= RulesH5DialogFragment.newInstance();
        rulesH5DialogFragment.showWithContent(getChildFragmentManager(),url,tag);
    }
    
    
    @Override
    public void showInterstitialAd() {
        if (isInvalid()) {
            return;
        }
        InterFullSinglePresenter presenter = InterFullSinglePresenter.Companion.get(activity);
        // Shows the interstitial for slot 1003; the answer page uses 1004.
        presenter.showAd(1003, activity);
    }
    
    @Override
    public void showTxFailDialog(RuleBean ruleBean) {
        // Gated by ClickUtils.canShowRules, the same check used by showRulesDialog. The dialog is
        // created once and shown only when it is not already showing.
        if (!ClickUtils.canShowRules()) {
            return;
        }
        if (txFailDialog == null) {
            txFailDialog = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialog.isViewShown()) {
            txFailDialog.showDialog(getChildFragmentManager(), tag, ruleBean);
        }
        // The listener is set on every call, after showing. Dismissing the dialog asks the
        // presenter to retry.
        txFailDialog.setListener(new DialogDismissListener() {
            @Override
            public void onDismiss() {
                if (walletPresenter != null) {
                    walletPresenter.retry();
                }
            }
        });
    }
}
