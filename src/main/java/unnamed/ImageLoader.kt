/*
 * Wraps Glide so that a caller loads an image into an ImageView with one call. Every loader
 * returns at once on a null context; otherwise Glide.with(context) starts a request tied to that
 * context. The variants differ in placeholder colour (gray, white, or none) and in transform:
 * rounded corners in dp, center-crop plus rounded corners in pixels, or a circle. The nullable-url
 * methods at the end delegate to these.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object ImageLoader {
    /**
     * 灰色占位的 RequestOptions（避免每次新建）
     */
    private val grayOptions: RequestOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    /**
     * 白色占位的 RequestOptions
     */
    private val whiteOptions: RequestOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    /**
     * 加载圆角图片（支持自定义圆角）
     */
    fun loadRounded(
        context: Context?,
        url: Comparable<*>?,
        imageView: ImageView,
        radius: Float
    ) {
        // With a null context no request starts, so the view keeps its previous image and gets no
        // placeholder.
        context ?: return

        // radius is in dp, while RoundedCorners takes pixels, hence the DpUtils conversion;
        // loadRoundedCenterCrop takes pixels directly.
        val roundedCorners = RoundedCorners(DpUtils.dp2px(radius))  // 动态适应不同圆角需求
        // These options are built per call because the radius varies. A null url reaches Glide as
        // a null model and shows the gray fallback.
        val options = RequestOptions.bitmapTransform(roundedCorners)
            .placeholder(R.color.gray)
            .error(R.color.gray)
            .fallback(R.color.gray)

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /**
     * 加载占位图片，自定义错误图和占位图，通用于无圆角图片
     */
    fun loadWithGrayPlaceholder(
        context: Context?,
        url: Any,
        imageView: ImageView
    ) {
        context ?: return

        Glide.with(context)
            .load(url)
            .apply(grayOptions)
            .into(imageView)
    }

    /**
     * 加载无占位无圆角的普通图片，如大图
     */
    fun loadPlain(
        context: Context?,
        url: Any,
        imageView: ImageView
    ) {
        context ?: return

        // No placeholder, error or fallback drawable is set, so nothing is drawn until the image
        // arrives.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载圆形图片
     */
    fun loadCircle(context: Context?, url: Any, imageView: ImageView) {
        context ?: return
        // CircleCrop keeps the largest centered circle. With no placeholders, the view stays empty
        // until the image loads.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    /**
     * 加载带圆角且居中裁剪的图片
     */
    fun loadRoundedCenterCrop(
        context: Context?,
        url: Any,
        imageView: ImageView,
        radius: Int
    ) {
        context ?: return
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap
        // that fills the view. This explicit transform replaces Glide's automatic scale-type one.
        Glide.with(context)
            .load(url)
            .apply(grayOptions)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(imageView)
    }

    /**
     * 加载白色占位的图片
     */
    fun loadWithWhitePlaceholder(
        context: Context?,
        url: Any,
        imageView: ImageView
    ) {
        context ?: return

        // The shared whiteOptions set the placeholder, error and fallback all to white.
        Glide.with(context)
            .load(url)
            .apply(whiteOptions)
            .into(imageView)
    }

    /** Same as [loadPlain]; a null url shows nothing. */
    fun load(context: Context?, url: Any?, imageView: ImageView) {
        // null is swapped for "" because loadPlain takes a non-null Any, so Glide never receives a
        // null model here.
        loadPlain(context, url ?: "", imageView)
    }

    /** Same as [loadWithGrayPlaceholder]. */
    fun loadUrl(context: Context?, url: Any?, imageView: ImageView) {
        loadWithGrayPlaceholder(context, url ?: "", imageView)
    }

    /** Same as [loadWithGrayPlaceholder]. */
    fun loadImage(context: Context?, url: Any?, imageView: ImageView) {
        loadWithGrayPlaceholder(context, url ?: "", imageView)
    }

    /** A user's picture, cropped to a circle ([loadCircle]). */
    fun loadAvatar(context: Context?, url: Any?, imageView: ImageView) {
        loadCircle(context, url ?: "", imageView)
    }

    /** Same as [loadRounded]: corners of [radius] dp. */
    fun loadRoundImage(context: Context?, url: Comparable<*>?, imageView: ImageView, radius: Float) {
        // The url is passed through as is, so unlike the other aliases a null reaches Glide and
        // shows loadRounded's gray fallback.
        loadRounded(context, url, imageView, radius)
    }
}
