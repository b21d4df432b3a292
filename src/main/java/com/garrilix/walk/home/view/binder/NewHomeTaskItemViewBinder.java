/*
 * Binds home-screen task entries into rows of a multitype RecyclerView list and routes taps on
 * those rows. onBindViewHolder copies the task's fields onto the ViewHolder, loads icons with
 * Glide, and sets the claimed, countdown and tip states; updateProgress runs last and picks
 * between the action button and a progress bar from finish_num and need_num. A tap goes through
 * onClick: tasks with rule_id above zero go to handleTaskClick, which posts TaskClickEvent or
 * TaskWithdrawEvent over EventBus, and the rest are dispatched by URL to screens, other apps,
 * reward ads or a web view. Holders whose URL ends in "chengyu" or "zhuanquan" stay registered on
 * EventBus while their button is attached, so they receive Guide7Event.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ActionReportEvent;
import com.garrilix.common.event.Guide7Event;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.event.TaskClickEvent;
import com.garrilix.common.event.TaskWithdrawEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.AppUtils;
import com.garrilix.walk.utils.ActionUrlUtils;

import java.net.URLDecoder;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdRewardListener;
import unnamed.EventReporter;
import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.RewardVideoPresenter;
import unnamed.ShapeDrawableBuilder;
import unnamed.SpUtils;

public class NewHomeTaskItemViewBinder extends
        ItemViewBinder<HomeTask.DataBean.ListBean, NewHomeTaskItemViewBinder.ViewHolder> {
    /**
     * Both values are fixed per binder instance and copied into every holder it binds, so each row
     * gets the same position rather than its own list index.
     */
    private int position;
    private int sourceType;

    public NewHomeTaskItemViewBinder(int position, int sourceType) {
        this.position = position;
        this.sourceType = sourceType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.new_home_task_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTask.DataBean.ListBean task) {
        // Stops RecyclerView from recycling this holder into the pool for other items while it is
        // set this way, so the task, URL and EventBus state stored on it stay with one item.
        holder.setIsRecyclable(false);
        if (task == null) {
            return;
        }
        // For these two action names the task's current times count is stored under its own key;
        // other actions store nothing.
        if ("tencentDownload".equals(ActionUrlUtils.getActionName(task.getUrl()))) {
            SpUtils.INSTANCE.putInt("key_sdk_app_times", task.getTimes());
        }
        if ("tencentVideo".equals(ActionUrlUtils.getActionName(task.getUrl()))) {
            SpUtils.INSTANCE.putInt("key_sdk_video_times", task.getTimes());
        }
        holder.url = task.getUrl();
        holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.position = position;
        holder.task = task;
        holder.taskId = task.getTask_id();
        holder.viewTime = task.getViewTime();
        // An empty reward becomes "0"; this string is what onClick passes on to DispatchActivity.
        holder.rewardGold = TextUtils.isEmpty(task.getRewardGold()) ? "0" : task.getRewardGold();
        holder.title = task.getTitle();
        holder.todaySteps = task.getTodaySteps();
        holder.hasGotStepRed = task.isHasGotStepRed();
        holder.sourceType = sourceType;
        String iconUrl = task.getIcon();
        // GIF icons are decoded as animated GIFs in ARGB_8888 and their decoded resource is kept
        // in Glide's disk cache; other icons use Glide's default loading. Both use the application
        // context, so the request is not tied to the activity's lifecycle.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            Logger.d("iconUrl", "gif iconUrl = " + iconUrl);
            Glide.with(CommonApp.appContext)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(task.getIcon())
                    .into(holder.iconView);
        } else {
            Glide.with(CommonApp.appContext)
                    .load(task.getIcon())
                    .into(holder.iconView);
        }
        holder.titleView.setText(task.getTitle());
        // The content field is treated as HTML markup, not plain text.
        holder.detailContent.setText(Html.fromHtml(task.getContent()));
        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.button.setText(task.getBtnContent());

        // A reward amount is shown only when it is non-empty and not "0"; otherwise the amount
        // text is cleared.
        if (!TextUtils.isEmpty(task.getRewardGold()) && !"0".equals(task.getRewardGold())) {
            holder.rewardIconView.setVisibility(View.GONE);
            holder.rewardGoldView.setText(task.getRewardGold());
            Glide.with(holder.itemView.getContext())
                    .load(task.getRewardIcon())
                    .into(holder.rewardIconView);
        } else {
            holder.rewardGoldView.setText("");
            holder.rewardIconView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(task.getTagIcon())) {
            holder.tagIconView.setVisibility(View.GONE);
        } else {
            holder.tagIconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(task.getTagIcon())
                    .into(holder.tagIconView);
        }
        if (task.isHideDivider()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // A task counts as claimed when both times and maxTimes are non-zero and times has reached
        // maxTimes, or when the step reward was already taken. For example, times 3 and maxTimes 3
        // give the claimed label, while times 0 and maxTimes 3 do not, because a zero count skips
        // the check.
        if ((task.getTimes() != 0 && task.getMaxTimes() != 0 && task.getTimes() >= task.getMaxTimes()) || task.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.button.setText("\u5df2\u9886\u53d6");
            holder.buttonIconView.setVisibility(View.GONE);
        } else {
            holder.buttonIconView.setVisibility(View.GONE);
        }
        if ((task.getCountdown() > 0) && !task.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.timeView.setText(TimeFormatUtils.format(task.getCountdown() * 1000));
        } else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
        }
        // The tip under the button appears only when content2 has text.
        if (!TextUtils.isEmpty(task.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(task.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }
        // Runs last, so its choice between the button and the progress bar replaces the
        // buttonLayout visibility set above.
        holder.updateProgress();
    }

    /**
     * Holds one row's views together with a copy of the bound task's fields, reacts to taps on the
     * row, and follows its button's window attachment to manage an EventBus subscription.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnAttachStateChangeListener {

        /**
         * Public so other code can read it; onClick also uses its visibility to tell whether a
         * countdown is still running.
         */
        public TextView timeView;
        private ImageView iconView;
        private ShapeTextView button;
        private TextView buttonTips;
        private RelativeLayout buttonLayout;
        private View divider;
        private TextView detailContent;
        private TextView titleView;
        private ImageView rewardIconView;
        private ImageView tagIconView;
        private TextView rewardGoldView;
        private ImageView buttonIconView;
        /**
         * These fields are filled from the task on every bind and read later by onClick.
         */
        private String url;
        private String title;
        private String taskId;
        private String rewardGold;
        private HomeTask.DataBean.ListBean task;
        private View rootLayout;
        private int position;
        private boolean hasGotStepRed;
        private int sourceType;
        private int todaySteps;
        private TextView countDownTipsView;
        private ShapeRelativeLayout shapeLayout;
        private int viewTime;

        /**
         * Shown in place of the button while a task is part-way done, as set in updateProgress.
         */
        private final ProgressBar finishProgressBar;
        private final TextView finishProgressText;
        private ConstraintLayout finishProgressLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            button = itemView.findViewById(R.id.button);
            buttonTips = itemView.findViewById(R.id.button_tips);
            buttonLayout = itemView.findViewById(R.id.button_lay);
            divider = itemView.findViewById(R.id.divider);
            detailContent = itemView.findViewById(R.id.detail_content);
            titleView = itemView.findViewById(R.id.title);
            rewardIconView = itemView.findViewById(R.id.rewardIconIV);
            tagIconView = itemView.findViewById(R.id.tagIcon);
            countDownTipsView = itemView.findViewById(R.id.count_down_view_tips);
            rewardGoldView = itemView.findViewById(R.id.taskGoldNumberTV);
            timeView = itemView.findViewById(R.id.tv_time);
            rootLayout = itemView.findViewById(R.id.root_lay);
            buttonIconView = itemView.findViewById(R.id.button_icon);
            finishProgressText = itemView.findViewById(R.id.tv_finish_progress);
            finishProgressBar = itemView.findViewById(R.id.pb_finish_progress);
            finishProgressLayout = itemView.findViewById(R.id.cl_finish_progress);
            shapeLayout = itemView.findViewById(R.id.shape_rl);
            // Only the shape_rl container takes taps; the button's attach and detach callbacks
            // drive EventBus registration.
            shapeLayout.setOnClickListener(this);
            button.addOnAttachStateChangeListener(this);
        }

        /**
         * Returns the URL-decoded value of the first "url=" segment after splitting on "&". Only the
         * value is decoded, so an encoded "&" inside an inner URL stays part of it.
         * Given "a=1&url=b", it returns "b". A null or empty input, or no "url="
         * segment, gives "".
         */
        private String extractUrlParam(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            // The decoded whole URL is only checked for emptiness; splitting below works on the
            // raw string.
            String ansycUrl = URLDecoder.decode(url);
            if (TextUtils.isEmpty(ansycUrl)) {
                return "";
            }
            String[] splits = url.split("&");
            if (splits == null) {
                return "";
            }
            String retUrl = "";
            for (int i = 0; i < splits.length; i++) {
                String str = splits[i];
                if (!TextUtils.isEmpty(str) && str.startsWith("url=")) {
                    retUrl = URLDecoder.decode(str.substring("url=".length()));
                    break;
                }
            }
            return retUrl;
        }

        /**
         * Chooses one of three states from finish_num, parsed as an int, and need_num. A value of
         * -1 shows the button on an orange gradient. A positive count that has reached the target
         * shows the button in grey when already withdrawn (is_tx) and green otherwise. Anything
         * else shows the progress bar: finish "2" with need 5 gives max 5, progress 2 and the
         * colored text "2/5". A count of 0 always lands in the progress branch, even when need is
         * 0.
         */
        private void updateProgress() {
            final Context context = itemView.getContext();
            final int total = task.getNeed_num();
            // finish_num is a string; Integer.parseInt throws NumberFormatException when it is
            // null or not numeric.
            final int current = Integer.parseInt(task.getFinish_num());
            Log.d("\u6bcf\u65e5\u4efb\u52a1\u4fe1\u606f", getLayoutPosition() + "   " + total + "   " + current);
            if (current == -1) {
                ShapeDrawableBuilder builder = button.getShapeDrawableBuilder();
                builder.setSolidGradientColors(context.getColor(R.color.color_FF603B), context.getColor(R.color.color_FFBB3C));
                // Applies the builder's gradient to the button's background; changing the colors
                // alone does not redraw it.
                builder.intoBackground();
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
                return;
            }
            if (current > 0 && current >= total) {
                final boolean isTx = task.isIs_tx();
                // A rule 1 task that is finished and withdrawn sets the same stored flag that
                // handleTaskClick sets when such a task is claimed.
                if (task.rule_id == 1 && isTx) {
                    SpUtils.INSTANCE.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }

                ShapeDrawableBuilder builder = button.getShapeDrawableBuilder();
                builder.setSolidGradientColors(context.getColor(isTx ? R.color.color_8E8E8E : R.color.color_11B41E), context.getColor(isTx ? R.color.color_C3C3C3 : R.color.color_1EE234));
                builder.intoBackground();

                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
            } else {
                buttonLayout.setVisibility(View.GONE);
                finishProgressLayout.setVisibility(View.VISIBLE);
                finishProgressBar.setMax(total);
                finishProgressBar.setProgress(current);
                finishProgressText.setText(Html.fromHtml("\u5df2\u5b8c\u6210" + "<font color='#FA6134'>" + current + "/" + total + "</font>"));
            }
        }

        /**
         * Guards run in order: ClickUtils may reject the tap, a rule 3 task hides its timer, and
         * then any tap made while the timer is visible is ignored. Rule tasks are handled by
         * handleTaskClick; all other tasks are routed by their URL.
         */
        @Override
        public void onClick(final View v) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            // Hiding the timer first keeps the visible-countdown guard below from blocking rule 3
            // taps; handleTaskClick checks that task's countdown itself.
            if (task.rule_id == 3) {
                timeView.setVisibility(View.GONE);
            }
            if (context == null || timeView == null || timeView.getVisibility() == View.VISIBLE) {
                return;
            }
            // For rule-based tasks the URL is never consulted.
            if (task.rule_id > 0) {
                handleTaskClick(task);
                return;
            }

            // Action URLs are matched by action name, but a URL with this app-scheme prefix is
            // checked first: the matching package is opened when installed, and a reward ad is
            // shown when it is not. Casting the context to Activity throws ClassCastException if
            // the row is not hosted in an Activity.
            if (ActionUrlUtils.isActionUrl(url)) {
                String action = ActionUrlUtils.getActionName(url);
                Logger.i("HomeTaskItemViewBinder", "-----" + action + "-----");
                if (!TextUtils.isEmpty(url) && url.startsWith("openapp.jdmobile:")) {
                    if (AppUtils.isAppInstalled(context, "com.jingdong.app.mall")) {
                        AppUtils.openApp(context, "com.jingdong.app.mall", url);
                        Logger.d("HomeTaskItemViewBinder", "JD mUrl = " + url);
                    } else {
                        showRewardAd((Activity) context);
                        Logger.d("HomeTaskItemViewBinder", "is not install JD app");
                    }

                } else if ("rewardVideo".equals(action)) {
                    showRewardAd((Activity) context);
                } else if ("qwccy".equals(action)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("dati".equals(action)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                } else if ("qunhongbao".equals(action)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                } else if ("chouhongbao".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                    context.startActivity(intent);
                } else if ("flop".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                    context.startActivity(intent);
                    EventReporter.getInstance().report(CommonApp.appContext, "homepg_luckycard_click");
                } else if ("byxjhb".equals(action)) {
                    context.startActivity(new Intent(context, CashRedEnvelopeActivity.class));
                } else if ("index_guideLottery".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                } else if (action.contains("appInstall")) {
                    if (TextUtils.isEmpty(url)) return;
                    if (hasGotStepRed)
                        ToastUtils.show("\u4efb\u52a1\u5df2\u7ecf\u9886\u53d6");
                    if (task != null && TextUtils.isEmpty(task.getRewardGold())) {
                        task.setBtnContent("\u5df2\u9886\u53d6");
                        task.setHasGotStepRed(true);
                        hasGotStepRed = true;
                        button.setText("\u5df2\u9886\u53d6");
                        button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                    }
                    String target = extractUrlParam(url);
                    Logger.d("HomeTaskItemViewBinder", "url =" + target);
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(target));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any action not matched above goes to DispatchActivity together with the
                    // reward string and the home-task reward position.
                    DispatchActivity.start(context, action, rewardGold, RewardPosition.HOME_TASK);
                }

            } else if (!TextUtils.isEmpty(url) && (url.startsWith("tbopen://") || url.startsWith("tmall://") || url.startsWith("taobao://") || url.startsWith("m.taobao.com"))) {
                // These scheme prefixes are handled like the app-scheme case above: the checked
                // package is opened when installed, and a reward ad is shown otherwise.
                if (AppUtils.isAppInstalled(context, "com.taobao.taobao")) {
                    AppUtils.openApp(context, "com.taobao.taobao", url);
                    Logger.d("HomeTaskItemViewBinder", "taobao mUrl = " + url);
                } else {
                    showRewardAd((Activity) context);
                    Logger.d("HomeTaskItemViewBinder", "is not install taobao app");
                }
            } else {
                Logger.d("HomeTaskItemViewBinder", "url =" + url);
                // A title containing the keyword wins over the URL and opens HbyActivity with the
                // raw URL. Otherwise a null url does nothing.
                if (title != null && title.contains("\u7ea2\u5305\u96e8")) {
                    Intent intent = new Intent(context, HbyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (url != null) {
                    // Posts the report event before launching. If no app can handle this scheme,
                    // the caught exception shows a dialog whose positive button opens a download
                    // page in a browser and whose negative button simply closes it.
                    if (url.startsWith("alipays:")) {
                        // The first report value is 6 when sourceType is 0 and 10 for any other
                        // sourceType; the second is always 1.
                        EventBus.getDefault().post(new ActionReportEvent(sourceType == 0 ? 6 : 10, 1));
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new android.app.AlertDialog.Builder(context)
                                    .setMessage("\u672a\u68c0\u6d4b\u5230\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5\u3002")
                                    .setPositiveButton("\u7acb\u5373\u5b89\u88c5", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("https://d.alipay.com");
                                            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                        }
                                    })
                                    .setNegativeButton("\u53d6\u6d88", null)
                                    .show();
                        }
                    } else {
                        // URLs containing "hpfx" report 11 in place of the sourceType-based value.
                        if (url.contains("hpfx")) {
                            EventBus.getDefault().post(new ActionReportEvent(11, 1));
                        } else {
                            EventBus.getDefault().post(new ActionReportEvent(sourceType == 0 ? 6 : 10, 1));
                        }
                        // The web view receives the holder's bound fields under these keys; the
                        // key casing ("Url", "Title") differs from the lowercase "url" used for
                        // HbyActivity above.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Url", url);
                        bundle.putString("Title", title);
                        bundle.putString("TaskId", taskId);
                        bundle.putString("Task", "cashRed");
                        bundle.putInt("ViewTime", viewTime);
                        bundle.putBoolean("HasGot", hasGotStepRed);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
                // Reported for every non-action URL that reaches this branch, including the
                // HbyActivity path and a null URL, as long as the title is non-empty.
                if (!TextUtils.isEmpty(title)) {
                    EventReporter.getInstance().report(CommonApp.appContext, "homepg_h5ad_click", title);
                }
            }
        }

        /**
         * Builds a RewardVideoPresenter for the home-task reward position with empty task strings
         * and no callback, then has the ad presenter from getInstance show an ad under that
         * presenter's module name, passing an AdRewardListener that wraps it.
         */
        private void showRewardAd(Activity activity) {
            BestInterFullRewardAdPresenter adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            final RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 9000);
            rewardVideoPresenter.setTaskInfo(RewardPosition.HOME_TASK, "", "");
            rewardVideoPresenter.setCallback(null);
            adPresenter.showAd(activity, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
        }

        /**
         * Splits on finish_num, parsed with Integer.parseInt, against need_num. Unfinished tasks
         * report a click key chosen by rule_id (1, 2, 3, or anything else) and post
         * TaskClickEvent, except that a rule 3 task still in countdown only shows a toast.
         * Finished tasks not yet withdrawn post a claim event. Finished and withdrawn tasks post
         * TaskWithdrawEvent only for rule 1 while the walk guide should show; for other rules
         * nothing happens.
         */
        private void handleTaskClick(final @NonNull HomeTask.DataBean.ListBean item) {
            int finishNum = Integer.parseInt(item.getFinish_num());
            int needNum = item.getNeed_num();
            if (finishNum < needNum) {
                String unitId = null;
                if (item.rule_id == 1) {
                    unitId = "homepg_cgtask_click";
                } else if (item.rule_id == 2) {
                    unitId = "homepg_zqhbtask_click";
                } else if (item.rule_id == 3) {
                    unitId = "homepg_hbytask_click";
                } else {
                    unitId = "homepg_tchbtask_click";
                }
                EventReporter.getInstance().report(CommonApp.appContext, unitId);
                if (item.rule_id == 3 && item.getCountdown() > 0) {
                    ToastHelper.showToast("\u7ea2\u5305\u96e8\u51b7\u5374\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u6765!", false, false);
                    return;
                }
                // The third argument is true only for negative counts, such as the -1 state that
                // updateProgress draws in orange; for example finish "-1" with need 1 posts (item,
                // false, true).
                EventBus.getDefault().post(new TaskClickEvent(item, false, finishNum < 0));
            } else if (finishNum >= needNum && !item.isIs_tx()) {
                if (item.rule_id == 1) {
                    // Claiming a rule 1 task sets the same stored flag that updateProgress sets
                    // once it is withdrawn.
                    SpUtils.INSTANCE.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                EventBus.getDefault().post(new TaskClickEvent(item, true, false));
            } else {
                if (item.rule_id == 1 && item.isIs_tx() && GuideMainUtils.shouldShowWalkGuide()) {
                    EventBus.getDefault().post(new TaskWithdrawEvent(true));
                }
            }
        }

        private static JoinPoint.StaticPart staticPart;

        static {
            createJoinPoints();
        }

        private static void createJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("NewHomeTaskItemViewBinder.java",ViewHolder.class);
            staticPart = factory.createStaticPart("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.NewHomeTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 240);
        }

        /**
         * Delivered on the main thread, and only while onViewAttachedToWindow has registered this
         * holder.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(final Guide7Event event) {
            if (event != null) {
                final String url = task.getUrl();
                event.handle();
            }
        }

        /**
         * task has to be bound already here; RecyclerView binds a holder before attaching its
         * views. The isRegistered check matters because EventBus throws when the same subscriber
         * is registered twice.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            String url = task.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan")) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
        }

        /**
         * Mirrors the attach check so the bus stops holding this holder once its button leaves the
         * window.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            String url = task.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan")) {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }

            }
        }
    }
}
