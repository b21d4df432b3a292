package unnamed

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "battery")
class BatteryEntity {
    @PrimaryKey(autoGenerate = true)
    var recordId: Int = 0
    var timestamp: Long = 0
    var level: Int = 0
    var scale: Int = 0
    var status: Int = 0
    /**
     * Room builds rows through this no-argument constructor and then sets each column.
     */
    constructor()
    @Ignore
    constructor(level: Int, scale: Int, status: Int) {
        this.timestamp = System.currentTimeMillis()
        this.level = level
        this.scale = scale
        this.status = status
    }
}
