/*
 * Binds a home list item that shows its images in a grid. Binding hides the grid for missing or
 * empty data; otherwise it hands the list to the holder's adapter and sets the column count to the
 * number of images. Each holder registers itself with the default EventBus while its image layout
 * is attached to the window and unregisters when it is detached, so it gets main-thread
 * HomeListCornersEvent posts only while on screen.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.garrilix.common.bean.walk.HomeListCornersEvent;
import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.NewHomeImageViewListAdapter;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;

/**
 * 描述: 曝光图片
 */
public class HorizontalImageViewBinder extends ItemViewBinder<NewHomeSingleTask, HorizontalImageViewBinder.ViewHolder> {

    /**
     * Column count used only when a holder is created; the first bind replaces it with the image
     * count.
     */
    private static int spanCount = 4;

    /**
     * Log tag for the image-count debug line.
     */
    private String tag = "HorizontalImageViewBinder";

    /**
     * For a list of 3 images the grid ends up with 3 columns, so all images share one row; a list
     * of 6 gives 6 columns, also one row.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeSingleTask item) {
        // Null or empty lists hide the grid and return early.
        if (item.getData() == null || item.getData().getList() == null || item.getData().getList().isEmpty()) {
            holder.recyclerView.setVisibility(View.GONE);
            return;
        }

        int size = item.getData().getList().size();
        Logger.debug(tag, "image size = " + size);
        if (size > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.setImages(item.getData().getList());

            // A new grid manager is installed on every bind, so the column count follows the
            // current list rather than the one built in the constructor.
            Context context = holder.recyclerView.getContext();
            if (context != null) {
                XGridLayoutManager manager = new XGridLayoutManager(context, size);
                holder.recyclerView.setLayoutManager(manager);
            }
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected HorizontalImageViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.new_home_single_image_list_layout, parent, false);

        return new HorizontalImageViewBinder.ViewHolder(view);
    }

    /**
     * Owns the image grid and its adapter for one list row, and follows the image layout's attach
     * state to manage its EventBus registration.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

        private RecyclerView recyclerView;

        private NewHomeImageViewListAdapter adapter;

        private ShapeRelativeLayout imageLay;

        /**
         * The adapter is created in the constructor, so it is not null once the holder exists;
         * notifyDataSetChanged redraws the whole grid after the list is swapped.
         */
        private void setImages(List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> list) {
            if (adapter == null) {
                return;
            }

            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

        /**
         * The isRegistered check matters because EventBus throws if the same subscriber registers
         * twice, and a view can be attached more than once.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            EventBus eventBus = EventBus.getDefault();
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }

        /**
         * Unregistering on detach keeps a holder that has scrolled off screen from getting events
         * and stops the default bus holding on to it.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            EventBus eventBus = EventBus.getDefault();
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }

        /**
         * Registers the attach listener on the image layout before the grid is set up, so the
         * first attach already registers the holder with EventBus.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            imageLay = itemView.findViewById(R.id.image_lay);
            imageLay.addOnAttachStateChangeListener(this);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            XGridLayoutManager layoutManager = new XGridLayoutManager(itemView.getContext(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NewHomeImageViewListAdapter();
            recyclerView.setAdapter(adapter);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void HomeListCornersEvent(HomeListCornersEvent event) {
        }
    }
}
