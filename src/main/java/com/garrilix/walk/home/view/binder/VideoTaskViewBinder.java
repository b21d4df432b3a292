/*
 * Binds a home-feed row for a reward-video task. onBindViewHolder fills the title, progress,
 * description, button and icon from the item, and stores randStr, isCoolingDown and status on the
 * holder. A tap goes from onClick to VoiceClickAspect.aroundClick inside a ClickAdviceClosure.
 * handleClick is static, takes the holder first and decides from the fields the last bind stored.
 * It shows a cooldown toast, starts a reward video ad, opens InnerSplashActivityNew or reports the
 * task as done.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.TimeFormatUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.AdRewardListener;
import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.RewardVideoPresenter;
import unnamed.VoiceClickAspect;

/**
 * 首页视频任务
 */
public class VideoTaskViewBinder extends ItemViewBinder<VideoTaskInfo, VideoTaskViewBinder.VideoTaskViewHolder> {

    @NonNull
    @Override
    protected VideoTaskViewBinder.VideoTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.video_task_view, parent, false);
        return new VideoTaskViewBinder.VideoTaskViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull VideoTaskViewBinder.VideoTaskViewHolder holder, @NonNull VideoTaskInfo item) {
        if (item == null || item.getData() == null) {
            return;
        }
        // Kept for showRewardVideoAd, which passes it in the reward presenter's task info.
        holder.randStr = item.getData().getRand_str();
        String money = item.getData().getMoney();
        // Without a money value the plain title is shown. Otherwise the video_task string is
        // formatted with the money and parsed as HTML.
        if (TextUtils.isEmpty(money)) {
            holder.titleView.setText(item.getData().getTitle());
        } else {
            Context context = holder.itemView.getContext();
            if (null != context) {
                holder.titleView.setText(Html.fromHtml(context.getString(R.string.video_task, money)));
            }
        }
        int currentProgress = item.getData().getVideo_num();
        int maxProgress = item.getData().getVideo_total();

        // Example: 3 of 5 sets max 5 and progress 3. Values of 6 of 5, or a total of 0, leave the
        // bar as it was, while the text below still reads 6/5 or 3/0.
        if (maxProgress > 0 && currentProgress <= maxProgress) {
            holder.progressBar.setMax(maxProgress);
            holder.progressBar.setProgress(currentProgress);
        }
        holder.descView.setText(currentProgress + "/" + maxProgress);
        holder.tipsView.setText(item.getData().getDescribe());
        int remainTime = item.getData().getRemain_time();
        // A remaining time above 1 puts the button into cooldown, showing remainTime times 1000 as
        // formatted by TimeFormatUtils at size 13. A value of 1 or less shows the button name at
        // size 11.
        if (remainTime > 1) {
            holder.isCoolingDown = true;
            holder.buttonView.setTextSize(13f);
            holder.buttonView.setText(TimeFormatUtils.formatTime(remainTime * 1000));
        } else {
            holder.isCoolingDown = false;
            holder.buttonView.setTextSize(11f);
            holder.buttonView.setText(item.getData().getBtn_name());
        }
        holder.status = item.getData().getStatus();
        // Status 1 gets the active selector background. Status 2 and every other value get the
        // disabled image, though handleClick still treats status 2 differently.
        if (holder.status == 1) {
            holder.buttonView.setBackgroundResource(R.drawable.selector_video_task);
        } else if (holder.status == 2) {
            holder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);
        } else {
            holder.buttonView.setBackgroundResource(R.mipmap.task_btn_main_disable);
        }
        // Icons ending in .gif load as animated GIFs, cached on disk as decoded resources and
        // decoded to ARGB_8888, while other icons load normally. Both branches use the application
        // context, so the request follows the application lifecycle rather than the row's screen.
        if (null != item.getData().getIcon() && item.getData().getIcon().endsWith(".gif")) {
            Logger.d("imageUrl", "gif imageUrl = " + item.getData().getIcon());
            Glide.with(CommonApp.appContext)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .load(item.getData().getIcon())
                    .into(holder.iconView);
        } else {
            Glide.with(CommonApp.appContext).load(item.getData().getIcon()).into(holder.iconView);
        }
        Logger.d("VideoTaskItemViewBinder", "maxProgress = " + maxProgress +
                " currentProgress = " + currentProgress + " remainTime = " + remainTime);

    }

    static class VideoTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private static JoinPoint.StaticPart onClickStaticPart;
        private ImageView iconView;
        private TextView titleView;
        private TextView descView;
        private TextView tipsView;
        private TextView buttonView;
        private ProgressBar progressBar;
        /**
         * True while the bound item reports a remaining time above 1. handleClick checks it first.
         */
        private boolean isCoolingDown;
        /**
         * Task state from the last bind: 1 plays the reward video, 2 opens InnerSplashActivityNew,
         * and any other value shows the completed toast.
         */
        private int status;
        private String randStr;

        static {
            initStaticParts();
        }

        VideoTaskViewHolder(@NonNull View view) {
            super(view);
            LinearLayout videoAdLay = view.findViewById(R.id.videoAdLay);
            iconView = view.findViewById(R.id.iconIv);
            titleView = view.findViewById(R.id.titleTv);
            descView = view.findViewById(R.id.desTv);
            tipsView = view.findViewById(R.id.tips);
            buttonView = view.findViewById(R.id.button);
            progressBar = view.findViewById(R.id.progress);
            view.setOnClickListener(this);
        }

        private static void initStaticParts() {
            // Builds the onClick execution description once when the class loads, reused by every
            // click.
            JoinPointFactory factory = new JoinPointFactory("VideoTaskItemViewBinder.java", VideoTaskViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.VideoTaskItemViewBinder$ViewHolder",
                            "android.view.View", "v", "", "void"), 128);
        }

        private void showRewardVideoAd(Context context) {
            Logger.d("VideoTaskItemViewBinder", "--showVideoAd--调用激励视频");
            // The ad goes ahead only when ClickUtils.isFastClick() returns true. Otherwise the
            // call does nothing.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // Precondition: the row's context must be an Activity, since it is cast for the
            // presenter lookup, the reward presenter and showAd.
            BestInterFullRewardAdPresenter fullscreenPresenter = (BestInterFullRewardAdPresenter) BestInterFullRewardAdPresenter.presenterLazy.get((Activity) context);
            RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter((Activity) context, 20000);
            // Tags the reward with the flow-reward position and the randStr from the last bind.
            rewardVideoPresenter.setTaskInfo(HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, randStr, "");
            rewardVideoPresenter.setCallback(null);
            // The module name and the AdRewardListener both come from the same reward presenter,
            // so the ad and its reward refer to one task setup.
            fullscreenPresenter.showAd((Activity) context, rewardVideoPresenter.getModuleName(), new AdRewardListener(rewardVideoPresenter));
        }

        @Override
        public void onClick(View v) {
            // 点击交由切面处理，最终调用 handleClick
            JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
            VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new ClickAdviceClosure(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Static, with the holder as its first argument, matching how the invoker closures call
         * their handlers.
         */
        static final void handleClick(VideoTaskViewHolder holder, View v, JoinPoint joinPoint) {
            if (null == holder.itemView) {
                return;
            }
            Context context = holder.itemView.getContext();
            if (null == context) {
                return;
            }

            // Cooldown takes priority over status: a cooling task shows the wait toast even when
            // status is 1.
            if (holder.isCoolingDown) {
                ToastUtils.show("视频冷却中，请稍后再来", 5000);
                return;
            }
            if (holder.status == 1) {
                holder.showRewardVideoAd(context);
            } else if (holder.status == 2) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 10);
                context.startActivity(intent);
            } else {
                ToastUtils.show("今天任务已经完成，明日再来");
            }

        }
    }
}
