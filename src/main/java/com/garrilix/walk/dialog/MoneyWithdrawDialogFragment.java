/*
 * Shows a full-screen dialog that presents a HomeWithdrawMoneyInfo as a count, an approximate
 * amount in yuan and a tips line, and styles the withdraw button by whether the amount reaches
 * 0.01. Callers pass the info through showWithInfo, which stores it before showing so that
 * initViews can render it once the views are bound. A WithdrawListener receives the withdraw and
 * detail taps. onClick sends every click through VoiceClickAspect, and the routing itself lives in
 * the static handleClick. show first removes this instance from the manager, and if the normal
 * show throws it falls back to an add that tolerates state loss.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.event.TaskWithdrawEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.utils.ToastUtils;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.ShapeDrawableBuilder;
import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

public class MoneyWithdrawDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Static description of the onClick(View) execution, built once by ajc$preClinit from the
     * static initializer; each click combines it with the fragment and view into a fresh
     * JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Holds the runtime class name and is used as the fragment tag by showWithInfo, so every
     * instance of this class shows under the same tag.
     */
    private final String tag = getClass().getName();

    /**
     * True from initViews until onDismiss; isViewReady reports it.
     */
    private boolean viewReady;

    private View closeIconView;

    private TextView withdrawAmountView;
    private TextView moneyAmountView;
    private TextView withdrawTimesView;

    private ShapeTextView withdrawButton;
    private TextView withdrawDetailView;

    /**
     * May be null: showWithdrawInfo then renders nothing, and a withdraw tap is treated as a
     * failure.
     */
    private HomeWithdrawMoneyInfo withdrawInfo;
    private WithdrawListener withdrawListener;

    static {
        ajc$preClinit();
    }

    /**
     * The argument Bundle is empty; the info and listener arrive later through showWithInfo and
     * setWithdrawListener.
     */
    public static MoneyWithdrawDialogFragment newInstance() {
        MoneyWithdrawDialogFragment dlg = new MoneyWithdrawDialogFragment();
        Bundle args = new Bundle();
        dlg.setArguments(args);
        return dlg;
    }

    public void setWithdrawListener(WithdrawListener l) {
        withdrawListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_money_withdraw;
    }

    @Override
    protected void initViews(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to fill the screen both ways and dims the content
                // behind to 0.7; this is skipped if the dialog or its window is not there yet.
                WindowManager.LayoutParams lpChangeSize = window.getAttributes();
                lpChangeSize.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lpChangeSize.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(lpChangeSize);
            }
        }
        viewReady = true;
        closeIconView = view.findViewById(R.id.closeIv1);

        withdrawAmountView = view.findViewById(R.id.withdraw_amount);
        moneyAmountView = view.findViewById(R.id.withdraw_money_amount);
        withdrawButton = view.findViewById(R.id.withdraw_button);
        withdrawTimesView = view.findViewById(R.id.withdraw_times);

        withdrawDetailView = view.findViewById(R.id.withdrawDetailTv);

        // Runs only after every view has been looked up. The text views are null-checked inside,
        // but withdrawButton is used without a check, so the layout must contain it.
        showWithdrawInfo(withdrawInfo);
        closeIconView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        withdrawDetailView.setOnClickListener(this);
    }

    /**
     * Stores the info before show. The info is rendered only when initViews runs, so it must be
     * set through this method rather than after the dialog is up.
     */
    public void showWithInfo(FragmentManager fm, HomeWithdrawMoneyInfo widrawInfo) {
        withdrawInfo = widrawInfo;
        show(fm, tag);
    }

    @Override
    public boolean isViewReady() {
        return viewReady;
    }

    private void showWithdrawInfo(HomeWithdrawMoneyInfo withdrawInfo) {
        if(withdrawInfo == null) return;
        if (null != withdrawAmountView) {
            // Concatenating with "" turns the value into text whatever its type.
            withdrawAmountView.setText(withdrawInfo.getHongbao() + "");
        }
        if (null != moneyAmountView) {
            // For example, money 1.5 is shown as "≈1.5元".
            moneyAmountView.setText("≈" + withdrawInfo.getMoney() + "元");
        }
        if (null != withdrawTimesView) {
            withdrawTimesView.setText(withdrawInfo.getTips() + "");
        }
        // Picks the button colors with the same 0.01 threshold that handleClick uses. Money 0.01
        // gets the first text color and gradient; money 0.009 gets the second set. The builder
        // only shows the new gradient after intoBackground is called.
        if (withdrawInfo.getMoney() >= 0.01) {
            withdrawButton.setTextColor(Color.parseColor("#D54900"));//文字色
            ShapeDrawableBuilder builder = withdrawButton.getShapeDrawableBuilder();
            builder.setSolidGradientColors(Color.parseColor("#ffffe29a"), Color.parseColor("#ffffd262"));
            builder.intoBackground();
        } else {
            withdrawButton.setTextColor(Color.parseColor("#797979"));//文字色
            ShapeDrawableBuilder builder = withdrawButton.getShapeDrawableBuilder();
            builder.setSolidGradientColors(Color.parseColor("#E2E2E2"), Color.parseColor("#D9D9D9"));
            builder.intoBackground();
        }
    }

    @Override
    public void onClick(View view) {
        // Packs the fragment, the view and a new JoinPoint into MoneyWithdrawClickClosure and
        // hands it to VoiceClickAspect.aroundClick; onClick itself never calls handleClick.
        VoiceClickAspect.aspectOf().aroundClick(new MoneyWithdrawClickClosure(new Object[]{this, view, JoinPointFactory.makeJP(
                clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Receives the fragment explicitly because it is static. The close icon dismisses the dialog,
     * posts a MainGuideEvent with code 0 and, if the walk guide should show, also posts a
     * TaskWithdrawEvent(true).
     */
    static final void handleClick(MoneyWithdrawDialogFragment moneyWithdrawDialogFragment, View v, JoinPoint joinPoint) {
        int i = v.getId();
        if (i == R.id.closeIv1) {
            moneyWithdrawDialogFragment.dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
            if (GuideMainUtils.shouldShowWalkGuide()) {
                EventBus.getDefault().post(new TaskWithdrawEvent(true));
            }
        }

        // This is a separate if rather than an else-if after the close branch, but each view id is
        // different, so at most one branch acts on a click. A detail tap only notifies the
        // listener and leaves the dialog open.
        if (i == R.id.withdrawDetailTv) {
            if (moneyWithdrawDialogFragment.withdrawListener != null) {
                moneyWithdrawDialogFragment.withdrawListener.onDetailClick();
            }
        } else if (i == R.id.withdraw_button) {
            // There are three outcomes. Null info shows a failure toast, posts the guide-close
            // event and dismisses. Money below 0.01, for example 0.005, only shows a toast and
            // leaves the dialog open. Otherwise the listener's onWithdraw runs before the dialog
            // is dismissed.
            if (moneyWithdrawDialogFragment.withdrawInfo == null || moneyWithdrawDialogFragment.withdrawInfo.getMoney() < 0.01) {
                if (moneyWithdrawDialogFragment.withdrawInfo == null) {
                    ToastUtils.INSTANCE.showToast(moneyWithdrawDialogFragment.context, "提现失败");
                    EventBus.getDefault().post(new MainGuideEvent(0, "零门槛弹窗关闭"));
                    moneyWithdrawDialogFragment.dismiss();
                } else if (moneyWithdrawDialogFragment.withdrawInfo.getMoney() < 0.01) {
                    ToastUtils.INSTANCE.showToast(moneyWithdrawDialogFragment.context, "不足0.01元");
                }
            } else {
                if (moneyWithdrawDialogFragment.withdrawListener != null) {
                    moneyWithdrawDialogFragment.withdrawListener.onWithdraw();
                }
                moneyWithdrawDialogFragment.dismiss();
            }
        }
    }

    /**
     * Builds the static part that names onClick(View) on this class as a method execution; it runs
     * from the static block, before any click can happen.
     */
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("MoneyWithdrawDialogFragment.java", MoneyWithdrawDialogFragment.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.createMethodSignatureByName("1", "onClick", "com.garrilix.walk.dialog.MoneyWithdrawDialogFragment", "android.view.View", "v", "", "void"), 123);
    }

    /**
     * onWithdraw fires only when the info is present and its money is at least 0.01; onDetailClick
     * fires from the detail text.
     */
    public interface WithdrawListener {

        //点击提现
        void onWithdraw();

        void onDetailClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the no-title full-screen style in onCreate, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the flag so that isViewReady reports false once the dialog has been dismissed.
        viewReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes this instance from the manager first, so showing the same object again
            // starts with a fresh add and is not refused because the fragment is already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ignore) {
            // Any exception from the normal path, for example one thrown after the state has been
            // saved, falls back to the state-loss add.
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // This path skips super.show, so it sets DialogFragment's private mDismissed to false
            // and mShownByMe to true, as show would. Each reflective failure is printed and
            // skipped, so the add still happens.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after onSaveInstanceState.
        ft.commitAllowingStateLoss();
    }
}
