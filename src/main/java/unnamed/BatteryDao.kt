/*
 * Reads and writes battery rows through Room, which generates the implementation. It offers bulk
 * insert and update, a query over a timestamp range, and lookups of the earliest and latest stored
 * timestamp. getBatteryList combines these lookups to fill in an open range bound.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BatteryDao {

    /**
     * Returns the new row ids, one per entity passed, in the order given.
     */
    @Insert
    fun insertBatteries(vararg bean: BatteryEntity):MutableList<Long>

    @Update
    fun update(vararg batteries: BatteryEntity)

    /**
     * 在某个范围内手机电量
     */
    @Query("select * from battery where timestamp>=:startTime and timestamp <=:endTime")
    fun getBatteryInRange(startTime:Long,endTime:Long):MutableList<BatteryEntity>

    /**
     * 获取表中最晚时间
     */
    @Query("select timestamp from battery order by timestamp desc limit 1")
    fun getLatestTime():Long

    /**
     * 获取表中最早时间
     */
    @Query("select timestamp from battery order by timestamp asc limit 1")
    fun getEarliestTime():Long

    /**
     * 在某段时间之间手机的充电情况，时间为0时取表中最早/最晚时间
     */
    fun getBatteryList(startTime: Long = 0,endTime: Long = 0): MutableList<BatteryEntity> {
        // A bound of 0 is replaced by the table's earliest or latest timestamp, so
        // getBatteryList() with no arguments spans every row. For example, (0, 5000) queries from
        // the earliest timestamp up to 5000 inclusive.
        return getBatteryInRange(
            if (startTime == 0L) getEarliestTime() else startTime,
            if (endTime == 0L) getLatestTime() else endTime
        )
    }
}
