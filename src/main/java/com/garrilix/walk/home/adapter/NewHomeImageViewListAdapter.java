/*
 * RecyclerView adapter for home-page task tiles, each bound from a NewHomeSingleTaskDataBean.
 * onBindViewHolder skips items that have no URL, hands the bean to the holder, loads the icon and
 * tag icon with Glide, and sets the badge from the item's remaining count. The index_guideLottery
 * action gets its own badge style. Each ViewHolder owns a WeakHandler that ticks the bean's
 * countdown once a second and posts a home refresh event when it runs out. Clicks pass through
 * VoiceClickAspect, and handleItemClick picks a route from the action parsed out of the item URL:
 * start an activity, post an EventBus page event, or open a web view.
 */
package com.garrilix.walk.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.RedEnvelopesActivity;
import com.garrilix.walk.utils.ActionUrlUtils;
import com.garrilix.walk.utils.TimeFormatUtils;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;

import unnamed.AppConfigLoader;
import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.JoinPointFactory;
import unnamed.ShapeDrawableBuilder;
import unnamed.VoiceClickAspect;
import unnamed.WeakHandler;

public class NewHomeImageViewListAdapter extends RecyclerView.Adapter<NewHomeImageViewListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 before setData. setData stores the caller's
     * list as given and does not call notifyDataSetChanged itself.
     */
    private List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> data = Collections.emptyList();

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewHomeSingleTask.Data.NewHomeSingleTaskDataBean item = data.get(position);
        // When the item, its URL or any of these views is missing, binding stops here, so the
        // holder's bean, url and views stay as they were.
        if (item == null || TextUtils.isEmpty(item.getUrl()) || holder.iconView == null || holder.titleView == null
                || holder.tagIconView == null) {
            return;
        }
        // bindBean runs before url is set and restarts the countdown ticks for this bean,
        // replacing any left over from an earlier item.
        holder.bindBean(item);
        holder.url = item.getUrl();

        String iconUrl = item.getIcon();
        String tagIconUrl = item.getTag_icon();

        holder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty icon URL leaves the icon view's visibility as it was, whereas an empty tag icon
        // URL below hides the tag icon.
        if (!TextUtils.isEmpty(iconUrl)) {
            Logger.d("HomeImageTaskAdapter", "icon image url = " + iconUrl);
            Glide.with(holder.iconView).load(iconUrl).into(holder.iconView);
            holder.iconView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tagIconUrl)) {
            Logger.d("HomeImageTaskAdapter", "tag icon image url = " + tagIconUrl);
            Glide.with(holder.tagIconView).load(tagIconUrl).into(holder.tagIconView);
            holder.tagIconView.setVisibility(View.VISIBLE);
        } else {
            holder.tagIconView.setVisibility(View.INVISIBLE);
        }
        // index_guideLottery gets fixed text and a zero-width stroke. Every other action, and any
        // URL that fails isValidUrl, shows remain_num with 10dp corners; for example, remain_num 3
        // is shown as "3".
        if (ActionUrlUtils.isValidUrl(item.getUrl())) {
            String action = ActionUrlUtils.parseAction(item.getUrl());
            switch (action) {
                case "index_guideLottery": {
                    holder.countdownView.setText("秒提现");
                    final ShapeDrawableBuilder builder = holder.countdownView.getShapeDrawableBuilder();
                    builder.setStrokeWidth(0f);
                    builder.apply();
                    break;
                }
                default: {
                    holder.countdownView.setText("" + item.getRemain_num());
                    ShapeDrawableBuilder builder = holder.countdownView.getShapeDrawableBuilder();
                    builder.setCornerRadius(DeviceUtil.dpToPx(holder.countdownView.getContext(), 10f));
                    builder.apply();
                    break;
                }
            }
        } else {
            holder.countdownView.setText("" + item.getRemain_num());
            ShapeDrawableBuilder builder = holder.countdownView.getShapeDrawableBuilder();
            builder.setCornerRadius(DeviceUtil.dpToPx(holder.countdownView.getContext(), 10f));
            builder.apply();
        }

        // Visibility depends only on remain_num, so even the fixed-text lottery badge is hidden
        // when remain_num is 0 or less.
        if (item.getRemain_num() <= 0) {
            holder.countdownView.setVisibility(View.INVISIBLE);
        } else {
            holder.countdownView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_single_list, parent, false);
        return new ViewHolder(view);
    }

    public void setData(@NonNull List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> list) {
        data = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, WeakHandler.MessageListener {
        private ImageView iconView;
        private ImageView tagIconView;
        private TextView titleView;
        private ShapeTextView countdownView;
        private NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean;
        /**
         * Per-holder timer. Countdown ticks are posted to it as delayed messages and arrive in
         * handleMsg.
         */
        private WeakHandler handler = new WeakHandler(this);
        /**
         * URL of the bound item, set in onBindViewHolder after bindBean and read by
         * handleItemClick to pick the click route.
         */
        private String url;


        ViewHolder(View view) {
            super(view);

            iconView = view.findViewById(R.id.item_new_single_list_iv);
            tagIconView = view.findViewById(R.id.item_new_single_list_top_iv);
            titleView = view.findViewById(R.id.item_new_single_list_tv);
            countdownView = view.findViewById(R.id.item_new_single_list_top_tv);

            view.setOnClickListener(this);
        }

        /**
         * AspectJ
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        /**
         * Called once from the static initializer, so the static part exists before any onClick
         * builds a join point.
         */
        private static void initJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("NewHomeImageViewListAdapter.java", ViewHolder.class);
            joinPoint = factory.makeMethodExecution("method-execution",
                    factory.makeMethodSig("1",
                            "onClick",
                            "com.garrilix.walk.home.adapter.NewHomeImageViewListAdapter$ViewHolder",
                            "android.view.View",
                            "v", "", "void"), 163);
        }

        @Override
        public void onClick(View v) {
            // the click body runs through the aspect via the closure
            JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);

            VoiceClickAspect aspect = VoiceClickAspect.getInstance();
            ItemClickClosure p = new ItemClickClosure(new Object[]{this, v, jp});
            aspect.aroundClick(p.proceed(69648));
        }

        /**
         * A URL that passes isValidUrl is routed by its parsed action, and an action that matches
         * none of the five branches does nothing. A URL that fails the check opens either the
         * red-envelope-rain screen or a WebViewActivity.
         */
        static final void handleItemClick(ViewHolder holder, View view, JoinPoint joinPoint) {
            View targetView = holder.itemView;
            if (null == targetView) {
                return;
            }
            Context context = targetView.getContext();
            if (null == context) {
                return;
            }
            if (ActionUrlUtils.isValidUrl(holder.url)) {
                String action = ActionUrlUtils.parseAction(holder.url);
                if ("flop".equals(action)) {
                    // flop, chouhongbao and index_guideLottery all open InnerSplashActivityNew and
                    // differ only in POSITION_KEY, which is 0, 3 and 2. Only the chouhongbao
                    // branch casts context to Activity.
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                    context.startActivity(intent);
                } else if ("idionsPuzzle".equals(action)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("chouhongbao".equals(action)) {
                    //抽红包点击
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                    ((Activity) context).startActivity(intent);
                    EventReporter.getInstance().report(CommonApp.EVENT_CATEGORY, "homepg_hbttc_click");
                } else if ("index_guideLottery".equals(action)) {
                    //转盘点击
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                    EventReporter.getInstance().report(CommonApp.EVENT_CATEGORY, "homepg_dzp_click");
                } else if ("qunhongbao".equals(action)) {
                    List<TabBean> tabList = AppConfigLoader.appConfig.getTab_list();
                    // Whether tab id 21 is in the app config's tab list decides between switching
                    // the home pager through EventBus and launching RedEnvelopesActivity. The
                    // report event fires in both cases.
                    if (tabList != null && !tabList.isEmpty() && tabList.stream().anyMatch(tab -> tab.getId() == 21)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    } else {
                        context.startActivity(new Intent(context, RedEnvelopesActivity.class));
                    }
                    EventReporter.getInstance().report(CommonApp.EVENT_CATEGORY, "32_cdyb_mdsj");
                }
            } else {
                // getTitle() is read only when a bean has been bound.
                if (holder.bean != null && "限时红包雨".equals(holder.bean.getTitle() + "")) {
                    // A countdown of 0 or less means the rain screen can open; otherwise a
                    // cooldown toast is shown.
                    if (holder.bean != null && holder.bean.getCountdown() <= 0) {
                        //活动红包雨
                        BaseReplaceFragmentActivity.launch(new RedEnvelopRainFragment(), (Activity) context);
                        EventReporter.getInstance().report(CommonApp.EVENT_CATEGORY, "36_cdyb_mdsj");
                    } else {
                        ToastUtils.show("红包雨冷却中，请稍后再来!");
                    }
                } else {
                    // Any other URL that fails isValidUrl is opened in WebViewActivity with an
                    // empty title.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", holder.url);
                    bundle.putString("Title", "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }

        @Override
        public void handleMsg(Message msg) {
            // Each tick takes off one second before checking. A countdown of 1 reaches 0 on its
            // first tick and goes straight to the refresh branch, while 90 becomes 89 and shows
            // formatMillis(89000).
            bean.setCountdown(bean.getCountdown() - 1);
            if (bean.getCountdown() > 0) {
                countdownView.setVisibility(View.VISIBLE);
                tagIconView.setVisibility(View.INVISIBLE);
                countdownView.setText(TimeFormatUtils.formatMillis(bean.getCountdown() * 1000L));
                // Clearing pending messages before posting again keeps at most one tick queued.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(10086, 1000);
            } else {
                // The countdown has run out, so the home page is asked to refresh and no further
                // tick is queued.
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN));
                handler.removeCallbacksAndMessages(null);
            }
        }

        public void bindBean(NewHomeSingleTask.Data.NewHomeSingleTaskDataBean bean1) {
            bean = bean1;
            // Rebinding drops ticks queued for the previous bean. A positive countdown gets its
            // first tick with no delay, so the badge text first appears with one second already
            // taken off.
            handler.removeCallbacksAndMessages(null);
            if (null != bean1 && bean1.getCountdown() > 0) {
                handler.sendEmptyMessageDelayed(10086, 0);
            }
        }
    }
}
