/*
 * Binds a single-image home task into a layout with a title and detail text, and keeps the bound
 * task on the holder so clicks can read it later. A click on the root layout builds a join point
 * from a static part prepared once at class load. It then passes the holder, view and join point
 * to VoiceClickAspect.aroundClick inside a DelegateClickInvoker. The click handler reads the
 * stored task and posts a page event when the task's url is the group red-packet key.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.Logger;
import unnamed.VoiceClickAspect;

/**
 * 首页单图任务样式 ViewBinder
 */
public class HomeSingleImageBinder extends ItemViewBinder<HomeSingleImageTask, HomeSingleImageBinder.SingleImageViewHolder> {

    @NonNull
    @Override
    protected SingleImageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_signle_image_layout, parent, false);
        return new SingleImageViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SingleImageViewHolder holder, @NonNull HomeSingleImageTask item) {
        // Stored before the null check, so a click always sees the task from the latest bind, even
        // when its data is null.
        holder.task = item;
        // With null data the text views are not touched, so a recycled holder keeps the title and
        // detail from its previous item.
        if (item.getData() != null) {
            holder.titleView.setText(item.getData().getTitle());
            holder.detailView.setText(item.getData().getContent());
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull SingleImageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.d("HomeSingleImageItemViewBinder", "onViewDetachedFromWindow ");
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull SingleImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.d("HomeSingleImageItemViewBinder", "onViewAttachedToWindow  ");
    }

    static class SingleImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart;
        private TextView titleView;
        private TextView detailView;
        private TextView actionButton;
        private HomeSingleImageTask task;

        static {
            // Runs when the class is initialised, so onClickStaticPart is set before any instance
            // can receive onClick.
            preClinit();
        }

        SingleImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            detailView = itemView.findViewById(R.id.detail_content);
            actionButton = itemView.findViewById(R.id.button);
            View baseLayout = itemView.findViewById(R.id.root_lay);
            // Only the root layout gets the listener; actionButton is looked up but gets no click
            // handling here.
            baseLayout.setOnClickListener(this);
        }

        /**
         * Posts HOME_HBQ_PAGE on the default EventBus only when the context, task and task data
         * are all non-null and the url equals "qunhongbao" exactly; any other url makes the click
         * do nothing.
         */
        static final void handleClick(SingleImageViewHolder holder, View v, JoinPoint joinPoint) {
            if (holder.itemView.getContext() != null) {
                if (holder.task != null && holder.task.getData() != null) {
                    //点击跳转群红包页
                    if ("qunhongbao".equals(holder.task.getData().getUrl())) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    }
                }
            }
        }

        //创建 onClick 切面连接点的静态部分
        private static void preClinit() {
            JoinPointFactory factory;
            // Built once per class; the join point for each click reuses this static part and adds
            // only this holder and the clicked view.
            onClickStaticPart = (factory = new JoinPointFactory("HomeSingleImageItemViewBinder.java", SingleImageViewHolder.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.garrilix.walk.home.view.binder.HomeSingleImageItemViewBinder$ViewHolder", "android.view.View",
                    "v", "", "void"), 62);
        }

        //点击经由切面再执行 handleClick
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, v);
            VoiceClickAspect aspect = VoiceClickAspect.aspectOf();
            // Order matters: holder, view, join point is the slot layout the closure unpacks by
            // index.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new DelegateClickInvoker(state).linkClosureAndJoinPoint(69648));
        }
    }
}
