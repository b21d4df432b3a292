/*
 * @JvmOverloads lets Java callers omit gold and showADWithoutDouble and take their defaults.
 */
package com.garrilix.common.bean.walk

class GoldCloseEvent @JvmOverloads constructor(
    val type: String,
    val result: Boolean,
    var gold: Int? = 0,
    var showADWithoutDouble:Boolean?=false
) {
}
