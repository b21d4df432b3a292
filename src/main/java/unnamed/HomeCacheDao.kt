/*
 * Room access to home_cache: insert, delete or update any number of rows at once, and read every
 * row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeCacheDao {
    /**
     * Returns the generated row ids in the same order as the caches passed in.
     */
    @Insert
    fun insert(vararg cache: HomeCache): List<Long>

    @Delete
    fun delete(vararg cache: HomeCache)

    @Update
    fun update(vararg caches: HomeCache)

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCache>
}
