/*
 * Turns an optional default image into Glide RequestOptions, checking the argument's runtime type
 * to choose the matching placeholder, error and fallback calls.
 */
package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

/** Glide options for the image binding adapters. */
object ImageOptions {
    /**
     * Options that show [defaultImg] while loading, on error and for a null source. [defaultImg]
     * may be a drawable resource id or a Drawable; anything else (null included) sets no
     * placeholder.
     */
    @JvmStatic
    fun options(defaultImg: Any?): RequestOptions {
        val options = RequestOptions()
        // Int and Drawable need separate branches because RequestOptions has separate resource-id
        // and Drawable overloads; the smart cast in each branch selects the right one.
        return when (defaultImg) {
            is Int -> options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg)
            is Drawable -> options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg)
            else -> options
        }
    }
}
