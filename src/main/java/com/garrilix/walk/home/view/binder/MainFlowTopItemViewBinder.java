/*
 * Binds a HomeMainUserInfo into the walk page's header card and reacts to taps on it; the card
 * shows the step count, gold balance, an ad slot, up to three task slots and a luck red packet
 * countdown. onBindViewHolder copies the item's data into TaskViewHolder state: the listener, the
 * tasks, a per-slot enabled flag and the countdown. A holder must therefore be bound before its
 * taps can reach a listener or a task. onClick passes the holder, the tapped view and a JoinPoint
 * to VoiceClickAspect. handleClickAction takes those same three values and turns the holder's
 * state into toasts, listener calls, EventBus posts or activity launches. The countdown callbacks
 * write the remaining seconds back into the bound data and unlock the packet when time runs out,
 * while attach and detach save and redraw the remaining time.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.RmbFormatter;
import com.garrilix.walk.utils.TimeFormatUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AbTestUtil;
import unnamed.DelayedTask;
import unnamed.EventReporter;
import unnamed.GoldListener;
import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.MainThreadUtils;
import unnamed.SpUtils;
import unnamed.TaskClickListener;
import unnamed.VoiceClickAspect;

/**
 * 主页>走路>顶部item
 */
public class MainFlowTopItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainFlowTopItemViewBinder.TaskViewHolder> {

    /**
     * Supplied once at construction and copied into every holder on each bind; the holders read
     * only their own copy.
     */
    private TaskClickListener listener;

    /**
     * Log tag shared by the binder and its holders, including the countdown callbacks.
     */
    private static String TAG = "MainFlowTopItemViewBinder";

    public MainFlowTopItemViewBinder(TaskClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the card's views plus the per-bind state that the click handler reads; it is the click
     * listener for every tappable view and the attach listener for the countdown view.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, GoldListener, View.OnAttachStateChangeListener {

        /**
         * Static description of the onClick execution, built once in the static initializer and
         * reused for every JoinPoint that onClick creates.
         */
        private static JoinPoint.StaticPart onClickStaticPart;

        /**
         * Created lazily by startShakeAnimation and then reused, so one Animation instance may run
         * on all three task slots at once.
         */
        private Animation shakeAnimation;
        private RelativeLayout leftTopLayout;
        private TextView leftTopName;
        private RelativeLayout rightTopLayout;
        private TextView rightTopName;
        private RelativeLayout leftBottomLayout;
        private TextView leftBottomName;
        private RelativeLayout countDownLayout;
        private CountdownView luckCountDownView;
        private TextView countDownTips;

        private TextView withdrawTextView;
        private TextView userGoldTextView;
        private TuiAAdView adView;
        private TextView helpTextView;
        private TextView clickGetGoldTextView;

        private ImageView chbImageView;
        private ImageView qdImageView;
        private ImageView chargeImageView;

        private TextView stepCountTextView;


        /**
         * Gold value from the last bind; the gold text is rewritten only when a new bind brings a
         * different value.
         */
        private int coinCount = 1;

        /**
         * Per-slot flags set on bind: false while the slot's task reports more than one second of
         * remaining time, which makes a tap show the cooldown toast.
         */
        private boolean leftTopEnabled = true;
        private boolean rightTopEnabled = true;
        private boolean leftBottomEnabled = true;
        /**
         * Set false on bind when the step reward's red time is above one, which turns a tap on the
         * get-gold text into a toast.
         */
        private boolean clickGetGoldEnabled = true;

        /**
         * Copied from the binder on bind; null until then.
         */
        public TaskClickListener listener;

        /**
         * Task for the first list entry; the second and third entries go to leftBottomTask and
         * rightTopTask.
         */
        private MainHeaderTaskBean leftTopTask;

        private MainHeaderTaskBean rightTopTask;

        private MainHeaderTaskBean leftBottomTask;


        //签到实体类
        public HomeSignTask signTask;

        /**
         * Set true when the countdown ends and false when a bind starts a new countdown; a tap on
         * the countdown area posts the claim event only while it is true.
         */
        private boolean enableClickLuckCountDownImg; // 是否可以点击手气红包图片

        /**
         * Checked before the enable flag, so while it is true a tap always ends with the
         * daily-limit toast; the end callback resets it to false.
         */
        private boolean disableClickLuckCountDownImg; // 是否禁止点击手气红包图片

        /**
         * Bound item kept so the interval callback can write the remaining seconds back into its
         * data.
         */
        private HomeMainUserInfo userInfo;

        /**
         * Milliseconds left on the countdown, saved on detach and used to redraw the view on
         * attach.
         */
        private long countDownRemainTime;

        static {
            initJoinPoints();
        }

        /**
         * Looks up each view once, registers this holder as click listener on the ten tappable
         * views and wires the countdown's interval, end and attach callbacks.
         */
        TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            leftTopLayout = itemView.findViewById(R.id.task_lay_left_top);
            TextView leftTopGold = itemView.findViewById(R.id.task_gold_left_top);
            leftTopName = itemView.findViewById(R.id.task_name_left_top);

            rightTopLayout = itemView.findViewById(R.id.task_lay_right_top);
            TextView rightTopGold = itemView.findViewById(R.id.task_gold_right_top);
            rightTopName = itemView.findViewById(R.id.task_name_right_top);

            leftBottomLayout = itemView.findViewById(R.id.task_lay_left_bottom);
            TextView leftBottomGold = itemView.findViewById(R.id.task_gold_left_bottom);
            leftBottomName = itemView.findViewById(R.id.task_name_left_bottom);

            countDownLayout = itemView.findViewById(R.id.count_down_lay_1);
            luckCountDownView = itemView.findViewById(R.id.count_down_view_1);
            countDownTips = itemView.findViewById(R.id.count_down_tips_1);
            withdrawTextView = itemView.findViewById(R.id.withdrawTv);
            userGoldTextView = itemView.findViewById(R.id.userGoldTv);
            adView = itemView.findViewById(R.id.ta_ad);
            helpTextView = itemView.findViewById(R.id.helpTv);
            clickGetGoldTextView = itemView.findViewById(R.id.clickGetGoldTv);

            chbImageView = itemView.findViewById(R.id.chb_img);
            qdImageView = itemView.findViewById(R.id.qd_img);
            chargeImageView = itemView.findViewById(R.id.charge_img);


            stepCountTextView = itemView.findViewById(R.id.stepCountTv);


            helpTextView.setOnClickListener(this);
            clickGetGoldTextView.setOnClickListener(this);
            chbImageView.setOnClickListener(this);
            qdImageView.setOnClickListener(this);
            chargeImageView.setOnClickListener(this);


            withdrawTextView.setOnClickListener(this);
            countDownLayout.setOnClickListener(this);
            leftTopLayout.setOnClickListener(this);
            rightTopLayout.setOnClickListener(this);
            leftBottomLayout.setOnClickListener(this);

            luckCountDownView.addOnAttachStateChangeListener(this);
            // Fires every 1000 ms. The cast applies to remainTime before the division, so 45,300
            // ms stays 45,300 and then becomes 45 seconds. Storing that value in the bound data
            // means a later bind of the same item restarts the countdown from the current value
            // rather than the original one.
            luckCountDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (userInfo != null && userInfo.getData() != null) {
                        userInfo.getData().setSqhbResiduetime((int) remainTime / 1000);
                    }
                    Logger.d(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + remainTime);
                }
            });
            luckCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Guards the callback's view argument; the holder's own view fields are
                    // checked separately below.
                    if (cv == null) {
                        return;
                    }
                    if (luckCountDownView != null && countDownTips != null) {
                        long remainTime = cv.getRemainTime();
                        Logger.d(TAG, "mLuckCountDownView end RemainTime = " + remainTime);
                        // Swaps the timer for the claim prompt and flips both flags, so the next
                        // tap on the countdown area posts the luck packet reward event.
                        luckCountDownView.setVisibility(View.GONE);
                        countDownTips.setVisibility(View.VISIBLE);
                        countDownTips.setText("立即领取");
                        enableClickLuckCountDownImg = true;
                        disableClickLuckCountDownImg = false;
                    }
                }
            });
        }

        /**
         * Builds the factory and the static part that onClick needs; it runs from the static
         * block, before any holder exists.
         */
        private static void initJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("MainStepItemViewBinder.java", TaskViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.MainStepItemViewBinder$ViewHolder",
                            "android.view.View", "v", "", "void"), 328);
        }


        @Override
        public void onClick(View v) {
            //通过切面分发点击，实际处理见 handleClickAction
            JoinPoint point = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
            // The join point records this holder as both this and target, and the tapped view as
            // the only argument.
            VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
            // The order holder, view, join point matches the parameter order of handleClickAction.
            Object[] args = {this, v, point};
            aspect.aroundClick(new ItemClickInvoker(args).linkClosureAndJoinPoint(69648));
        }


        /**
         * Dispatches a tap by view id. Nothing happens when ClickUtils.canClick() is false or the
         * item view has no context. Otherwise each branch reads state that onBindViewHolder stored
         * in the holder, so the outcome depends on the last bind.
         */
        static final void handleClickAction(TaskViewHolder holder, View v, JoinPoint point) {

            if (ClickUtils.canClick()) {
                Context context = holder.itemView.getContext();
                if (null == context) {
                    return;
                }
                int id = v.getId();
                // Withdraw, chb_img and charge_img each launch InnerSplashActivityNew and differ
                // only in the POSITION_KEY extra: 10, 3 or 4.
                if (id == R.id.withdrawTv) {
                    {
                        Intent intent = new Intent(context, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 10);
                        context.startActivity(intent);
                    }
                } else if (id == R.id.task_lay_left_top) {

                    // The same slot rule holds for all three slots. No task means no action, and a
                    // disabled slot shows the cooldown toast. A zfblxj task is reported, then
                    // passed to the listener only while remain_num is above zero, otherwise the
                    // daily-limit toast shows. Any other type posts a YunDongEvent with the red
                    // position.
                    if (null == holder.leftTopTask) {
                        return;
                    } else {
                        if (!holder.leftTopEnabled) {
                            ToastUtils.show("红包冷却中，请稍后再来!");
                            return;
                        }

                        // equals is called on the literal, so a task whose type is null falls
                        // through to the YunDongEvent branch.
                        if ("zfblxj".equals(holder.leftTopTask.getType())) {
                            EventReporter.getInstance().report(CommonApp.PAGE_NAME, "cashicon-click", "cashicon-click-count(点击次数)");

                            if (holder.leftTopTask.getRemain_num() > 0) {
                                holder.listener.onTaskClick(holder.leftTopTask);
                            } else {
                                ToastUtils.show("今日领取已达上限，请明日再来~");
                            }

                        } else {
                            // The task id becomes text by concatenation with an empty string, so
                            // id 12 is sent as "12".
                            EventBus.getDefault().post(new YunDongEvent(holder.leftTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                        }
                    }
                } else if (id == R.id.task_lay_left_bottom) {
                    //左下角任务
                    if (null == holder.leftBottomTask) {
                        return;
                    } else {
                        // Same rules as the left top slot, applied to leftBottomTask.
                        if (!holder.leftBottomEnabled) {
                            ToastUtils.show("红包冷却中，请稍后再来!");
                            return;
                        }
                        //支付宝现金类型
                        if ("zfblxj".equals(holder.leftBottomTask.getType())) {
                            EventReporter.getInstance().report(CommonApp.PAGE_NAME, "cashicon-click", "cashicon-click-count(点击次数)");

                            if (holder.leftBottomTask.getRemain_num() > 0) {
                                holder.listener.onTaskClick(holder.leftBottomTask);
                            } else {
                                ToastUtils.show("今日领取已达上限，请明日再来~");
                            }
                        } else {
                            EventBus.getDefault().post(new YunDongEvent(holder.leftBottomTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                        }
                    }
                } else if (id == R.id.task_lay_right_top) {
                    //右上角任务
                    if (null == holder.rightTopTask) {
                        return;
                    } else {
                        // Same rules as the left top slot, applied to rightTopTask.
                        if (!holder.rightTopEnabled) {
                            ToastUtils.show("红包冷却中，请稍后再来!");
                            return;
                        }
                        //支付宝现金类型
                        if ("zfblxj".equals(holder.rightTopTask.getType())) {
                            EventReporter.getInstance().report(CommonApp.PAGE_NAME, "cashicon-click", "cashicon-click-count(点击次数)");

                            if (holder.rightTopTask.getRemain_num() > 0) {
                                holder.listener.onTaskClick(holder.rightTopTask);
                            } else {
                                ToastUtils.show("今日领取已达上限，请明日再来~");
                            }
                        } else {
                            EventBus.getDefault().post(new YunDongEvent(holder.rightTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                        }
                    }
                } else if (id == R.id.count_down_lay_1) {
                    // Luck packet tap: the disable flag wins over the enable flag, and when
                    // neither is set the packet is still counting down, so the cooldown toast
                    // shows.
                    Log.e(TAG, "手气红包 mDisableClickLuckCountDownImg = " + holder.disableClickLuckCountDownImg + " mEnableClickLuckCountDownImg = " + holder.enableClickLuckCountDownImg);
                    //手气红包有个特殊的状态是 手气红包今天领取完毕要禁止点击
                    if (holder.disableClickLuckCountDownImg) {
                        ToastUtils.show("今日手气红包领取完毕，请明天再来");
                        return;
                    }


                    if (holder.enableClickLuckCountDownImg) {
                        // Reached only after the end callback has set the enable flag and no later
                        // bind has cleared it.
                        EventBus.getDefault().post(new RewardPosition(true, "limitSqhb", RewardPosition.TYPE_SQHB, ""));
                    } else {
                        ToastUtils.show("手气红包冷却中，请稍后再来");
                    }
                } else if (id == R.id.chb_img) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                    context.startActivity(intent);
                } else if (id == R.id.qd_img) {
                    //签到
                    if (holder.listener != null) {
                        // signTask comes from the last bind and may be passed on as null; only the
                        // listener is checked.
                        holder.listener.onSignClick(holder.signTask);
                    }
                } else if (id == R.id.charge_img) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 4);
                    context.startActivity(intent);
                } else if (id == R.id.clickGetGoldTv) {
                    // The flag mirrors the last bound yundongRedTime: a value above one keeps this
                    // toast, while one or less lets the step event and the report through.
                    if (!holder.clickGetGoldEnabled) {
                        ToastUtils.show("你刚兑换了金币，请再积累步数后来领取吧!");
                        return;
                    } else {
                        // Posts with an empty task id and POSITION_STEP, unlike the slots, which
                        // send a task id and POSITION_RED.
                        EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_STEP));
                        EventReporter.getInstance().report(context, "count_click_llq");
                    }

                } else if (id == R.id.helpTv) {
                    // Help taps do nothing while the holder has not been bound.
                    if (null != holder.listener) {
                        holder.listener.onHelpClick();
                    }
                }
            }
        }


        /**
         * 开启震动动画
         *
         * @param targetView
         */
        private void startShakeAnimation(TaskViewHolder holder, View targetView) {
            // Clears any running animation on the view, then starts the holder's single
            // TranslateAnimation. It moves the view 15 px down over 500 ms and back over the next
            // 500 ms, repeating without end.
            if (targetView == null || null == holder) {
                return;
            }
            stopAnimation(targetView);
            // Built once per holder; later calls reuse the same instance for whichever slot view
            // is passed.
            if (null == holder.shakeAnimation) {
                holder.shakeAnimation = new TranslateAnimation(0, 0, 0, 15);
                holder.shakeAnimation.setDuration(500);
                holder.shakeAnimation.setRepeatMode(TranslateAnimation.REVERSE);
                holder.shakeAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            }
            targetView.startAnimation(holder.shakeAnimation);
        }

        /**
         * 停止动画
         *
         * @param targetView
         */
        private void stopAnimation(View targetView) {
            if (targetView == null) {
                return;
            }
            targetView.clearAnimation();
        }


        @Override
        public void onViewAttachedToWindow(View view) {
            // Only a positive saved time is redrawn, so a holder that was never detached, with a
            // saved time of 0, keeps whatever the bind started.
            if (luckCountDownView != null && countDownRemainTime > 0) {
                luckCountDownView.updateShow(countDownRemainTime);
            }
            Logger.d(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + countDownRemainTime);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (luckCountDownView != null) {
                // Saves the countdown's remaining milliseconds so onViewAttachedToWindow can show
                // them again.
                countDownRemainTime = luckCountDownView.getRemainTime();
            }
            Logger.d(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + countDownRemainTime);
        }

        @Override
        public void onError(String errMsg) {
            // Failures reported to this gold listener are only logged.
            Logger.d(TAG, "errMsg = " + errMsg);
        }

        /**
         * Ignores the reward and the report type; its only effect is posting GetTaskListEvent 1200
         * ms later.
         */
        @Override
        public void onGoldReceived(GoldBean goldBean, String reportType) {
            //延迟发送事件
            MainThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    //重新拿一次主页任务列表
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }
    }


    @Override
    @NonNull
    protected TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Logger.d(TAG, "onCreateViewHolder  ");
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        return new TaskViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final TaskViewHolder holder, @NonNull HomeMainUserInfo item) {
        Logger.d(TAG, "onBindViewHolder  ");
        // A null data model ends the bind before any holder state changes, so the holder keeps its
        // previous listener, tasks and countdown.
        final HomeMainUserDataBean model = item.getData();
        if (model == null) {
            return;
        }
        // The step sum is formatted into the home_step_count string, and Html.fromHtml turns its
        // markup into styled text.
        holder.stepCountTextView.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.home_step_count, item.getStepSum())));
        // Listener, item and sign task are stored first, so later taps and countdown callbacks see
        // this bind's values.
        holder.listener = this.listener;
        holder.userInfo = item;
        holder.signTask = item.getHomeSignTask();
        Logger.d(TAG, "holder.mCoinCount = " + holder.coinCount + " data.getGold() = " + model.getGold());
        // Example: a previous value of 120 and a new one of 150 sets the text to "150" and stores
        // 150, so a second bind with 150 skips the text update.
        if (holder.coinCount != model.getGold()) {
            holder.userGoldTextView.setText(model.getGold() + "");
        }
        holder.coinCount = model.getGold();


        // When ads may load, the ad id is requested now and again after 3000 ms; the delayed
        // request checks adView for null before reloading.
        if (ClickUtils.canLoadAd()) {
            //加载广告
            holder.adView.loadAd(AbTestUtil.adId + "", 1);
            MainThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (holder.adView != null) {
                        holder.adView.loadAd(AbTestUtil.adId + "", 1);
                    }
                }
            }, 3 * 1000);
        }


        // Lists of one to three tasks show that many slots, in the order left top, left bottom,
        // right top; only the first three entries are used.
        List<MainHeaderTaskBean> taskList = item.getTaskBeanList();

        if (taskList != null && !taskList.isEmpty()) {
            int taskListSize = taskList.size();
            if (taskListSize == 0) {
                //没有任务
                holder.leftTopLayout.setVisibility(View.GONE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (taskListSize == 1) {
                //一个任务
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (taskListSize == 2) {
                //两个任务
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (taskListSize == 3) {
                //三个任务
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.VISIBLE);
            }
        }

        //展示任务列表
        if (taskList != null && !taskList.isEmpty()) {
            // Each index fills one slot the same way: it stores the task, shows either a countdown
            // from its times value or its name, makes the slot visible and starts it shaking.
            for (int i = 0; i < taskList.size(); i++) {
                MainHeaderTaskBean mainHeaderTaskBean = taskList.get(i);
                if (i == 0) {
                    //左上角的任务
                    holder.leftTopTask = mainHeaderTaskBean;
                    // times counts seconds of cooldown: 90 gives format(90,000 ms) and a disabled
                    // slot, while 0 or 1 shows the name and enables taps.
                    if (holder.leftTopTask.getTimes() > 1) {
                        holder.leftTopEnabled = false;
                        holder.leftTopName.setText(TimeFormatUtils.format(holder.leftTopTask.getTimes() * 1000));
                    } else {
                        holder.leftTopEnabled = true;
                        holder.leftTopName.setText(mainHeaderTaskBean.getName());
                    }
                    holder.leftTopLayout.setVisibility(View.VISIBLE);
                    holder.startShakeAnimation(holder, holder.leftTopLayout);
                } else if (i == 1) {
                    //左下角的任务
                    holder.leftBottomTask = mainHeaderTaskBean;
                    if (holder.leftBottomTask.getTimes() > 1) {
                        holder.leftBottomEnabled = false;
                        holder.leftBottomName.setText(TimeFormatUtils.format(holder.leftBottomTask.getTimes() * 1000));
                    } else {
                        holder.leftBottomEnabled = true;
                        holder.leftBottomName.setText(mainHeaderTaskBean.getName());
                    }
                    holder.leftBottomLayout.setVisibility(View.VISIBLE);
                    holder.startShakeAnimation(holder, holder.leftBottomLayout);
                } else if (i == 2) {
                    //右上角任务
                    holder.rightTopTask = mainHeaderTaskBean;
                    if (holder.rightTopTask.getTimes() > 1) {
                        holder.rightTopEnabled = false;
                        holder.rightTopName.setText(TimeFormatUtils.format(holder.rightTopTask.getTimes() * 1000));
                    } else {
                        holder.rightTopEnabled = true;
                        holder.rightTopName.setText(mainHeaderTaskBean.getName());
                    }
                    holder.rightTopLayout.setVisibility(View.VISIBLE);
                    holder.startShakeAnimation(holder, holder.rightTopLayout);
                }
            }
        }


        // Same threshold as the task slots: a value above one disables the get-gold tap.
        if (model.getYundongRedTime() > 1) {
            holder.clickGetGoldEnabled = false;
        } else {
            holder.clickGetGoldEnabled = true;
        }

        // A remaining luck red packet time in seconds starts the countdown; its end makes the
        // packet claimable.
        if (model.getSqhbResiduetime() > 0) {
            // Clears the enable flag and shows the timer before starting it. Seconds are
            // multiplied by 1000L, so the product is computed as a long: 300 s starts a 300,000 ms
            // countdown. A time of zero or less leaves the countdown view and flags as they were.
            holder.enableClickLuckCountDownImg = false;
            holder.luckCountDownView.setVisibility(View.VISIBLE);
            holder.countDownTips.setVisibility(View.GONE);
            holder.luckCountDownView.start(model.getSqhbResiduetime() * 1000L);
        }

        // The sign_hot value is formatted and saved under KEY_SIGN_RMB_COUNT; an empty result
        // leaves the stored value unchanged.
        final String rmb = RmbFormatter.format(model.getSign_hot());

        if (!TextUtils.isEmpty(rmb)) {
            SpUtils.INSTANCE.put("KEY_SIGN_RMB_COUNT", rmb);
        }

    }
}
