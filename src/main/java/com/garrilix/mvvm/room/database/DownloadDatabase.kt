/*
 * Declares a Room database for MusicEntity rows at schema version 1, with musicDao() left for
 * Room's generated class to implement.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.MusicDao
import unnamed.MusicEntity

@Database(entities = [MusicEntity::class], version = 1, exportSchema = false)
abstract class DownloadDatabase:RoomDatabase() {
    abstract fun musicDao():MusicDao

    private val musicDaoLazy: Lazy<MusicDao> = lazy {
        musicDao()
    }

}
