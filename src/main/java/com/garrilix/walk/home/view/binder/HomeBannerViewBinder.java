/*
 * Shows a rotating image banner in a multitype list and sends a tap on a slide to an in-app
 * screen, an event, an external app or a web page. onBindViewHolder turns the bound item's list
 * into photo URLs for the Banner and keeps the same entries, in the same order, in bannerItems, so
 * one slide position indexes both. The holder sets up and starts the banner once when it is
 * created. It is also the click listener and reads the tapped slide's URL from bannerItems.
 */
package com.garrilix.walk.home.view.binder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.ActionReportEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.ActionUrlUtils;
import com.garrilix.walk.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

import unnamed.Logger;

/**
 * 广告Banner
 */
public class HomeBannerViewBinder extends ItemViewBinder<HomeBannerInfo, com.garrilix.walk.home.view.binder.HomeBannerViewBinder.BannerViewHolder> {

    @NonNull
    @Override
    protected com.garrilix.walk.home.view.binder.HomeBannerViewBinder.BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_banner_ad_layout, parent, false);
        return new com.garrilix.walk.home.view.binder.HomeBannerViewBinder.BannerViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull com.garrilix.walk.home.view.binder.HomeBannerViewBinder.BannerViewHolder holder, @NonNull HomeBannerInfo item) {
        // A null item, data or list returns before the banner is touched, so the slides from the
        // previous bind stay on screen.
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            return;
        }

        List<String> images = new ArrayList<>();
        // Cleared before refilling so that a recycled holder drops the entries of its previous
        // item. bannerItems must match images in length and order, or a click position would point
        // to the wrong URL.
        holder.bannerItems.clear();
        // Example: a list of three entries gives three photo URLs, slides 0 to 2, which match
        // bannerItems indexes 0 to 2.
        for (int i = 0; i < item.getData().getList().size(); i++) {
            images.add(item.getData().getList().get(i).getPhoto());
        }
        holder.banner.setDatas(images);

        holder.bannerItems.addAll(item.getData().getList());
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder implements OnBannerListener {

        private Banner banner;
        private List<String> images = new ArrayList<>();
        /**
         * Banner entries in slide order, read by OnBannerClick to find the tapped slide's URL.
         */
        private List<HomeBannerInfo.DataBean.ListBean> bannerItems = new ArrayList<>();

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            banner.setAdapter(new GlideImageLoader());
            // Starts with an empty image list; real images arrive later through setDatas() in
            // onBindViewHolder.
            banner.setDatas(images);
            //设置轮播间隔
            banner.setLoopTime(3000);
            //轮播图片的监听
            banner.setOnBannerListener(this);
            //开始调用的方法，启动轮播图。
            banner.start();
        }

        @Override
        public void OnBannerClick(Object data, int position) {
            // Ignores a position outside bannerItems, for example a tap before the first bind
            // while the list is still empty.
            if (position < 0 || position >= bannerItems.size()) {
                return;
            }
            Logger.i("OnBannerClick", "position = " + position);
            // Every in-range tap is reported through EventBus before any navigation.
            EventBus.getDefault().post(new ActionReportEvent(9, 1));
            if (null != itemView) {
                Context context = itemView.getContext();
                if (null != context) {
                    String url = bannerItems.get(position).getUrl();
                    // Action URLs are handled first. The alipays: scheme and the web view are
                    // considered only for URLs that are not actions.
                    if (ActionUrlUtils.isAction(url)) {
                        String action = ActionUrlUtils.getAction(url);
                        // flop and chouhongbao open InnerSplashActivityNew at positions 0 and 3,
                        // idionsPuzzle posts a page-switch event, and any other action name goes
                        // to DispatchActivity with an empty extra argument.
                        if ("flop".equals(action)) {
                            Intent intent = new Intent(context, InnerSplashActivityNew.class);
                            intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                            context.startActivity(intent);
                        } else if ("idionsPuzzle".equals(action)) {
                            EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                        } else if ("chouhongbao".equals(action)) {
                            Intent intent = new Intent(context, InnerSplashActivityNew.class);
                            intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                            context.startActivity(intent);
                        } else {
                            DispatchActivity.start(context, action, "");
                        }
                    } else {
                        // A URL that is not an action and is null or empty does nothing.
                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("alipays:")) {
                                // startActivity throws when no installed app handles the alipays:
                                // scheme. The catch then shows a dialog whose positive button
                                // opens the Alipay download page.
                                try {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (Exception e) {
                                    new AlertDialog.Builder(context)
                                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                    context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                                }
                                            }).setNegativeButton("取消", null).show();
                                }
                                // Returns after either the launch or the dialog, so an alipays:
                                // URL never also opens in the web view.
                                return;
                            }
                            // Any other URL opens in WebViewActivity, passed under the Url bundle
                            // key with an empty Title.
                            Intent intent = new Intent(context, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Url", url);
                            bundle.putString("Title", "");
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }

                }
            }

        }
    }
}
