/*
 * Room row with only an id; an id of 0 means unset, so Room generates one on insert.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded music track.
 */
@Entity(tableName = "music")
class MusicEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
