package unnamed

import androidx.room.Dao

/**
 * Access to the downloaded music table; no caller reads it yet.
 */
@Dao
interface MusicDao
