/*
 * Supplies a divider row for HomeMeDivider items from home_white_divider_layout; the holder keeps
 * no fields and binding changes nothing, so it differs from HomeMeDividerItemViewBinder only in
 * the layout it inflates.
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

public class HomeWhiteDividerItemViewBinder extends ItemViewBinder<HomeMeDivider, HomeWhiteDividerItemViewBinder.HomeWhiteDividerViewHolder> {

    static class HomeWhiteDividerViewHolder extends RecyclerView.ViewHolder {


        HomeWhiteDividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    protected HomeWhiteDividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeWhiteDividerViewHolder(inflater.inflate(R.layout.home_white_divider_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeWhiteDividerViewHolder holder, @NonNull HomeMeDivider item) {

    }
}
