/*
 * Data binding adapters that fill an ImageView from layout attributes: either a drawable resource
 * set directly, or any source loaded with Glide using options built by ImageOptions.options from
 * defaultImg. The rounded variant sends String sources ending in .gif through Glide's GIF pipeline
 * and centre-crops and rounds everything else.
 */
@file:JvmName("ImageBindingAdapters")

package unnamed

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garrilix.common.helper.ImageOptions

@BindingAdapter(value = ["loadLocalImage"])
fun setLocalImage(view: ImageView, @DrawableRes id: Int) {
    view.setImageResource(id)
}

/**
 * requireAll = false lets a layout set only some of the attributes; any attribute that is left out
 * arrives as null.
 */
@BindingAdapter(value = ["loadImg", "defaultImg"], requireAll = false)
fun loadImage(view: ImageView, source: Any?, @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?) {
    Glide.with(view)
        .load(source)
        .apply(ImageOptions.options(defaultImg))
        .into(view)
}


@BindingAdapter(
        value = ["loadRoundedImg", "defaultImg", "roundingRadius"],
        requireAll = false
)
fun loadRoundedImage(
        view: ImageView, source: Any?,
        @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?,
        @Dimension(unit = Dimension.DP) roundingRadius: Int?
) {
    // Only String sources are checked, so a GIF given as a Uri or File takes the bitmap path
    // below. This branch applies no rounding and ignores roundingRadius, caching only the decoded
    // resource.
    if (source is String && source.endsWith(".gif")) {
        Glide.with(view)
            .asGif()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .load(source)
            .apply(ImageOptions.options(defaultImg))
            .into(view)
        return
    }
    // CenterCrop runs before RoundedCorners, so corners are cut from the cropped image. A missing
    // roundingRadius falls back to 5, passed through DpUtils.dp, and DiskCacheStrategy.ALL caches
    // both the source data and the transformed result.
    Glide.with(view)
            .load(source)
            .apply(ImageOptions.options(defaultImg))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                    MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(
                                    DpUtils.dp(roundingRadius ?: 5)
                            )
                    )
            )
            .into(view)
}
