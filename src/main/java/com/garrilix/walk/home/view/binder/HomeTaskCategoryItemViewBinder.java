/*
 * Binds a category title row whose layout can be shown or hidden by HomeShowListTitleEvent
 * broadcasts. Each holder subscribes to the default EventBus while its category layout is attached
 * to a window and unsubscribes on detach, so only attached rows react. onBindViewHolder only sets
 * the title text.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeShowListTitleEvent;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTaskCategoryItemViewBinder extends ItemViewBinder<HomeTaskCategoryTitle, HomeTaskCategoryItemViewBinder.HomeTaskCategoryViewHolder> {

    public static class HomeTaskCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

        private TextView titleView;
        private RelativeLayout layout;

        HomeTaskCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView categoryIcon = itemView.findViewById(R.id.category_icon);
            layout = itemView.findViewById(R.id.category_lay);
            titleView = itemView.findViewById(R.id.category_title);
            // The listener sits on category_lay, so registration follows that layout's attachment,
            // which comes with the row's.
            layout.addOnAttachStateChangeListener(this);
        }


        /**
         * Delivered on the main thread, so the view can be changed here; only the inner layout is
         * hidden and the item view itself stays. The subscription is not sticky, so a row attached
         * after an event keeps whatever visibility it already had.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void HomeShowListTitleEvent(HomeShowListTitleEvent event){
            if(event == null) return;

            layout.setVisibility(event.isShow() ? View.VISIBLE: View.GONE);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Guarded the same way, so a detach with no earlier registration does nothing.
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }

        }
    }

    @NonNull
    @Override
    protected HomeTaskCategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeTaskCategoryViewHolder(inflater.inflate(R.layout.new_home_main_flow_task_category_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeTaskCategoryViewHolder holder, @NonNull HomeTaskCategoryTitle item) {
        // A null item or payload leaves the previous title in place on a recycled holder.
        if(item == null || item.getData() == null) return;

        holder.titleView.setText(item.getData().getText());
    }
}
