/*
 * Wraps health tips under the JSON key list, which is empty when absent.
 */
package com.garrilix.common.bean

data class HealthTipsList(
    var list: List<HealthTips> = emptyList()
)
