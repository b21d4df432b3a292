package unnamed

import androidx.room.Dao

/**
 * Access to the settings table; no caller reads it yet.
 */
@Dao
interface SettingDao
