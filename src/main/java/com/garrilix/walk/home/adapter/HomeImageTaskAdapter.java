/*
 * A RecyclerView adapter over its own list of HomeImageTask entries, read through getSrc and
 * getUrl. setData copies items in. Each bind loads the picture with Glide and routes taps through
 * HomeImageLinks.open, sharing the row layout with the ad grid.
 */
package com.garrilix.walk.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of home image tasks: each shows its picture, and a tap opens what its url names
 * ({@link HomeImageLinks}).
 */
public class HomeImageTaskAdapter extends RecyclerView.Adapter<HomeImageTaskAdapter.ViewHolder> {

    /**
     * Filled by copying from the caller's list, so edits the caller makes afterwards stay
     * invisible here.
     */
    private final List<HomeImageTask.DataBean.ListBean> data = new ArrayList<>();

    /** Replaces the items; the caller redraws. A null list empties the grid. */
    public void setData(List<HomeImageTask.DataBean.ListBean> list) {
        // Nothing is notified; without a refresh from the caller, the old rows stay on screen.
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
        HomeImageTask.DataBean.ListBean item = data.get(position);
        // Null entries are skipped at bind.
        if (item == null) {
            return;
        }
        // Loading through Glide.with(view) follows the view's lifetime, and a reused view's
        // earlier load is replaced.
        Glide.with(holder.imageView).load(item.getSrc()).into(holder.imageView);
        final String url = item.getUrl();
        // The click opens the url captured by this bind; a later bind replaces the listener.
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
