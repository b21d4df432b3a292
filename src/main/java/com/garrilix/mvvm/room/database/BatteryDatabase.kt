/*
 * Declares a Room database with one BatteryEntity table at schema version 1 and no exported
 * schema. The batteryDao property calls the generated batteryDao() only once and caches the
 * result.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BatteryDao
import unnamed.BatteryEntity

@Database(
    entities = [BatteryEntity::class],
    version = 1,
    exportSchema = false
)
abstract class BatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): BatteryDao

    private val batteryDaoLazy: Lazy<BatteryDao> = lazy {
        batteryDao()
    }

    val batteryDao: BatteryDao
        get() = batteryDaoLazy.value

}
