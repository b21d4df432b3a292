/*
 * Holds the guide page's image resource id, 0 until the fragment sets it, read by the binding
 * through getImage.
 */
package com.weldeza.home.health.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The view model of tool_fragment_guide: the image of its guide page.
 */
class ToolGuideViewModel : BaseViewModel() {
    var image = 0
}
