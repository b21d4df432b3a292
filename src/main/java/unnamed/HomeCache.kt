/*
 * Room row type of table home_cache.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached home-page answer: the raw data and when it was stored (epoch milliseconds).
 */
@Entity(tableName = "home_cache")
class HomeCache {
    /**
     * Left at 0 on a new object so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var data: String? = null
    var time: Long = 0
}
