/*
 * Nothing is cached: every read of config asks AppConfigLoader again.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/**
 * The current app config, as held by [AppConfigLoader].
 */
object AppConfigManager {
    val config: AppConfigBean get() = AppConfigLoader.appConfig
}
