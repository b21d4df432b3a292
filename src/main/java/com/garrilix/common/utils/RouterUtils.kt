@file:JvmName("RouterUtils")

package com.garrilix.common.utils

import android.os.Bundle

import unnamed.ARouter

/**
 * 普通跳转
 */
fun navigate(path: String, bundle: Bundle? = null) {
    // A null bundle adds no extras.
    ARouter.getInstance().build(path).with(bundle).navigation()
}
