/*
 * Binds a task-category title row in the home list, setting its one title text from the item's
 * data.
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

import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.walk.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页任务列表分类标题 ViewBinder
 */
public class HomeTaskCategoryBinder extends ItemViewBinder<HomeTaskCategoryTitle, HomeTaskCategoryBinder.CategoryViewHolder> {
  @NonNull
  @Override
  protected CategoryViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.home_main_flow_task_category_layout, parent, false);
    return new CategoryViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull CategoryViewHolder holder, @NonNull HomeTaskCategoryTitle item) {
    // A null item or null data leaves the title unchanged, so a recycled row shows its previous
    // title.
    if (item != null && item.getData() != null) {
      holder.categoryTitle.setText(item.getData().getText());
    }
  }

  static class CategoryViewHolder extends RecyclerView.ViewHolder {
    private TextView categoryTitle;

    CategoryViewHolder(@NonNull View itemView) {
      super(itemView);
      ImageView categoryIcon = itemView.findViewById(R.id.category_icon);
      RelativeLayout categoryLay = itemView.findViewById(R.id.category_lay);
      // Only the title is kept as a field; onBindViewHolder writes nothing else in this row.
      categoryTitle = itemView.findViewById(R.id.category_title);
    }
  }
}
