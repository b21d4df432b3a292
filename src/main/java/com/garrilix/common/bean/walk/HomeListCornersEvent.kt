/*
 * Single-flag data class; building it without arguments sets isCorner to true.
 */
package com.garrilix.common.bean.walk

data class HomeListCornersEvent(
    var isCorner:Boolean=true
)
