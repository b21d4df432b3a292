/*
 * Binds a company row in a multitype list. onCreateViewHolder inflates the row and the holder
 * looks up its name TextView once, then onBindViewHolder copies the item's data text into that
 * view.
 */
package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeMeCompanyViewBinder extends ItemViewBinder<HomeMeCompany, HomeMeCompanyViewBinder.MeCompanyViewHolder> {

    @NonNull
    @Override
    protected HomeMeCompanyViewBinder.MeCompanyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_me_company_layout, parent, false);
        return new HomeMeCompanyViewBinder.MeCompanyViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeMeCompanyViewBinder.MeCompanyViewHolder holder, @NonNull HomeMeCompany item) {
        // A null item or null data leaves the row unchanged, so a recycled holder keeps the text
        // of the item it showed before.
        if (item == null || item.getData() == null) {
            return;
        }
        holder.nameView.setText(item.getData().getText());
    }

    static class MeCompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        MeCompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }
}
