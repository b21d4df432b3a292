package com.garrilix.common.utils

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

object RouterUtils {

/**
 * 普通跳转
 */
@JvmStatic
fun navigate(path: String, bundle: Bundle? = null) {
    // A null bundle adds no extras.
    ARouter.getInstance().build(path).with(bundle).navigation()
}

/** The same jump without extras, under the name some callers use. */
@JvmStatic
fun open(path: String) = navigate(path)
}
