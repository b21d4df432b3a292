package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper")
class WallpaperEntity {
    /**
     * Room uses this no-arg constructor, and id 0 lets the database assign the key.
     */
    constructor() {
        id = 0
        createTime = 0
        wallpaperId = ""
    }
    /**
     * Ignored by Room; it stamps the creation time in epoch milliseconds for new rows.
     */
    @Ignore
    constructor(wallpaperId: String) : this() {
        createTime = System.currentTimeMillis()
        this.wallpaperId = wallpaperId
    }
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var wallpaperId: String = ""
    var createTime: Long = 0
}
