/*
 * Immutable parameter holder; only module_type has no default, so every caller must pass it.
 */
package com.garrilix.common.bean.qcjb

data class BottomADParam(
    val isDialog:Boolean = true,
    val module_type:String,
    val did:String = ""

)
