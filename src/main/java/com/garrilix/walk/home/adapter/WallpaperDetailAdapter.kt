/*
 * Binds full wallpaper pages that have a download button and a report icon. The button, the image
 * and the report icon are registered as child click targets, so the host's child-click listener
 * receives their taps. The download button changes color, icon and label depending on whether the
 * item is already downloaded. Full-screen mode hides the button and the report icon.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R

import unnamed.ImageLoader

class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {
    init {
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ivReport)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        val llDownload = holder.getView<ShapeLinearLayout>(R.id.llDownload)
        val ivDownload = holder.getView<AppCompatImageView>(R.id.ivDownload)
        val tvDownload = holder.getView<TextView>(R.id.tvDownload)
        // Both branches set color, icon and label together, so a recycled page never mixes the two
        // states.
        if (item.isDownload) {
            llDownload.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF989898"))
                .intoBackground()
            ImageLoader.load(context, R.drawable.icon_yxiazai, ivDownload)
            tvDownload.text = "已下载"
        } else {
            llDownload.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF2A80FD"))
                .intoBackground()
            ImageLoader.load(context, R.drawable.icon_xiazai, ivDownload)
            tvDownload.text = "下载"
        }
        // setGone with true removes the view from layout, and both controls return when
        // isShowAllScreen is false.
        holder.setGone(R.id.llDownload, item.isShowAllScreen)
        holder.setGone(R.id.ivReport, item.isShowAllScreen)
        // The page image is loaded from the item's img address.
        ImageLoader.loadUrl(context, item.img, holder.getView<ImageView>(R.id.ivWallpaperDetail))
    }

}
