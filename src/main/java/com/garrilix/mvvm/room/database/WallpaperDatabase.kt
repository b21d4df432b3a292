/*
 * Declares a Room database for WallpaperEntity rows at schema version 1. The wallpaperDao property
 * caches the DAO from wallpaperDao() on first read and returns it on every later read.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.WallpaperDao
import unnamed.WallpaperEntity

@Database(entities = [WallpaperEntity::class], version = 1, exportSchema = false)
abstract class WallpaperDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperDao

    private val wallpaperDaoLazy: Lazy<WallpaperDao> = lazy {
        wallpaperDao()
    }

    val wallpaperDao: WallpaperDao
        get() = wallpaperDaoLazy.value

}
