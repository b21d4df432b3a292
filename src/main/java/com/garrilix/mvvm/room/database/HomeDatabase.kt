/*
 * Declares a Room database for HomeCache rows at schema version 1. The homeDao property returns
 * one DAO, obtained from homeDao() the first time it is read.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeCache
import unnamed.HomeCacheDao

@Database(
    entities = [HomeCache::class],
    version = 1,
    exportSchema = false
)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun homeDao(): HomeCacheDao

    private val homeDaoLazy: Lazy<HomeCacheDao> = lazy {
        homeDao()
    }

    val homeDao: HomeCacheDao
        get() = homeDaoLazy.value


}
