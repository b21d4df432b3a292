/*
 * Runs a sign-in dialog filled from NewHomeMainUserInfo: HTML texts for the day, the reward and
 * the task, a max-reward label, an animated high-sign area and a calendar reminder switch. Each of
 * the three buttons reports a type code to an AddLifeListener and closes the dialog. show
 * registers the fragment with EventBus and onDetach unregisters it. While registered,
 * SignCalendarRemindEvent results show a toast and bring the switch back in line with the stored
 * reminder state. setUserInfo must be called before the dialog is shown.
 */
package com.garrilix.walk.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;
import com.garrilix.common.event.SignCalendarRemindEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.AdUtils;
import com.garrilix.walk.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddLifeListener;
import unnamed.EventReporter;
import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

public class NewRedPackSignInDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Kept as a field so the EventBus handler can bring it back in line after a calendar change.
     */
    private Switch reminderSwitch;
    private NewHomeMainUserInfo userInfo;

    private AddLifeListener signInListener;

    public void setUserInfo(NewHomeMainUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setSignInListener(AddLifeListener signInListener) {
        this.signInListener = signInListener;
    }

    @Override
    public void onClick(View view) {
        VoiceClickAspect.aspectOf().aroundClick(new RedPackSignInClickClosure(new Object[]{this, view, JoinPointFactory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Maps the clicked view to a code: close 0, high sign 1, normal sign 2, anything else -1. The
     * starting 0 is overwritten in every branch. The listener gets the code before the dialog
     * closes with closeDialog(false), and every click closes it, even one coded -1.
     */
    static final void handleClick(NewRedPackSignInDialogFragment newRedPackSignInDialogFragment, View view, JoinPoint joinPoint) {
        int sileType = 0;
        int id = view.getId();
        if (id == R.id.closeIv) {
            sileType = 0;
        } else if (id == R.id.highSignTv) {
            sileType = 1;
        } else if (id == R.id.normalSignTv) {
            sileType = 2;
        } else {
            sileType = -1;
        }

        if (newRedPackSignInDialogFragment.signInListener != null) {
            newRedPackSignInDialogFragment.signInListener.onSignClick(sileType);
        }
        newRedPackSignInDialogFragment.closeDialog(false);
    }

    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("NewRedPackSignInDialogFragment.java", NewRedPackSignInDialogFragment.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.createMethodSignatureByName("1", "onClick", "com.garrilix.walk.dialog.NewRedPackSignInDialogFragment", "android.view.View", "v", "", "void"), 122);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The isRegistered guard skips unregistering when show never registered this instance.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarRemindEvent event) {
        if (event == null) {
            return;
        }
        // isShowing comes from BaseDialogFragment, so events that arrive while the dialog is
        // hidden are dropped. When the dialog is showing, the switch is set from the stored
        // reminder state rather than from the event.
        if (isShowing) {
            if (event.isAdded()) {
                ToastUtils.INSTANCE.showToast(context, "已成功添加至日历");
            } else {
                ToastUtils.INSTANCE.showToast(context, "删除成功！");
            }
            if (reminderSwitch != null) {
                reminderSwitch.setChecked(AdUtils.INSTANCE.isReminderOn(context));
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // The guard matters because EventBus throws when the same subscriber is registered twice,
        // which would happen when the same instance is shown again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // pageName is set before super.show.
        pageName = "签到弹框";
        super.show(fragmentManager, str);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_pack_sign_in;
    }

    @Override
    protected void initViews(View view) {
        // Without userInfo nothing is bound, not even the click listeners. getData() is used
        // without a null check, so a present userInfo must carry data.
        if (userInfo == null) {
            return;
        }
        EventReporter.getInstance().reportEvent(CommonApp.instance, "count_show_qd");
        closeView = view.findViewById(R.id.closeIv);
        TextView tvSignDay = view.findViewById(R.id.signDayTv);
        TextView tvSignGold = view.findViewById(R.id.signGoldTv);
        TextView tvSignDes = view.findViewById(R.id.singInDesTv);
        TextView tvHighSign = view.findViewById(R.id.highSignTv);
        TextView tvNormalSign = view.findViewById(R.id.normalSignTv);
        TextView tvHighSignMaxReward = view.findViewById(R.id.highSignMaxRewardTv);
        FrameLayout flHighSignLay = view.findViewById(R.id.highSignLay);
        tvHighSign.setOnClickListener(this);
        tvNormalSign.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // Each text is replaced only when the server string is non-empty, so otherwise the layout
        // default stays. The first three are parsed as HTML, while the max-reward text is set as
        // plain text.
        if (!TextUtils.isEmpty(userInfo.getData().getSign_day_text())) {
            tvSignDay.setText(Html.fromHtml(userInfo.getData().getSign_day_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getSign_reward_text())) {
            tvSignGold.setText(Html.fromHtml(userInfo.getData().getSign_reward_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getTask_reward_text())) {
            tvSignDes.setText(Html.fromHtml(userInfo.getData().getTask_reward_text()));
        }
        if (!TextUtils.isEmpty(userInfo.getData().getSign_max_reward())) {
            tvHighSignMaxReward.setText(userInfo.getData().getSign_max_reward());
        }

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
        flHighSignLay.setAnimation(anim);

        reminderSwitch = view.findViewById(R.id.reminder_sign_switch);
        if (reminderSwitch != null) {
            reminderSwitch.setShowText(false);
            reminderSwitch.setChecked(AdUtils.INSTANCE.isReminderOn(context));
            reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores changes that already match the stored state. For example, if the
                    // reminder is stored as off and the user turns it on, isChecked is true, so
                    // setReminder runs and setChecked(false) fires this listener again. That
                    // second call has false, which matches the still-off stored state, so it
                    // returns. The switch settles only when SignCalendarRemindEvent arrives.
                    if (isChecked == AdUtils.INSTANCE.isReminderOn(context)) {
                        return;
                    }
                    if (isChecked) {
                        EventReporter.getInstance().reportEvent(CommonApp.instance, "homepg_signbegin_click");

                    }
                    AdUtils adUtils = new AdUtils();
                    adUtils.setReminder(39321, context, null, isChecked);
                    // Flips the switch back to its previous position until the calendar event
                    // reports the real outcome.
                    reminderSwitch.setChecked(!isChecked);
                }
            });
        }
    }

    static {
        // Builds clickJoinPoint when the class loads, before any click.
        ajc$preClinit();
    }
}
