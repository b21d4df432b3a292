/*
 * Binds an ATMTaskInfo row that shows a looping Lottie banner and opens DayAtmActivity when
 * tapped. The holder builds its click join point once, when the class loads. Each tap wraps the
 * holder, view and join point in a ButtonClickInvoker and hands it to
 * VoiceClickAspect.aroundClick, while handleClick holds the navigation itself. The binder starts
 * the banner at most once per holder, tracked by animationStarted.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.DayAtmActivity;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

public class AtmTaskItemViewBinder extends ItemViewBinder<ATMTaskInfo, AtmTaskItemViewBinder.AtmTaskViewHolder> {

    static class AtmTaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LottieAnimationView animationView;
        /**
         * Set once the banner has started and never cleared, so rebinding a recycled holder leaves
         * the running animation alone instead of restarting it.
         */
        private boolean animationStarted;

        private void openDayAtm(Context context) {
            context.startActivity(new Intent(context, DayAtmActivity.class));
        }

        AtmTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout lay = itemView.findViewById(R.id.atmLay);
            animationView = itemView.findViewById(R.id.animation_view);
            // The whole row view is the click target.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick (View v) {
            // A fresh join point is built for each tap from the shared static part, with this
            // holder as both this and target and the clicked view as the argument.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);
            // The array order (holder, view, join point) matches handleClick's parameters; the
            // invoker goes to the aspect, and onClick itself never starts the activity.
            VoiceClickAspect.aspectOf().aroundClick(new ButtonClickInvoker(new Object[]{this, v, joinPoint}).withId(69648));
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            // Runs on class load, so clickJoinPoint is set before any onClick can use it.
            initJoinPoints();
        }

        private static void initJoinPoints () {
            JoinPointFactory factory = new JoinPointFactory ("ATMTaskItemViewBinder.java", AtmTaskViewHolder.class);
            clickJoinPoint = factory.makeStaticPart (JoinPoint.METHOD_EXECUTION, factory.makeMethodSignature ("1", "onClick", "com.garrilix.walk.home.view.binder.ATMTaskItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 68);
        }

        /**
         * Stops quietly when the holder has no view or the view has no context; otherwise starts
         * DayAtmActivity from that context. The v and joinPoint arguments are not read.
         */
        static final void handleClick (AtmTaskViewHolder viewHolder, View v, JoinPoint joinPoint) {
            View view = viewHolder.itemView;
            if (view == null) {
                return;
            }
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            viewHolder.openDayAtm(context);
        }
    }

    @NonNull
    @Override
    protected AtmTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AtmTaskViewHolder(inflater.inflate(R.layout.atm_item_task_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final AtmTaskViewHolder holder, @NonNull ATMTaskInfo item) {
        // A null item, data payload or holder skips binding, so no animation is started for that
        // row.
        if (item == null || item.getData() == null || holder == null) {
            return;
        }

        startBannerAnimation(holder);
    }

    private void startBannerAnimation(final AtmTaskViewHolder holder) {
        if (holder.animationStarted) {
            return;
        }
        // The flag is only set when the animation view exists, so a layout without it is checked
        // again on every bind. Frames come from the atmbanner asset folder, and loop(true) repeats
        // the animation with no end.
        if (null != holder.animationView) {
            holder.animationStarted = true;
            holder.animationView.setImageAssetsFolder("atmbanner");
            holder.animationView.setAnimation("atmbanner.json");
            holder.animationView.loop(true);
            holder.animationView.playAnimation();
            holder.animationView.setVisibility(View.VISIBLE);
        }
    }
}
