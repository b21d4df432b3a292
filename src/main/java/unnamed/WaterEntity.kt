/*
 * A Room row holding only its key; Room generates each insert's id.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One water-intake record.
 */
@Entity(tableName = "water")
class WaterEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
