/*
 * Binds a HomeLotteryTask row whose look and tap target depend on the task type: 9 shows a fixed
 * banner image, 11 a Lottie animation, and 3 and 16 an image loaded with Glide. The holder keeps
 * the bound task, so its click handler, reached through ClickTraceInvoker and VoiceClickAspect,
 * can branch on the same type. animationStarted ties binding to recycling and is cleared only when
 * a holder is rebound to a different type. Detaching the view pauses a running animation.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.ActionUrlUtils;
import com.garrilix.walk.widget.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.VoiceClickAspect;

public class HomeLotteryItemViewBinder extends ItemViewBinder<HomeLotteryTask, HomeLotteryItemViewBinder.HomeLotteryViewHolder> {

    static class HomeLotteryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RoundedImageView imageView;
        private LottieAnimationView lotteryAnimationView;
        /**
         * The last bound task; handleItemClick reads its type and URL, and onBindViewHolder
         * compares its type to spot a change of type on a recycled holder.
         */
        private HomeLotteryTask task;
        /**
         * True once the type 9 background or the type 11 animation has been applied to this
         * holder; types 3 and 16 never read or set it.
         */
        private boolean animationStarted;


        HomeLotteryViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.taskImageIv);
            lotteryAnimationView = itemView.findViewById(R.id.lottery_animation_view);
            View lotteryLay = itemView.findViewById(R.id.flowLotteryLay);
            // Only the flowLotteryLay area reacts to taps, not the whole row.
            lotteryLay.setOnClickListener(this);
        }

        @Override
        public void onClick (View v) {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);
            // Holder, view and join point are packed in the order of handleItemClick's parameters
            // and passed to the aspect rather than handled here.
            VoiceClickAspect.aspectOf().aroundClick(new ClickTraceInvoker(new Object[]{this, v, joinPoint}).withId(69648));
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            // Builds the static click join point once, when the holder class loads.
            initJoinPoints();
        }

        private static void initJoinPoints () {
            JoinPointFactory factory = new JoinPointFactory ("HomeFlowLotteryItemViewBinder.java", HomeLotteryViewHolder.class);
            clickJoinPoint = factory.makeStaticPart (JoinPoint.METHOD_EXECUTION, factory.makeMethodSignature ("1", "onClick", "com.garrilix.walk.home.view.binder.HomeFlowLotteryItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 88);
        }

        /**
         * Does nothing without a context or a bound task. Type 9 opens InnerSplashActivityNew at
         * position 2 and type 16 at position 3, type 11 posts a HomeViewPageEvent for
         * HOME_CCY_PAGE, and any other type is ignored.
         */
        static final void handleItemClick(HomeLotteryViewHolder viewHolder, View v, JoinPoint joinPoint) {
            Context context = viewHolder.itemView.getContext();
            if(context == null){
                return;
            }
            if(viewHolder.task == null) return;

            if(viewHolder.task.getType() == 9){
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                context.startActivity(intent);
            }else if(viewHolder.task.getType() == 11){
                //跳转到成语拼图
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));

            }else if(viewHolder.task.getType() == 3){
                // Type 3 acts only on action URLs, and a plain URL does nothing. The actions flop,
                // idionsPuzzle and chouhongbao map to splash position 0, the HOME_CCY_PAGE event
                // and splash position 3; any other action goes to DispatchActivity with an empty
                // extra.
                String url = viewHolder.task.getData().getUrl();
                if(ActionUrlUtils.isActionUrl(url)){
                    String action = ActionUrlUtils.getAction(url);
                    if("flop".equals(action)){
                        Intent intent = new Intent(context, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                        context.startActivity(intent);
                    }else if("idionsPuzzle".equals(action)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    }  else if("chouhongbao".equals(action)){
                        Intent intent = new Intent(context, InnerSplashActivityNew.class);
                        intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                        context.startActivity(intent);

                    }else {
                        DispatchActivity.start(context, action, "");
                    }
                }
            }else if(viewHolder.task.getType() == 16){
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                context.startActivity(intent);
            }
        }
    }

    @NonNull
    @Override
    protected HomeLotteryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeLotteryViewHolder(inflater.inflate(R.layout.home_main_flow_lottery_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeLotteryViewHolder holder, @NonNull HomeLotteryTask item) {
        // Example: a holder that showed type 11 and is rebound to type 9 has its flag cleared, so
        // the type 9 background is applied. If it is rebound to type 11 again, the flag stays set
        // and the animation is not started again. On a first bind task is null, so the flag keeps
        // its initial false.
        if(holder.task != null && holder.task.getType() != item.getType()) {
            holder.animationStarted = false;
        }
        // Stored before the type branches, so a later tap sees this item even when its type
        // matches none of them.
        holder.task = item;
        if(item.getType() == 9){
            // Each branch sets the visibility of both views, because a recycled holder may still
            // show the other view from its previous type.
            holder.lotteryAnimationView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // A recycled holder that already started once for this same type skips this.
            if(!holder.animationStarted) {
                holder.animationStarted = true;
                holder.imageView.setBackgroundResource(R.mipmap.banner_xydzp);
            }
        }else if(item.getType() == 11){
            holder.lotteryAnimationView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            // Guarded the same way as type 9; no loop is set, unlike the ATM banner.
            if(!holder.animationStarted) {
                holder.animationStarted = true;
                holder.lotteryAnimationView.setImageAssetsFolder("idiom_anim_images");
                holder.lotteryAnimationView.setAnimation("idiom_anim.json");
                holder.lotteryAnimationView.playAnimation();
            }

        }else if(item.getType() == 3 || item.getType() == 16){
            holder.lotteryAnimationView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            // Unlike types 9 and 11, the image is loaded again on every bind, with no
            // animationStarted check.
            Glide.with(holder.itemView.getContext()).load(item.getData().getSrc()).into(holder.imageView);

        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull HomeLotteryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pauses only an animation that is running; onViewAttachedToWindow just logs and does not
        // resume it.
        if(holder.lotteryAnimationView != null && holder.lotteryAnimationView.isAnimating()){
            holder.lotteryAnimationView.pauseAnimation();
            Logger.d("HomeLotteryItemViewBinder", "onViewDetachedFromWindow  pauseAnimation");
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull HomeLotteryViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.d("HomeLotteryItemViewBinder", "onViewAttachedToWindow  ");
    }
}
