/*
 * Binds a home tool-image task holding one, two or three images into a single layout that has a
 * sub-layout for each count. Binding picks the sub-layout, loads each image with Glide and stores
 * each item's url on the holder. A click goes through VoiceClickAspect.aroundClick with the
 * holder, view and join point. The handler maps the clicked view id to a stored url and routes it
 * by action name: to InnerSplashActivityNew with a position extra, to an EventBus page event, to
 * the binder's listener, or to DispatchActivity. A url that is not an action opens in
 * WebViewActivity. The listener given to the binder is copied onto each holder at bind time,
 * because the static click handler can only reach the holder.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.ActionUrlUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.ImageTaskListener;
import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.VoiceClickAspect;

/**
 * 首页图片任务样式 ViewBinder
 */
public class MainImageViewBinder extends ItemViewBinder<HomeToolImageTask, MainImageViewBinder.MainImageViewHolder> {

    private String tag = "MainImageViewBinder";
    /**
     * Copied onto every holder on bind; the "aqjc" action calls its onGuideClick.
     */
    private ImageTaskListener listener;

    public MainImageViewBinder(ImageTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull final MainImageViewHolder holder, @NonNull HomeToolImageTask item) {
        // If the item, its data or its list is null, nothing is rebound, and a recycled holder
        // keeps the earlier images, visibility and urls.
        if (item != null && item.getData() != null) {
            if (item.getData().getList() != null) {
                holder.listener = listener;
                List<HomeToolImageTask.DataBean.ListBean> list = item.getData().getList();
                // Only sizes 1, 2 and 3 are handled; a list of 0 or 4+ entries matches no branch,
                // so the holder keeps its earlier state.
                int imageSize = list.size();
                Logger.d(tag, "image size = " + imageSize);
                if (imageSize == 3) {
                    holder.oneImageView.setVisibility(View.GONE);
                    holder.twoImageLayout.setVisibility(View.GONE);
                    holder.threeImageLayout.setVisibility(View.VISIBLE);
                    // Each list index goes to a fixed slot, e.g. index 1 sets threeImageUrl2 and
                    // loads into threeImageView2.
                    for (int i = 0; i < imageSize; i++) {
                        if (i == 0) {
                            holder.threeImageUrl1 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.threeImageView1);
                        } else if (i == 1) {
                            holder.threeImageUrl2 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.threeImageView2);
                        } else if (i == 2) {
                            holder.threeImageUrl3 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.threeImageView3);
                        }
                    }
                    for (int i = 0; i < imageSize; i++) {
                       HomeToolImageTask.DataBean.ListBean data = list.get(i);
                        String url = data.getUrl();
                        if (ActionUrlUtils.isActionUrl(url) && "aqjc".equals(ActionUrlUtils.getActionName(url))) {
                            if (data.isShowGuide()){
                                return;
                            }
                        }
                    }
                } else if (imageSize == 2) {
                    holder.oneImageView.setVisibility(View.GONE);
                    holder.threeImageLayout.setVisibility(View.GONE);
                    holder.twoImageLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < imageSize; i++) {
                        if (i == 0) {
                            // The two-image layout reuses threeImageUrl1/2; handleClick maps the
                            // two_lay view ids back to these same fields.
                            holder.threeImageUrl1 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.twoImageView1);
                        } else if (i == 1) {
                            holder.threeImageUrl2 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.twoImageView2);
                        }
                    }

                    for (int i = 0; i < imageSize; i++) {
                        HomeToolImageTask.DataBean.ListBean data = list.get(i);
                        String url = data.getUrl();
                        if (ActionUrlUtils.isActionUrl(url) && "aqjc".equals(ActionUrlUtils.getActionName(url))) {
                            if (data.isShowGuide()){
                                return;
                            }
                        }
                    }
                } else if (imageSize == 1) {
                    holder.oneImageView.setVisibility(View.VISIBLE);
                    holder.threeImageLayout.setVisibility(View.GONE);
                    holder.twoImageLayout.setVisibility(View.GONE);
                    for (int i = 0; i < imageSize; i++) {
                        if (i == 0) {
                            // The single image also stores its url in threeImageUrl1, which
                            // handleClick reads for one_lay_one_image_view.
                            holder.threeImageUrl1 = list.get(i).getUrl();
                            loadImage(list.get(i).getSrc(), holder.oneImageView);
                        }
                    }

                    for (int i = 0; i < imageSize; i++) {
                       HomeToolImageTask.DataBean.ListBean data = list.get(i);
                        String url = data.getUrl();
                        if (ActionUrlUtils.isActionUrl(url) && "aqjc".equals(ActionUrlUtils.getActionName(url))) {
                            if (data.isShowGuide()){
                                return;
                            }
                        }
                    }
                }
            }

        }
    }

    @NonNull
    @Override
    protected MainImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // One layout holds all three variants; binding only toggles which sub-layout is visible.
        View view = inflater.inflate(R.layout.home_three_image_task_view, parent, false);
        return new MainImageViewHolder(view);
    }

    static final class MainImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;
        public ImageTaskListener listener;
        private LinearLayout twoImageLayout;
        private LinearLayout threeImageLayout;
        private ImageView threeImageView1;
        private ImageView threeImageView2;
        private ImageView threeImageView3;
        private ImageView twoImageView1;
        private ImageView twoImageView2;
        private ImageView oneImageView;
        /**
         * Set during binding and read on click; because slots are not cleared, moving from three
         * images to one leaves threeImageUrl2/3 holding stale urls in hidden views.
         */
        private String threeImageUrl1;
        private String threeImageUrl2;
        private String threeImageUrl3;
        /**
         * Stays on the holder after a click, so a click from a view id not matched below routes
         * the previous url again.
         */
        private String clickedUrl;

        static {
            preClinit();
        }

        private MainImageViewHolder(@NonNull View itemView) {
            super(itemView);
            twoImageLayout = itemView.findViewById(R.id.two_lay);
            threeImageLayout = itemView.findViewById(R.id.three_lay);
            threeImageView1 = itemView.findViewById(R.id.three_lay_one_image_view);
            threeImageView2 = itemView.findViewById(R.id.three_lay_two_image_view);
            threeImageView3 = itemView.findViewById(R.id.three_lay_three_image_view);
            twoImageView1 = itemView.findViewById(R.id.two_lay_one_image_view);
            twoImageView2 = itemView.findViewById(R.id.two_lay_two_image_view);
            oneImageView = itemView.findViewById(R.id.one_lay_one_image_view);
            // All six image views share this listener; handleClick tells them apart by view id.
            threeImageView1.setOnClickListener(this);
            threeImageView2.setOnClickListener(this);
            threeImageView3.setOnClickListener(this);
            twoImageView1.setOnClickListener(this);
            twoImageView2.setOnClickListener(this);
            oneImageView.setOnClickListener(this);
        }

        /**
         * Returns early without routing when the holder's item view or its context is null.
         */
        static final void handleClick(MainImageViewHolder holder, View v, JoinPoint joinPoint) {
            View itemView = holder.itemView;
            if (itemView == null) {
                return;
            }
            final Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            if (v.getId() == R.id.three_lay_one_image_view) {
                holder.clickedUrl = holder.threeImageUrl1;
            } else if (v.getId() == R.id.three_lay_two_image_view) {
                holder.clickedUrl = holder.threeImageUrl2;
            } else if (v.getId() == R.id.three_lay_three_image_view) {
                holder.clickedUrl = holder.threeImageUrl3;
            } else if (v.getId() == R.id.two_lay_one_image_view) {
                holder.clickedUrl = holder.threeImageUrl1;
            } else if (v.getId() == R.id.two_lay_two_image_view) {
                holder.clickedUrl = holder.threeImageUrl2;
            } else if (v.getId() == R.id.one_lay_one_image_view) {
                holder.clickedUrl = holder.threeImageUrl1;
            }

            Logger.d("MainImageViewBinder", "mUrl = " + holder.clickedUrl);
            // Action urls are routed by the name ActionUrlUtils extracts; every other url, null
            // included, goes to the web view branch.
            if (ActionUrlUtils.isActionUrl(holder.clickedUrl)) {
                String action = ActionUrlUtils.getActionName(holder.clickedUrl);
                if ("flop".equals(action)) {
                    //打开翻牌
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    // The four InnerSplashActivityNew actions differ only in POSITION_KEY: "flop"
                    // 0, "sjjw" 6, "index_guideLottery" 2, "chouhongbao" 3.
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                    context.startActivity(intent);
                } else if ("aqjc".equals(action)) {
                    //打开安全检测
                    ImageTaskListener listener = holder.listener;
                    // Without a listener, an "aqjc" click has no effect.
                    if (listener != null) {
                        listener.onGuideClick();
                    }
                } else if ("sjjw".equals(action)) {
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 6);
                    context.startActivity(intent);
                } else if ("idionsPuzzle".equals(action)) {
                    //打开成语
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                } else if ("signed".equals(action)) {
                    // "signed" is dispatched under the fixed key "index_guideSign", not under its
                    // own action name.
                    DispatchActivity.start(context, "index_guideSign","");
                } else if ("index_guideLottery".equals(action)) {
                    //打开抽奖
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                    context.startActivity(intent);
                } else if ("chouhongbao".equals(action)) {
                    //打开抽红包
                    Intent intent = new Intent(context, InnerSplashActivityNew.class);
                    intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                    context.startActivity(intent);
                }else {
                    // Any other action name is passed to DispatchActivity unchanged, with an empty
                    // second argument.
                    DispatchActivity.start(context,action,"");
                }
            } else {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // WebViewActivity gets the url under "Url" and an empty "Title" in the extras
                // bundle.
                bundle.putString("Url", holder.clickedUrl);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        //创建 onClick 切面连接点的静态部分
        private static void preClinit() {
            JoinPointFactory factory;
            // Built once at class load, so each click only adds this holder and the clicked view
            // to form its join point.
            onClickStaticPart = (factory = new JoinPointFactory("MainImageViewBinder.java", MainImageViewHolder.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.MainImageViewBinder$ViewHolder",
                    "android.view.View", "v", "", "void"), 200);
        }

        //点击经由切面再执行 handleClick
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
            VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
            // Slot order holder, view, join point is what the invoker's closure reads by index.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new AtmItemClickInvoker(state).linkClosureAndJoinPoint(69648));
        }
    }

    /**
     * Loads through CommonApp.context instead of the view's context; any exception is printed and
     * the image view is left as it was.
     */
    private void loadImage(String url, ImageView imageView) {
        try {
            Logger.d(tag, "imageUrl = " + url);
            // The suffix test is case-sensitive, e.g. "a.gif" takes the GIF path with ARGB_8888
            // decoding and resource disk caching, while "a.GIF" or a null url takes the plain
            // load.
            if (url != null && url.endsWith(".gif")) {
                Glide.with(CommonApp.context).asGif().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(url).into(imageView);
            } else {
                Glide.with(CommonApp.context).load(url).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
