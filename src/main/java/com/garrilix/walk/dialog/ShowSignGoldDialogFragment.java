/*
 * Shows the sign-in reward dialog: when its views are built it adds the awarded gold to the
 * running total saved through SpUtils under KEY_USER_GOLD, shows the new total and its money
 * value, and later posts a GoldUpdateEvent. Whether AdUtils reports ads disabled for hostActivity
 * decides what the user sees. With ads disabled there is a plain take-the-reward button; otherwise
 * there is an ad button. The instance is registered on the EventBus in show and unregistered in
 * onDetach, so a KeyframeAnimation event can close it while it is attached.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.event.KeyframeAnimation;
import com.garrilix.common.event.SignRefreshEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.AdUtils;
import com.garrilix.walk.utils.RmbFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DelayedTask;
import unnamed.EventReporter;
import unnamed.MainThreadUtils;
import unnamed.SpUtils;

public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private String goldAmount;
    private String goldText;
    /**
     * Time of the last ad launch in milliseconds; any click within 2000 ms of it is dropped, and
     * the starting 0 lets the first click through.
     */
    private long lastClickTime = 0;

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment fragment = new ShowSignGoldDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }

    /**
     * Must run before the views are built, since initViews adds goldAmount to the saved total, and
     * before a close click, which forwards goldSource.
     */
    public void setGoldInfo(String goldAmount, int maxAmount, boolean disableAd, String goldSource) {
        this.goldAmount = goldAmount;
        this.goldSource = goldSource;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only when remindEnabled is set: closeIv is made unclickable first so it cannot be
     * pressed while the dialog goes away, and with ads disabled a SignRefreshEvent is posted
     * before dismissing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(KeyframeAnimation event) {
        if (event == null || !remindEnabled) {
            return;
        }
        if (closeIv != null) {
            closeIv.setClickable(false);
        }
        if (hostActivity != null && AdUtils.Companion.isAdDisabled(hostActivity)) {
            EventBus.getDefault().post(new SignRefreshEvent());
        }
        dismissSafely();
    }

    private void dismissSafely() {
        super.dismissDialog(true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The guard keeps a second show of the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initViews(View parentView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        tag = "ShowGoldDialogFragment";
        final TextView goldTv = (TextView) parentView.findViewById(R.id.goldTv);
        final TextView iv_close = (TextView) parentView.findViewById(R.id.doubleBtnIv);
        final TextView goldNumTv = (TextView) parentView.findViewById(R.id.userGoldTv);
        final View iv_bottom = (View) parentView.findViewById(R.id.doubleBtnIv2);
        final View iv_bottom_top = (View) parentView.findViewById(R.id.doubleBtnIv2_iv);
        closeIv = (ImageView) parentView.findViewById(R.id.closeIv);
        final TextView goldMoneyTv = (TextView) parentView.findViewById(R.id.userMoneyTv);

        closeIv.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // With ads disabled the text button is the way out and its click dismisses. Otherwise the
        // text button is INVISIBLE, so it keeps its space, and the ad button is shown and wired to
        // onClick.
        if (hostActivity != null) {
            if (AdUtils.Companion.isAdDisabled(hostActivity)) {
                iv_close.setVisibility(View.VISIBLE);
                iv_close.setText("开心收下");
                iv_bottom_top.setVisibility(View.GONE);
                iv_bottom.setVisibility(View.GONE);
                iv_close.setOnClickListener(this);
            } else {
                iv_close.setVisibility(View.INVISIBLE);
                iv_bottom_top.setVisibility(View.VISIBLE);
                iv_bottom.setVisibility(View.VISIBLE);
                iv_bottom.setOnClickListener(this);
            }
        }

        // A non-empty goldText replaces the dialog_gold template filled with goldAmount; either
        // one is parsed as HTML.
        if (TextUtils.isEmpty(goldText)) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + goldAmount)));
        } else {
            goldTv.setText(Html.fromHtml(goldText));
        }

        //SP数据
        int userGold = RmbFormatter.toInt(SpUtils.getString("KEY_USER_GOLD", "0")) + RmbFormatter.toInt(goldAmount);
        // New total is the saved value plus this reward, e.g. saved "120" and goldAmount "30" give
        // 150, which is written back and then displayed.
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(userGold));
        goldNumTv.setText(String.valueOf(userGold));
        goldMoneyTv.setText(getString(R.string.dialog_user_money, RmbFormatter.format(userGold)));
        // GoldUpdateEvent goes out 300 ms later, after the new total is already saved.
        MainThreadUtils.postDelayed(new DelayedTask(){
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        },300);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        // Close paths dismiss, then send GoldCloseEvent only if goldSource is set; goldAmount must
        // parse as an int here or parseInt throws.
        if (id == R.id.closeIv || id == R.id.doubleBtnIv) {
            dismissSafely();
            if (!TextUtils.isEmpty(goldSource)) {
                EventBus.getDefault().post(new GoldCloseEvent(goldSource, true, Integer.parseInt(goldAmount)));
            }
        } else if (id == R.id.doubleBtnIv2 || id == R.id.doubleBtnIv2_iv) {
            // The ad button is reported first, then either launches the ad and arms the 2000 ms
            // guard, or, with no host or ads disabled, just dismisses.
            EventReporter.getInstance().report(CommonApp.PAGE_HOME,"homepg_signending_click");
            if (hostActivity != null && !AdUtils.Companion.isAdDisabled(hostActivity)) {
                lastClickTime = System.currentTimeMillis();
                new AdUtils().showAd(39321, hostActivity, null, true);
            } else {
                dismissSafely();
            }
        }
    }
}
