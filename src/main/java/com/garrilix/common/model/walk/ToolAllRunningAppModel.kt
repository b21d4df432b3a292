/*
 * Holds one app's name and its icon Drawable, both required when constructed.
 */
package com.garrilix.common.model.walk

import android.graphics.drawable.Drawable

data class ToolAllRunningAppModel(
    var appName:String,
    var appLogo:Drawable
)
