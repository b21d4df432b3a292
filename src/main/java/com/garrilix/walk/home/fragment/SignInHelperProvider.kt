/*
 * Supplies SignInHelper by calling getInstance on each invoke, so callers can put off obtaining
 * it.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.cddn.signin.SignInHelper

/**
 * SignInHelper 懒加载提供者
 *
 * 封装 SignInHelper.getInstance。
 */
internal object SignInHelperProvider : () -> SignInHelper {
    override fun invoke(): SignInHelper = SignInHelper.getInstance()
}
