/*
 * Holds the context set by init and one Databases object whose two Room databases are each built
 * on the first DAO request. The context is read only at that point, so init must run before the
 * first DAO call; getDatabase alone works without it.
 */
package com.garrilix.mvvm.room.manager

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.database.BatteryDatabase
import com.garrilix.mvvm.room.database.WallpaperDatabase
import unnamed.BatteryDao
import unnamed.WallpaperDao

/**
 * Opens the battery and wallpaper Room databases, each in its own file, once per process. [init] must run first
 * (the Application does it); [getDatabase] then gives the DAOs the screens and receivers use.
 */
object DatabaseManager {

    private const val BATTERY_DB = "battery.db"
    private const val WALLPAPER_DB = "wallpaper.db"

    @Volatile
    private var appContext: Context? = null

    private val databases = Databases()

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept so that no activity is held; the given context is used
        // if it has none.
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getDatabase(): Databases = databases

    private fun <T : RoomDatabase> build(type: Class<T>, name: String): T {
        val context = appContext
            ?: throw IllegalStateException("DatabaseManager.init(context) has not been called")
        return Room.databaseBuilder(context, type, name).build()
    }

    /**
     * The opened databases; each one is built on first use. Queries block, so callers run them
     * off the main thread.
     */
    class Databases internal constructor() {
        private val batteryDatabase: BatteryDatabase by lazy { build(BatteryDatabase::class.java, BATTERY_DB) }
        private val wallpaperDatabase: WallpaperDatabase by lazy { build(WallpaperDatabase::class.java, WALLPAPER_DB) }

        fun getBatteryDao(): BatteryDao = batteryDatabase.batteryDao

        fun wallpaperDao(): WallpaperDao = wallpaperDatabase.wallpaperDao
    }
}
