package unnamed

/**
 * The "mine" page settings from the server: third-party SDK list and log-out texts, and the
 * settings, about-us and privacy entries.
 */
data class SettingBean(
    var thirdSdkList: String? = "",
    var logoutText: String? = "",
    var settings: List<SettingModel.Item>? = null,
    var aboutUs: List<SettingModel.Item>? = null,
    var privacy: List<SettingModel.Item>? = null
)
