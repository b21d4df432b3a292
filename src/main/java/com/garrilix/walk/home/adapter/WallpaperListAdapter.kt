/*
 * A BaseQuickAdapter binding for the wallpaper grid. convert loads each item's img through
 * ImageLoader and shows the tvDownloaded mark when isDownload is set.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import unnamed.ImageLoader
import com.garrilix.walk.R

/**
 * The wallpaper grid: one picture per wallpaper, marked when it is already saved on the device.
 */
class WallpaperListAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_list) {

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        ImageLoader.loadUrl(context, item.img, holder.getView<ImageView>(R.id.ivWallpaper))
        // setGone with true hides the mark, so it appears only for items whose isDownload is true.
        holder.setGone(R.id.tvDownloaded, !item.isDownload)
    }
}
