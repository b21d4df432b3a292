/*
 * Lets the user choose a withdrawal channel, type 0 for the wxLayout row or 1 for the alipayLayout
 * row, and hands the choice to an OnSelectListener on confirm. Type 0 may only be picked when
 * moneyInfo's amount reaches a minimum read from AppConfigLoader, or 0.1 when that value is empty.
 * Below that minimum the row is greyed and clicking it shows a toast. Callers set the listener and
 * open the dialog through showWithInfo, which stores the info that initViews then binds.
 */
package com.garrilix.walk.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigLoader;

public class WithdrawSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * True from initViews until onDismiss; reported by isViewReady.
     */
    private boolean viewReady;
    /**
     * The class name, used as the fragment tag by showWithInfo.
     */
    private final String fragmentTag = this.getClass().getName();
    private View closeView;
    private ViewGroup wxLayout;
    private ViewGroup alipayLayout;
    private ShapeTextView confirmBtn;
    private TextView minMoneyTv;
    /**
     * Holds 0 or 1 as handled by selectType; starts at 1 and is set back to 1 on every bind.
     */
    private int selectedType = 1;
    private OnSelectListener listener;
    private HomeWithdrawMoneyInfo moneyInfo;

    public static WithdrawSelectDialogFragment newInstance() {
        WithdrawSelectDialogFragment fragment = new WithdrawSelectDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks one row selected and shows its check view while hiding the other's; a type other than
     * 0 or 1 updates selectedType but leaves both rows unchanged.
     */
    private void selectType(int type) {
        selectedType = type;
        if (type == 0) {
            wxLayout.setSelected(true);
            wxLayout.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);
            alipayLayout.setSelected(false);
            alipayLayout.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            wxLayout.setSelected(false);
            wxLayout.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);
            alipayLayout.setSelected(true);
            alipayLayout.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_lay1) {
            // Same minimum as bindInfo. For example, a configured "0.3" with a money of 0.2
            // refuses type 0, keeps the current choice and shows a toast. A non-numeric config
            // value makes parseFloat throw.
            float minMoney;
            if (TextUtils.isEmpty(AppConfigLoader.appConfig.getWx_smallest_money())) {
                minMoney = 0.1F;
            } else {
                minMoney = Float.parseFloat(AppConfigLoader.appConfig.getWx_smallest_money());
            }
            if (moneyInfo.getMoney() >= minMoney) {
                selectType(0);
            } else {
                ToastUtils.Companion.showToast(hostActivity, "当前金额仅支持\n支付宝提现");
            }
        } else if (id == R.id.select_lay2) {
            selectType(1);
        } else if (id == R.id.closeIv1) {
            // Closing without confirming never calls the listener; it notifies the guide flow, and
            // asks for the task withdraw step only when GuideMainUtils says the walk guide should
            // show.
            dismiss();
            EventBus.getDefault().post(new MainGuideEvent(0,"零门槛提现选择弹窗关闭"));
            if(GuideMainUtils.shouldShowWalkGuide()){
                EventBus.getDefault().post(new TaskWithdrawEvent(true));
            }
        } else if (id == R.id.select_over_button) {
            // Confirm dismisses first, then reports whichever type is selected at that moment.
            dismiss();
            if (listener != null) {
                listener.onSelected(selectedType);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is set before the dialog is created, so initViews can stretch the
        // window to MATCH_PARENT.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this instance first keeps an earlier add from clashing with the new one; if
        // showing throws, for example after state is saved, it falls back to
        // showAllowingStateLoss.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ex) {
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    protected void initViews(View parentView) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.7f);
                window.setAttributes(attributes);
            }
        }
        viewReady = true;
        closeView = parentView.findViewById(R.id.closeIv1);
        wxLayout = parentView.findViewById(R.id.select_lay1);
        alipayLayout = parentView.findViewById(R.id.select_lay2);
        minMoneyTv = parentView.findViewById(R.id.select1_tv2);
        confirmBtn = parentView.findViewById(R.id.select_over_button);

        closeView.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);

        // moneyInfo must already be set, as showWithInfo does, or bindInfo dereferences null.
        bindInfo(moneyInfo);
    }

    private void bindInfo(HomeWithdrawMoneyInfo info) {
        float minMoney;
        if (TextUtils.isEmpty(AppConfigLoader.appConfig.getWx_smallest_money())) {
            minMoney = 0.1F;
        } else {
            minMoney = Float.parseFloat(AppConfigLoader.appConfig.getWx_smallest_money());
        }
        minMoneyTv.setText("最低" + minMoney + "元");
        selectedType = 1;
        // Below the minimum the type 0 row is only greyed; the choice stays 1, and onClick
        // enforces the limit when the row is tapped.
        if (info.getMoney() < minMoney) {
            ((ImageView) wxLayout.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
            ((TextView) wxLayout.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
            selectedType = 1;
        }
        selectType(selectedType);
    }

    @Override
    public boolean isViewReady() {
        return viewReady;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_withdraw;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The info is stored before show because initViews, run when the dialog's views are created,
     * reads moneyInfo.
     */
    public void showWithInfo(FragmentManager fragmentManager, HomeWithdrawMoneyInfo info) {
        moneyInfo = info;
        show(fragmentManager, fragmentTag);
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            @SuppressLint("DiscouragedPrivateApi") Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            @SuppressLint("DiscouragedPrivateApi") Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Receives the selected type, 0 or 1, after the confirm button has dismissed the dialog.
     */
    public interface OnSelectListener {
        void onSelected(int type);
    }
}
