/*
 * Supplies a divider row for HomeMeDivider items: the holder only wraps the view inflated from
 * home_me_divider_layout, and binding changes nothing, so every divider looks the same.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeMeDividerItemViewBinder extends ItemViewBinder<HomeMeDivider, HomeMeDividerItemViewBinder.HomeMeDividerViewHolder> {

    static class HomeMeDividerViewHolder extends RecyclerView.ViewHolder {


        HomeMeDividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected HomeMeDividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself, while the
        // parent still supplies the layout params.
        return new HomeMeDividerViewHolder(inflater.inflate(R.layout.home_me_divider_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeMeDividerViewHolder holder, @NonNull HomeMeDivider item) {
    }
}
