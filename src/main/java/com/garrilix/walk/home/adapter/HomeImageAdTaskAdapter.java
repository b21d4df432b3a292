/*
 * A RecyclerView adapter over its own list of HomeImageAdTask entries. setData copies the caller's
 * items in. onBindViewHolder loads each entry's src with Glide and, on tap, hands its url to
 * HomeImageLinks.open. The row layout is the same item_home_image_task the task grid uses.
 */
package com.garrilix.walk.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of home image ads: each shows its picture, and a tap opens what its url names
 * ({@link HomeImageLinks}).
 */
public class HomeImageAdTaskAdapter extends RecyclerView.Adapter<HomeImageAdTaskAdapter.ViewHolder> {

    /**
     * A private copy, so later changes to the list passed to setData don't reach the grid.
     */
    private final List<HomeImageAdTask.DataBean.ListBean> data = new ArrayList<>();

    /** Replaces the items; the caller redraws. A null list empties the grid. */
    public void setData(List<HomeImageAdTask.DataBean.ListBean> list) {
        // Nothing is notified here, so the grid keeps drawing the old rows until the caller
        // refreshes it.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_image_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeImageAdTask.DataBean.ListBean item = data.get(position);
        // A null entry is left unbound.
        if (item == null) {
            return;
        }
        // Glide tied to the view cancels the load if the view goes away, and a new load into a
        // reused view replaces its earlier request.
        Glide.with(holder.imageView).load(item.src).into(holder.imageView);
        // Captured at bind time. Rebinding the holder sets a fresh listener with the new row's
        // url.
        final String url = item.url;
        holder.itemView.setOnClickListener(v -> HomeImageLinks.open(v.getContext(), url));
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
        }
    }
}
