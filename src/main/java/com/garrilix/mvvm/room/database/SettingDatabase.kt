/*
 * Declares a Room database for SettingEntity rows at schema version 1 with no exported schema,
 * leaving settingDao() for Room's generated class to implement.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SettingDao
import unnamed.SettingEntity

@Database(entities = [SettingEntity::class], version = 1, exportSchema = false)
abstract class SettingDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingDao

    private val settingDaoLazy: Lazy<SettingDao> = lazy {
        settingDao()
    }

}
