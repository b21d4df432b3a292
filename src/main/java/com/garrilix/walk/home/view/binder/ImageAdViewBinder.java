/*
 * Shows a HomeImageAdTask as a nested grid of image ads inside one row. Each holder owns an inner
 * RecyclerView with its own HomeImageAdTaskAdapter. onBindViewHolder pushes the list into that
 * adapter and picks a column count from the list size. The count lives in the static spanCount,
 * shared by all holders, and a new grid layout manager is set on every bind.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.HomeImageAdTaskAdapter;

import java.util.List;

import unnamed.Logger;

public class ImageAdViewBinder extends me.drakeet.multitype.ItemViewBinder<HomeImageAdTask, ImageAdViewBinder.ImageAdViewHolder> {


    private String logTag = "ImageAdViewBinder";

    static final class ImageAdViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private HomeImageAdTaskAdapter adapter;

        /**
         * Replaces the adapter's data and redraws the whole grid; does nothing when there is no
         * adapter.
         */
        private void updateAdapter(List<HomeImageAdTask.DataBean.ListBean> list){
            if (adapter==null){
                return;
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }


        private ImageAdViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout layout = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // Uses whatever spanCount the most recent bind left, or 4 before any bind;
            // onBindViewHolder sets a new manager on each bind anyway.
            XGridLayoutManager gridLayoutManager = new XGridLayoutManager(itemView.getContext(), spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);

            adapter = new HomeImageAdTaskAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Static, so all binders and holders share one value; it starts at 4 and each non-empty bind
     * overwrites it.
     */
    private static int spanCount = 4;


    @NonNull
    @Override
    protected ImageAdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_image_ad_task_view, parent, false);
        return new ImageAdViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageAdViewHolder holder, @NonNull HomeImageAdTask item) {
        // Null or empty lists hide the grid and return early.
        if(item == null ||
                item.getData() == null ||
                item.getData().getList() == null||
                item.getData().getList().isEmpty()){
            holder.recyclerView.setVisibility(View.GONE);
            return;
        }
        int size = item.getData().getList().size();
        // Example: 2 items give 2 columns, 3 or 6 items give 3, and 4, 5 or 7 items give 4. The
        // size 2 test comes first because 2 % 3 is 2, which would otherwise give 4.
        if(size == 2){
            spanCount = 2;
        }else if(size%3 == 0){
            spanCount = 3;
        }else{
            spanCount = 4;
        }
        Logger.d(logTag, "image size = "+size+" SPAN_COUNT = "+spanCount);
        holder.recyclerView.setVisibility(View.VISIBLE);
        // Data is updated before the context check, so if that check returns, the adapter still
        // holds the new list under the old layout manager.
        holder.updateAdapter(item.getData().getList());
        Context context = holder.recyclerView.getContext();
        if(context == null) return;
        // A new manager on each bind applies the chosen column count, since the one from the
        // constructor may have been built with another value.
        XGridLayoutManager gridLayoutManager = new XGridLayoutManager(context, spanCount);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
    }
}
