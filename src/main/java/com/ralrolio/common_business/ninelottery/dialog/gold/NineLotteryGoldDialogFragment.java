/*
 * Shows a gold award popup. The amount given to setData is added to the balance stored under
 * KEY_USER_GOLD and shown together with its money value. A double button either requests a doubled
 * reward through GoldAdHelper when a did is set, or simply closes the dialog. Callers create the
 * dialog with newInstance, then call setData and setCallback before showing it. Taps pass through
 * VoiceClickAspect's around advice into handleClick. When doubled gold arrives in onGoldReceived,
 * the dialog either closes at once for POSITION_RED_FALL or switches the button to a plain collect
 * action and updates the totals.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrolio.common_business.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.GoldDoubleSuccessEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;

import java.text.DecimalFormat;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigLoader;
import unnamed.JoinPointFactory;
import unnamed.JsonUtils;
import unnamed.NumberUtils;
import unnamed.SpUtils;
import unnamed.VoiceClickAspect;

public class NineLotteryGoldDialogFragment extends BaseNineLotteryDialogFragment implements View.OnClickListener {
    /**
     * goldAmount is the awarded gold as text and is parsed with NumberUtils; goldHtml, when
     * non-empty, replaces the formatted amount text.
     */
    private String goldAmount, goldHtml;
    private TextView goldView;
    private TextView doubleBtn;
    private ImageView doubleIcon;
    private TextView userGoldView;
    private TextView userMoneyView;
    /**
     * Position sent with each RefreshHomeEvent; POSITION_RED_FALL makes a received doubled reward
     * close the dialog at once.
     */
    private int eventPosition;
    private ResultCallback callback;
    /**
     * Set once the double button starts a doubled reward, so a later close skips the non-double
     * ad.
     */
    private boolean hasDoubled = false;
    /**
     * Passed to ResultCallback as dialogCompleted; it is set true in bindViews and again when gold
     * is received.
     */
    private boolean resultReady = false;
    /**
     * Static join-point part describing onClick, built once at class initialisation and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * 解析可能是16进制的int
     *
     * @param value        参数
     * @param defaultValue 默认值
     * @return int
     */
    public static int parseIntOrHex(String value, int defaultValue) {
        // Null or empty input returns the default, and only a lowercase 0x prefix marks hex. For
        // example, "10000" gives 10000 and "0x2710" gives 10000, while "0X2710" fails decimal
        // parsing so the default comes back.
        if (value == null || value.length() == 0) return defaultValue;
        final boolean isHex = value.startsWith("0x");
        if (isHex) value = value.substring(2);
        try {
            if (!isHex)
                defaultValue = Integer.parseInt(value);
            else
                defaultValue = (int) Long.parseLong(value, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private void closeAndRelease() {
        super.closeDialog(true);
    }

    /**
     * buttonType is 1 for a double request and 0 for a close; dialogCompleted carries resultReady
     * as it was at the time of the tap.
     */
    public interface ResultCallback {
        void onResult(int buttonType, boolean dialogCompleted);
    }

    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("NineLotteryGoldDialogFragment.java", NineLotteryGoldDialogFragment.class);
        ajc$tjp_0 = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment", "android.view.View", "v", "", "void"), 174);
    }

    /**
     * Converts gold to money by dividing by the configured withdraw_gold rate, which falls back to
     * 10000 when unparsable or not positive, and keeps up to two decimals: 12345 gives "1.23" and
     * 15000 gives "1.5".
     */
    public static String formatMoney(int i) {
        int parseIntOrHex = parseIntOrHex(AppConfigLoader.appConfig.getWithdraw_gold(), 10000);
        if (parseIntOrHex <= 0) {
            parseIntOrHex = 10000;
        }
        return new DecimalFormat("#.##").format((float) i / parseIntOrHex);
    }

    /**
     * The arguments bundle stays empty; the data arrives through setData instead.
     */
    public static NineLotteryGoldDialogFragment newInstance() {
        NineLotteryGoldDialogFragment goldDialogFragment = new NineLotteryGoldDialogFragment();
        Bundle bundle = new Bundle();
        goldDialogFragment.setArguments(bundle);
        return goldDialogFragment;
    }

    public String getType() {
        return this.type;
    }

    // Click handling body, invoked through the click aspect
    static final void handleClick(NineLotteryGoldDialogFragment goldDialogFragment, View view, JoinPoint joinPoint) {
        int id2 = view.getId();
        int doubleBtnId = R.id.doubleBtnIv;
        // A double tap with a did set starts the doubled reward and leaves the dialog open to wait
        // for onGoldReceived.
        if (id2 == doubleBtnId && !TextUtils.isEmpty(goldDialogFragment.did)) {
            goldDialogFragment.requestDoubleReward();
            goldDialogFragment.hasDoubled = true;
            if (goldDialogFragment.callback != null) {
                goldDialogFragment.callback.onResult(1, goldDialogFragment.resultReady);
            }
            return;
        }
        // Reached by the close button, or by the double button once did is empty (its collect
        // mode).
        if (id2 == R.id.closeIv || id2 == doubleBtnId) {
            // Closing without having doubled while a double offer was available shows the
            // non-double ad first.
            if (!goldDialogFragment.hasDoubled && !TextUtils.isEmpty(goldDialogFragment.did)) {
                GoldAdHelper.INSTANCE.showNonDoubleClickAd(goldDialogFragment);
            }
            if (goldDialogFragment.callback != null) {
                goldDialogFragment.callback.onResult(0, goldDialogFragment.resultReady);
            }
            goldDialogFragment.closeAndRelease();
            // resultReady changes only after the callback and the close, so the callback sees the
            // earlier value.
            if (!TextUtils.isEmpty(goldDialogFragment.type)) {
                goldDialogFragment.resultReady = true;
            }
            EventBus.getDefault().post(new RefreshHomeEvent(true, goldDialogFragment.eventPosition));
        }
    }

    private void requestDoubleReward() {
        GoldAdHelper.INSTANCE.dispatchDoubleClickAd(this, this.did, this);
    }

    @Override
    public void onClick(View view) {
        // Packs this fragment, the view and the join point for VoiceClickAspect.aroundClick; the
        // actual handling lives in handleClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, view);
        VoiceClickAspect voiceClickAspectAspectOf = VoiceClickAspect.aspectOf();
        Object[] objArr = {this, view, joinPoint};
        voiceClickAspectAspectOf.aroundClick(new OnClickInvocation(objArr).linkClosureAndJoinPoint(69648));
    }

    @Override // com.ralrolio.common_business.ninelottery.dialog.gold.BaseNineLotteryDialogFragment
    protected int getLayoutId() {
        return R.layout.dialog_nine_lottery_gold;
    }

    /**
     * Call this before the view is created: did decides the button mode in bindViews, and type and
     * did also feed the base class's express ad.
     */
    public void setData(String amount, int position, boolean isLast, String type, String did) {
        this.goldAmount = amount;
        this.eventPosition = position;
        this.type = type;
        this.did = did;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.ralrolio.common_business.ninelottery.dialog.gold.BaseNineLotteryDialogFragment, unnamed.GoldListener
    public void onGoldReceived(GoldBean goldBean, String did) {
        super.onGoldReceived(goldBean, did);
        this.resultReady = true;
        Log.e("666666", "get gold success");
        TextUtils.isEmpty(this.type);
        EventBus.getDefault().post(new RefreshHomeEvent(true, this.eventPosition));
        Log.e("ralrolio", "翻倍成功:" + JsonUtils.toJson(goldBean));
        // For POSITION_RED_FALL the success is forwarded as a GoldDoubleSuccessEvent and the
        // dialog closes without updating its views.
        if (this.eventPosition == RefreshHomeEvent.POSITION_RED_FALL) {
            EventBus.getDefault().post(new GoldDoubleSuccessEvent(goldBean, 1081));
            closeAndRelease();
            return;
        }
        int gold = goldBean.getGold();
        if (this.doubleBtn != null) {
            // Clearing did turns the double button into a plain close, because a later tap fails
            // the did check in handleClick and takes the close path.
            this.did = "";
            this.doubleBtn.clearAnimation();
            this.doubleBtn.setText("开心收下");
            this.doubleIcon.clearAnimation();
            this.doubleIcon.setVisibility(8);
        }
        if (this.goldView != null) {
            // The gold text now shows the gold from goldBean rather than goldAmount.
            this.goldView.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "")));
        }
        // Adds goldAmount to the stored balance again and writes it back; for example, a stored
        // 600 with an amount of 100 becomes 700.
        int i = NumberUtils.parseInt(SpUtils.getString("KEY_USER_GOLD", "0")) + NumberUtils.parseInt(this.goldAmount);
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(i));
        if (this.userGoldView != null && this.userMoneyView != null) {
            this.userGoldView.setText(String.valueOf(i));
            this.userMoneyView.setText(getString(R.string.dialog_user_money, formatMoney(i)));
        }
    }

    @Override // com.ralrolio.common_business.ninelottery.dialog.gold.BaseNineLotteryDialogFragment
    protected void bindViews(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // Starts true, so a close tap before any reward request reports the dialog as completed.
        this.resultReady = true;
        this.logTag = "ShowGoldDialogFragment";
        this.goldView = (TextView) rootView.findViewById(R.id.goldTv);
        this.doubleBtn = (TextView) rootView.findViewById(R.id.doubleBtnIv);
        this.doubleIcon = (ImageView) rootView.findViewById(R.id.ivDouble);
        this.userGoldView = (TextView) rootView.findViewById(R.id.userGoldTv);
        // closeView must be set here because the base class's countdown runs after bindViews and
        // needs it.
        this.closeView = (ImageView) rootView.findViewById(R.id.closeIv);
        this.userMoneyView = (TextView) rootView.findViewById(R.id.userMoneyTv);
        this.closeView.setOnClickListener(this);
        this.doubleBtn.setOnClickListener(this);
        Log.e("ralrolio", "did:" + this.did);
        // With no did the dialog is in collect mode: no animation, and the double icon is hidden
        // (8 is View.GONE).
        if (TextUtils.isEmpty(this.did)) {
            this.doubleBtn.clearAnimation();
            this.doubleIcon.clearAnimation();
            this.doubleBtn.setText("开心收下");
            this.doubleIcon.setVisibility(8);
        } else {
            this.doubleBtn.setText("翻倍领取");
            // In double mode the icon shows only when GoldAdHelper reports an ad enabled for this
            // did.
            if (GoldAdHelper.INSTANCE.isAdEnabled(this.did)) {
                this.doubleIcon.setVisibility(0);
            } else {
                this.doubleIcon.setVisibility(8);
            }
            this.doubleBtn.setVisibility(0);
            // One Animation instance drives both the button and the icon, so they move in step.
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.dialog_double_btn_anim);
            this.doubleBtn.setAnimation(animationLoadAnimation);
            this.doubleIcon.setAnimation(animationLoadAnimation);
        }
        if (TextUtils.isEmpty(this.goldHtml)) {
            this.goldView.setText(Html.fromHtml(getString(R.string.dialog_gold, this.goldAmount + "")));
        } else {
            this.goldView.setText(Html.fromHtml(this.goldHtml));
        }
        // Credits the award: a stored "500" plus an amount of "100" is saved as "600" and shown
        // with formatMoney(600), which is "0.06" at the default rate.
        int i = NumberUtils.parseInt(SpUtils.getString("KEY_USER_GOLD", "0")) + NumberUtils.parseInt(this.goldAmount);
        SpUtils.putString("KEY_USER_GOLD", String.valueOf(i));
        this.userGoldView.setText(String.valueOf(i));
        this.userMoneyView.setText(getString(R.string.dialog_user_money, formatMoney(i)));
    }
}
