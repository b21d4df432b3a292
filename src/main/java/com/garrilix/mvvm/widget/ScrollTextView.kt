package com.garrilix.mvvm.widget

import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView protected constructor() : AppCompatTextView(null) {

    /**
     * Always reporting focus makes the view behave as focused even when it is not.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
