/*
 * Reports itself as focused at all times, so a marquee ellipsis keeps scrolling without real
 * focus.
 */
package com.garrilix.mvvm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun isFocused(): Boolean {
        return true
    }
}
