/*
 * Binds a home-feed image row that shows either one large image or a grid of several, chosen by
 * the size of the item's list. onBindViewHolder switches between the two views and stores
 * isSingleImage and singleUrl on the holder, which handleClick later reads to route a tap. A tap
 * goes from onClick through VoiceClickAspect.aroundClick with a HorizontalImageClickInvoker, which
 * calls the static handleClick. The join point static part is built once in the holder's static
 * initializer, before any onClick can use it.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.adapter.HomeImageTaskAdapter;
import com.garrilix.walk.utils.ActionUrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.VoiceClickAspect;

/**
 * 首页横向图片：单张图或多张图网格
 */
public class HorizontalImageViewBinder2 extends ItemViewBinder<HomeImageTask, HorizontalImageViewBinder2.HorizontalImageViewHolder> {
    /**
     * Column count of the grid before the first bind. onBindViewHolder replaces the layout manager
     * with one whose span count equals the number of images.
     */
    private static int spanCount = 2;
    private String logTag = "HorizontalImageViewBinder";

    @Override
    protected void onBindViewHolder(@NonNull HorizontalImageViewHolder holder, @NonNull HomeImageTask item) {
        // A missing item, data or list hides both views and leaves an empty row.
        if (item == null || item.getData() == null || item.getData().getList() == null) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
            return;
        }
        int totalNumber = item.getData().getList().size();
        Logger.d(logTag, "image size = " + totalNumber);
        // Example: one entry takes the single-image branch. Three entries make a grid with three
        // spans, one row of three. Zero entries reach the final else and hide both views.
        if (totalNumber == 1) {
            // 单张图片
            holder.isSingleImage = true;
            // Item position 1 gets a light grey background, any other position gets white.
            if (item.getPosition() == 1) {
                holder.imageLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                holder.imageLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // Saved for handleClick, which routes taps only in single-image mode.
            holder.singleUrl = item.getData().getList().get(0).getUrl();
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.VISIBLE);
            Glide.with(holder.singleImageView).load(item.getData().getList().get(0).getSrc())
                    .into(holder.singleImageView);
        } else if (totalNumber >= 1) {
            // 多张图片
            holder.isSingleImage = false;
            // Reached only with two or more entries, since exactly one entry was handled above.
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.singleImageView.setVisibility(View.GONE);
            // Replaces the adapter's whole list and redraws it, so a recycled holder shows no old
            // tiles.
            holder.updateAdapterData(item.getData().getList());
            Context context = holder.recyclerView.getContext();
            if (null != context) {
                // A new layout manager on each bind gives one column per image, so all the images
                // share a single row.
                XGridLayoutManager gridLayoutManager = new XGridLayoutManager(context, totalNumber);
                holder.recyclerView.setLayoutManager(gridLayoutManager);
            }
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.singleImageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected HorizontalImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_horizontal_image_task_view, parent, false);
        return new HorizontalImageViewHolder(itemView);
    }

    final static class HorizontalImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Shared by every holder. initStaticParts sets it once, and each JoinPoint built in
         * onClick uses it.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        private RelativeLayout imageLayout;
        private RecyclerView recyclerView;
        private HomeImageTaskAdapter adapter;
        private RoundedImageView singleImageView;

        private boolean isSingleImage;
        private String singleUrl;

        static {
            initStaticParts();
        }

        private HorizontalImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            singleImageView = itemView.findViewById(R.id.single_image_view);
            recyclerView.setLayoutManager(new XGridLayoutManager(itemView.getContext(), spanCount));
            adapter = new HomeImageTaskAdapter();
            recyclerView.setAdapter(adapter);
            itemView.setOnClickListener(this);
        }

        private static void initStaticParts() {
            // Builds the static description of the onClick execution, reused by every click.
            JoinPointFactory factory = new JoinPointFactory("HorizontalImageViewBinder.java", HorizontalImageViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.HorizontalImageViewBinder$ViewHolder",
                            "android.view.View", "v", "", "void"), 127);
        }

        @Override
        public void onClick(View v) {
            // 点击交由切面处理，最终调用 handleClick
            JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
            // aspectOf returns the aspect instance. The invoker's state holds this holder, the
            // view and the join point in that order, which matches the casts in
            // HorizontalImageClickInvoker.run.
            VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new HorizontalImageClickInvoker(args).linkClosureAndJoinPoint(69648));
        }

        private void updateAdapterData(List<HomeImageTask.DataBean.ListBean> list) {
            if (null == adapter) {
                return;
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

        /**
         * Static, with the holder as its first argument, so HorizontalImageClickInvoker can call
         * it from run().
         */
        static final void handleClick(HorizontalImageViewHolder holder, View v, JoinPoint joinPoint) {
            if (null == holder.itemView) {
                return;
            }
            Context context = holder.itemView.getContext();
            if (null == context) {
                return;
            }
            // Taps in grid mode stop here, because only a single image has a stored URL to route.
            if (!holder.isSingleImage) {
                return;
            }
            // Same routing as the banner: flop and chouhongbao open InnerSplashActivityNew at
            // positions 0 and 3, idionsPuzzle posts a page-switch event, and other actions go to
            // DispatchActivity.
            if (ActionUrlUtils.isAction(holder.singleUrl)) {
                String action = ActionUrlUtils.getAction(holder.singleUrl);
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
                // Every other URL opens in WebViewActivity under the Url key, with an empty Title.
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", holder.singleUrl);
                bundle.putString("Title", "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }
}
