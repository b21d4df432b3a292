/*
 * mAppConfigBean is not stored; each read fetches AppConfigLoader's current config.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/**
 * The current app config, as held by [AppConfigLoader].
 */
object AppConfigModel {
    val mAppConfigBean: AppConfigBean get() = AppConfigLoader.appConfig
}
