package com.garrilix.walk.utils

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The home banner's image loader: Banner 2.2.2's image adapter, whose pages are image URLs drawn
 * with Glide. It starts empty; the banner's setDatas fills it.
 */
class GlideImageLoader : BannerImageAdapter<String>(ArrayList()) {

    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data).into(holder.imageView)
    }
}
