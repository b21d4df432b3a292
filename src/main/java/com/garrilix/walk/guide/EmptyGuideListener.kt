/*
 * Empty no-op visibility listener, so subclasses override only the callbacks they need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

open class EmptyGuideListener : GuideBuilder.OnVisibilityChangedListener {
    override fun onDismiss() {

    }
    override fun onShown() {
    }
}
