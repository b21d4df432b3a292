/*
 * Room table holding only an id, which Room assigns on insert when it is 0.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored setting.
 */
@Entity(tableName = "setting")
class SettingEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
