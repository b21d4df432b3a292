/*
 * Binds home task rows (HomeTask.DataBean.ListBean) into a RecyclerView list through MultiType's
 * ItemViewBinder, and sends a tap on a row to the matching screen, event bus post, external app,
 * browser intent or reward ad. onBindViewHolder copies bean fields onto the ViewHolder and sets
 * the reward, tag, countdown and button views; onItemClick later reads only those copied fields,
 * so a click always acts on the last bound bean. A tap first goes through
 * VoiceClickAspect.aroundClick with a prebuilt join point before onItemClick runs. Action URLs
 * recognised by ActionUrlUtils are dispatched by action name; other URLs are dispatched by prefix
 * or scheme, and the fallback opens WebViewActivity.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ActionReportEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.activity.WallpaperListActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.AppUtils;
import com.garrilix.walk.utils.ActionUrlUtils;

import java.net.URLDecoder;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.SpUtils;
import unnamed.EventReporter;
import unnamed.RewardVideoPresenter;
import unnamed.AdRewardListener;
import unnamed.VoiceClickAspect;
import unnamed.Logger;
import unnamed.JoinPointFactory;

/**
 * Each instance carries the source and pageType it was built with and copies both onto every
 * holder it binds, so one binder serves one list context.
 */
public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemViewBinder.ViewHolder> {

    /**
     * Static, so it is shared by every binder instance and every list. It stays -1 until the first
     * bind and then keeps that holder's absolute adapter position until something outside this
     * class resets it.
     */
    public static int firstAdapterPosition = -1;

    private int source;

    private int pageType;

    public HomeTaskItemViewBinder(int source, int pageType) {
        this.source = source;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        return new ViewHolder(inflater.inflate(R.layout.home_task_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeTask.DataBean.ListBean bean) {
        // A null bean returns before any view is touched, so a recycled holder keeps showing its
        // previous row's content.
        if (bean == null) {
            return;
        }
        // Written only while still -1, so later binds, including rebinding after scrolling, never
        // overwrite the first recorded position.
        if (firstAdapterPosition == -1) {
            firstAdapterPosition = holder.getAbsoluteAdapterPosition();
        }
        // The action is resolved here only to store times for two SDK task types into SpUtils; the
        // click path resolves the action again from holder.url.
        String action = ActionUrlUtils.getAction(bean.getUrl());
        //腾讯下载 app 次数
        if ("tencentDownload".equals(action)) {
            SpUtils.put("key_sdk_app_times", bean.getTimes());

        }
        //腾讯视频次数
        if ("tencentVideo".equals(action)) {
            SpUtils.put("key_sdk_video_times", bean.getTimes());

        }
        holder.url = bean.getUrl();
        // Chooses the card shape by position in its group: first and last together gives
        // all-rounded, first only gives top-rounded, last only gives bottom-rounded, and middle
        // rows get a plain white fill.
        if (bean.isFirst() && bean.isLast()) {
            holder.rootView.setBackgroundResource(R.drawable.bg_shape_white_8);
        } else if (bean.isFirst()) {
            holder.rootView.setBackgroundResource(R.drawable.bg_shape_white_top);
        } else if (bean.isLast()) {
            holder.rootView.setBackgroundResource(R.drawable.bg_shape_white_bottom);
        } else {
            holder.rootView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.source = source;
        holder.bean = bean;
        holder.taskId = bean.getTask_id();
        holder.viewTime = bean.getViewTime();
        // An empty reward becomes "0", so DispatchActivity never receives an empty gold value from
        // this holder.
        holder.rewardGold = TextUtils.isEmpty(bean.getRewardGold()) ? "0" : bean.getRewardGold();
        holder.title = bean.getTitle();
        holder.todaySteps = bean.getTodaySteps();
        holder.hasGotReward = bean.isHasGotStepRed();
        holder.pageType = pageType;
        String iconUrl = bean.getIcon();
        // Only URLs ending in .gif take the GIF path, which decodes as ARGB_8888 and caches the
        // decoded resource on disk. A null icon skips this check and goes to the plain load.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            Logger.debug("iconUrl", "gif iconUrl = " + iconUrl);
            Glide.with(CommonApp.appContext)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(bean.getIcon()).into(holder.iconView);
        } else {
            Glide.with(CommonApp.appContext)
                    .load(bean.getIcon()).into(holder.iconView);
        }
        holder.titleView.setText(bean.getTitle());
        // The content field is parsed as HTML, so tags in the server text render as styling rather
        // than as literal text.
        holder.detailContentView.setText(Html.fromHtml(bean.getContent()));
        // Text size and label are set on every bind because a recycled holder may still carry the
        // previous row's text.
        holder.buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        holder.buttonView.setText(bean.getBtnContent());
        // The reward icon shows only when rewardGold is non-empty and not "0"; for example "50"
        // shows the icon and the number, while "" or "0" hides the icon and clears the number.
        if (!TextUtils.isEmpty(bean.getRewardGold()) && !"0".equals(bean.getRewardGold())) {
            holder.rewardIconView.setVisibility(View.VISIBLE);
            holder.taskGoldNumberView.setText(bean.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(bean.getRewardIcon()).into(holder.rewardIconView);
        } else {
            holder.taskGoldNumberView.setText("");
            holder.rewardIconView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getTagIcon())) {
            holder.tagIconView.setVisibility(View.GONE);
        } else {
            holder.tagIconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(bean.getTagIcon()).into(holder.tagIconView);
        }
        if (bean.isHideDivider()) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        //领取次数达到上限
        if ((bean.getTimes() != 0 && bean.getMaxTimes() != 0 && bean.getTimes() >= bean.getMaxTimes()) || bean.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.buttonView.setText("已领取");
            holder.buttonView.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
        } else {
            holder.buttonView.setBackgroundResource(R.drawable.selector_home_app_task);
        }
        //倒计时中显示剩余时间，否则显示按钮
        if (bean.getCountdown() > 0 && !bean.isHasGotStepRed()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            // The countdown is multiplied by 1000 before formatting, so a value of 90 is passed as
            // 90000.
            holder.timeView.setText(TimeFormatUtils.formatTime(bean.getCountdown() * 1000));
        } else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
        }
        // The secondary tip under the button is shown only when content2 is non-empty, and is
        // hidden otherwise so a recycled row drops an old tip.
        if (!TextUtils.isEmpty(bean.getContent2())) {
            holder.buttonTipsView.setVisibility(View.VISIBLE);
            holder.buttonTipsView.setText(bean.getContent2());
        } else {
            holder.buttonTipsView.setVisibility(View.GONE);

        }
    }

    /**
     * Holds the row's views plus a snapshot of the bean's fields taken at bind time, and is its
     * own click listener for the whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;

        private TextView countDownTipsView;
        private RelativeLayout buttonLayout;
        private View dividerView;
        private int source;
        private TextView buttonView;
        private TextView buttonTipsView;
        private TextView detailContentView;
        private String taskId;
        private int viewTime;
        private int todaySteps;
        private boolean hasGotReward;
        private String title;
        private String rewardGold;
        private ImageView rewardIconView;
        private ImageView tagIconView;
        private ImageView iconView;
        private TextView taskGoldNumberView;
        /**
         * timeView's visibility doubles as the click gate: onItemClick ignores taps while it is
         * visible, that is while a countdown is shown.
         */
        public TextView timeView;

        private String url;
        /**
         * The live bean is kept so the appInstall path can mark it claimed, and that change
         * persists if the row is bound again from the same object.
         */
        private HomeTask.DataBean.ListBean bean;
        private View rootView;

        //两个版本埋点
        private int pageType;

        /**
         * All lookups run once per holder; rootView is a child with id root_lay, so the background
         * set in onBindViewHolder goes on it rather than on itemView.
         */
        ViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            buttonView = view.findViewById(R.id.button);
            buttonTipsView = view.findViewById(R.id.button_tips);
            buttonLayout = view.findViewById(R.id.button_lay);
            dividerView = view.findViewById(R.id.divider);
            detailContentView = view.findViewById(R.id.detail_content);
            titleView = view.findViewById(R.id.title);
            rewardIconView = view.findViewById(R.id.rewardIconIV);
            tagIconView = view.findViewById(R.id.tagIcon);
            countDownTipsView = view.findViewById(R.id.count_down_view_tips);
            taskGoldNumberView = view.findViewById(R.id.taskGoldNumberTV);
            timeView = view.findViewById(R.id.tv_time);
            rootView = view.findViewById(R.id.root_lay);
            // The listener is on the whole row view, so a tap anywhere in the row, not just on the
            // button, triggers onClick.
            view.setOnClickListener(this);
        }

        /**
         * Built once when the class loads, in the static block below, and reused by every onClick
         * call to build its runtime join point.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;

        static {
            createJoinPoints();
        }

        /**
         * The static part describes onClick as a method execution with a View parameter named v
         * returning void; the trailing 224 is passed through to makeStaticPart unchanged.
         */
        private static void createJoinPoints() {
            JoinPointFactory jpf = new JoinPointFactory("HomeTaskItemViewBinder.java", ViewHolder.class);
            onClickJoinPoint = jpf.makeStaticPart("method-execution",
                    jpf.makeMethodSignature("1", "onClick", "com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 224);
        }

        //从参数串中取出 url= 的值并解码
        private String extractUrlParam(String url) {
            // Returns "" for empty input, for input that decodes to empty, or when no segment
            // starts with url=.
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String utf8Url = URLDecoder.decode(url);
            if (TextUtils.isEmpty(utf8Url)) {
                return "";
            }
            // Segments come from splitting the raw string on "&"; for example "a=1&url=x%2Fy"
            // yields "a=1" and "url=x%2Fy", and the result is "x/y".
            String[] paramArray = url.split("&");
            if (paramArray == null) {
                return "";
            }
            // The first matching segment wins, and empty segments from "&&" are skipped.
            for (int i = 0; i < paramArray.length; i++) {
                String p = paramArray[i];
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                if (p.startsWith("url=")) {
                    // Skips the four characters of "url=" and decodes only the value, so an
                    // encoded "&" inside it stays part of it.
                    return URLDecoder.decode(p.substring(4));
                }
            }
            return "";
        }

        //点击经切面包装后再执行 onItemClick
        @Override
        public void onClick(View v) {
            // The runtime join point records this holder as both this and target, with v as the
            // argument.
            JoinPoint joinPoint = JoinPointFactory.makeJP(onClickJoinPoint, this, this, v);
            VoiceClickAspect aspectOf = VoiceClickAspect.getInstance();
            Object[] args = {ViewHolder.this, v, joinPoint};
            // The holder, the view and the join point are packed as closure arguments in that
            // order; the id 69648 is passed through unchanged.
            aspectOf.aroundClick(new HomeClickClosure(args).withId(69648));
        }


        /**
         * Static and package-visible so the closure can invoke it with the holder passed in
         * explicitly. Every branch that calls loadRewardAd casts the context to Activity, so the
         * row must sit in an Activity context.
         */
        final static void onItemClick(ViewHolder viewHolder, View v, JoinPoint joinPoint) {
            if (viewHolder.itemView == null) {
                return;
            }
            Context context = viewHolder.itemView.getContext();
            if (context == null) {
                return;
            }
            // A visible timeView means a countdown is in progress, so the tap is dropped. A holder
            // with no timeView also drops every tap.
            if (viewHolder.timeView == null || viewHolder.timeView.getVisibility() == View.VISIBLE) {
                return;
            }
            // The report is added on top of the normal dispatch below, not instead of it.
            if (viewHolder.source == RewardPosition.PERSONAL_PAGE) {
                EventReporter.getInstance().report(CommonApp.appContext, "personalpg_banner_click");
            }
            if (ActionUrlUtils.isActionUrl(viewHolder.url)) {
                String action = ActionUrlUtils.getAction(viewHolder.url);
                Logger.info("HomeTaskItemViewBinder", "-----" + action + "-----");
                // This prefix is checked before the action name, so such URLs never reach the
                // action switch. If the target app is missing, a reward ad is shown instead.
                if (!TextUtils.isEmpty(viewHolder.url) && viewHolder.url.startsWith("openapp.jdmobile:")) {
                    if (AppUtils.isInstalled(context, "com.jingdong.app.mall")) {
                        AppUtils.openApp(context, "com.jingdong.app.mall", viewHolder.url);
                        Logger.debug("HomeTaskItemViewBinder", "JD mUrl = " + viewHolder.url);
                    } else {
                        viewHolder.loadRewardAd((Activity) context);
                        Logger.debug("HomeTaskItemViewBinder", "is not install JD app");
                    }
                } else if ("rewardVideo".equals(action)) {
                    viewHolder.loadRewardAd((Activity) context);
                } else if ("bizhi".equals(action)) {
                    Intent intent = new Intent(context, WallpaperListActivity.class);
                    context.startActivity(intent);
                } else if ("qwccy".equals(action)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("dati".equals(action)) {

                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));

                } else if ("qunhongbao".equals(action)) {

                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));

                } else if ("chouhongbao".equals(action)) {
                    // The three InnerSplashActivityNew branches differ only in the POSITION_KEY
                    // extra passed: 3, 0 or 2.
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                    context.startActivity(intent);

                } else if ("flop".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                    context.startActivity(intent);

                } else if ("byxjhb".equals(action)) {
                    Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                } else if ("index_guideLottery".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                } else if (action.contains("appInstall")) {
                    if (TextUtils.isEmpty(viewHolder.url)) {
                        return;
                    }
                    // The toast does not stop the flow; the URL below is still opened.
                    if (viewHolder.hasGotReward) {
                        ToastUtils.show("任务已经领取");
                    }
                    // A missing reward marks the row claimed immediately, updating the bean, the
                    // holder flag and the button, without waiting for any install result.
                    if (viewHolder.bean != null && TextUtils.isEmpty(viewHolder.bean.getRewardGold())) {
                        viewHolder.bean.setBtnContent("已领取");
                        viewHolder.bean.setHasGotStepRed(true);
                        viewHolder.hasGotReward = true;
                        viewHolder.buttonView.setText("已领取");
                        viewHolder.buttonView.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                    }
                    // The install link is taken from the url= parameter; if none exists this is
                    // "", and parsing it gives an empty Uri.
                    String downLoadUrl = viewHolder.extractUrlParam(viewHolder.url);
                    Logger.debug("HomeTaskItemViewBinder", "url =" + downLoadUrl);
                    // Any failure to start the view intent, such as no app able to handle it, is
                    // only printed, so the tap then has no visible effect.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(downLoadUrl));
                        context.startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // Unmatched actions go to DispatchActivity with the holder's rewardGold, which
                    // is never empty because binding turns empty into "0".
                    DispatchActivity.start(context, action, viewHolder.rewardGold, RewardPosition.DEFAULT_POSITION);
                }
            } else {

                // The first non-action case matches four scheme or host prefixes. An installed
                // target app is opened with the URL; otherwise a reward ad is shown.
                if (!TextUtils.isEmpty(viewHolder.url) && (viewHolder.url.startsWith("tbopen://") || viewHolder.url.startsWith("tmall://") || viewHolder.url.startsWith("taobao://") || viewHolder.url.startsWith("m.taobao.com"))) {
                    if (AppUtils.isInstalled(context, "com.taobao.taobao")) {
                        AppUtils.openApp(context, "com.taobao.taobao", viewHolder.url);
                        Logger.debug("HomeTaskItemViewBinder", "taobao mUrl = " + viewHolder.url);
                    } else {
                        viewHolder.loadRewardAd((Activity) context);
                        Logger.debug("HomeTaskItemViewBinder", "is not install taobao app");
                    }

                } else if (viewHolder.title != null && viewHolder.title.contains("红包雨")) {
                    // This title check runs before the null-URL check below, so a matching title
                    // opens HbyActivity even when url is null, passing null under the "url" key.
                    Intent intent = new Intent(context, HbyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", viewHolder.url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (viewHolder.url == null) {
                    // Past this point url is known to be non-null, so the startsWith and contains
                    // calls below cannot throw on it.
                    return;
                } else if (viewHolder.url.startsWith("alipays:")) {
                    // The report goes out before the launch attempt, so it is sent even when no
                    // app can handle the scheme. pageType 0 sends 6 and any other value sends 10.
                    EventBus.getDefault().post(new ActionReportEvent(viewHolder.pageType == 0 ? 6 : 10, 1));
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(viewHolder.url)));
                    } catch (Exception ex) {
                        // When no activity handles the URL, a dialog offers a positive button that
                        // opens a fixed install page in a browser; the negative button only
                        // dismisses.
                        new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    //上传内置浏览器统计
                    if (viewHolder.url.contains("hpfx")) {

                        // URLs containing hpfx report 11 regardless of pageType; all others use
                        // the same 6 or 10 rule as above.
                        EventBus.getDefault().post(new ActionReportEvent(11, 1));
                    } else {

                        EventBus.getDefault().post(new ActionReportEvent(viewHolder.pageType == 0 ? 6 : 10, 1));
                    }
                    // The WebView screen receives the holder's bind-time snapshot: title, task id,
                    // view time, claimed flag and source, plus the fixed Task value cashRed.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", viewHolder.url);
                    bundle.putString("Title", viewHolder.title);
                    bundle.putString("TaskId", viewHolder.taskId);
                    bundle.putString("Task", "cashRed");
                    bundle.putInt("ViewTime", viewHolder.viewTime);
                    bundle.putBoolean("HasGot", viewHolder.hasGotReward);
                    bundle.putInt("position", viewHolder.source);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }


            }
        }

        //激励视频广告
        private void loadRewardAd(Activity activity) {
            // The shared presenter is obtained for this activity, and a new RewardVideoPresenter
            // is created for each call.
            BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.instance.get(activity);
            RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 9000);
            rewardVideoPresenter.setTaskInfo(RewardPosition.DEFAULT_POSITION, "", "");
            // No callback is set, so nothing here is notified when the ad finishes; reward
            // handling is left to AdRewardListener.
            rewardVideoPresenter.setCallback(null);
            // The module name shown with the ad comes from the fresh RewardVideoPresenter, which
            // is also wrapped in the listener.
            bestInterFullRewardAdPresenter.showAd(activity, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
        }


    }
}
