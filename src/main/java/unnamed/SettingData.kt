package unnamed

/**
 * Entries the settings and about-us pages are opened with.
 */
class SettingData {
    /** One entry of those pages. */
    class Item
}
