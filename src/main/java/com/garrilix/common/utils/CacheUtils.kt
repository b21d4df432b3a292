/*
 * Measures and empties the internal cache folder and, when the device has one, the external one;
 * externalCacheDir may be null, and listOfNotNull then leaves it out.
 */
package com.garrilix.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's cache folders (internal and external cache dir): their size and clearing them. */
object CacheUtils {
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * Adds up file lengths through every subfolder; a folder that cannot be listed counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()

    /** Size of the cached files in MB with two decimals, e.g. "1.25". */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        val bytes = cacheDirs(context).sumOf { sizeOf(it) }
        // Locale.US keeps the decimal point a dot, e.g. 1310720 bytes / 1048576 = 1.25 gives
        // "1.25".
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0))
    }

    /** Deletes everything inside the cache folders (the folders themselves stay). */
    @JvmStatic
    fun clearCache(context: Context) {
        for (dir in cacheDirs(context)) {
            // Each child is deleted with its whole subtree; a failed delete is ignored and the
            // loop goes on.
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
