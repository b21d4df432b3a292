/*
 * Gson model holding a single joke string, which stays empty when the key is absent.
 */
package com.garrilix.common.bean

data class HomeTips(
    var joke: String = ""
)
