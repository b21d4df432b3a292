/*
 * Room data-access interface for the wallpaper table. It inserts and updates entities and lists
 * them by an inclusive createTime range; getWallpaperList fills a range end left at 0 from the
 * stored earliest or latest createTime.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WallpaperDao {

    @Insert
    fun insertWallpapers(vararg wallpapers: WallpaperEntity): List<Long>

    @Update
    fun update(vararg wallpapers: WallpaperEntity)

    @Query("select * from wallpaper where createTime>=:startTime and createTime <=:endTime")
    fun getWallpapersByTimeRange(startTime: Long, endTime: Long): List<WallpaperEntity>

    @Query("select createTime from wallpaper order by createTime asc limit 1")
    fun getEarliestTime(): Long

    @Query("select createTime from wallpaper order by createTime desc limit 1")
    fun getLatestTime(): Long

    // 0 means the earliest / latest stored time
    fun getWallpaperList(startTime: Long = 0, endTime: Long = 0): List<WallpaperEntity> {
        // Example: getWallpaperList(endTime = 500) queries from the earliest createTime up to 500
        // inclusive; passing 0 explicitly acts the same as leaving the argument out.
        return getWallpapersByTimeRange(
            if (startTime == 0L) getEarliestTime() else startTime,
            if (endTime == 0L) getLatestTime() else endTime
        )
    }
}
