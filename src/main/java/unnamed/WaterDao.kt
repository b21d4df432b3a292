package unnamed

import androidx.room.Dao

/**
 * Access to the water-intake table; no caller reads it yet.
 */
@Dao
interface WaterDao
