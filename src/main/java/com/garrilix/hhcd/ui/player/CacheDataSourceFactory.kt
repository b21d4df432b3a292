/*
 * Builds ExoPlayer data sources that read media over HTTP and keep it in an on-disk LRU cache
 * under the app cache folder. getCache creates one process-wide SimpleCache on cacheDir/exo. If
 * that folder is locked, createDataSource instead lazily creates a fallback cache on
 * cacheDir/media. Every data source shares the single upstream HTTP factory built in init.
 */
package com.garrilix.hhcd.ui.player

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.garrilix.dgcd.R
import java.io.File

class CacheDataSourceFactory(
    private val context: Context,
    private val maxCacheBytes: Long = (1024 * 1024 * 1024).toLong(),
    private val maxFileSize: Long = (120 * 1024 * 1024).toLong(),
    private val cache: Cache? = getCache(context)
) : DataSource.Factory {

    private val upstreamFactory: DefaultDataSourceFactory

    init {
        val userAgent =
            Util.getUserAgent(context, context.getString(R.string.app_name))
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        upstreamFactory = DefaultDataSourceFactory(
            context, bandwidthMeter,
            DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        )
    }

    override fun createDataSource(): DataSource {
        // The evictor takes effect only if this call is the one that creates the media cache;
        // otherwise it is discarded.
        val evictor: CacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
        // When no shared cache was available, one SimpleCache on "media" is built on the first
        // call and reused by later calls, since a second one on the same folder would fail.
        val cache = cache ?: getMediaCache(context, evictor)
        return CacheDataSource(
            cache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    companion object {
        private var sharedCache: Cache? = null
        private var mediaCache: Cache? = null

        @Synchronized
        private fun getMediaCache(context: Context, evictor: CacheEvictor): Cache {
            return mediaCache ?: SimpleCache(File(context.cacheDir, "media"), evictor)
                .also { mediaCache = it }
        }

        @Synchronized
        fun getCache(context: Context, filePath: File? = null): Cache? {
            var baseFile = context.cacheDir.absolutePath
            if (filePath != null) {
                baseFile = filePath.absolutePath
            }
            if (sharedCache == null) {
                var cacheFile = baseFile + File.separator + "exo"
                if (!SimpleCache.isCacheFolderLocked(File(cacheFile))) {
                    val maxCacheBytes: Long = (1024 * 1024 * 1024).toLong()
                    val evictor: CacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
                    sharedCache =
                        SimpleCache(
                            File(cacheFile), evictor,
                            ExoDatabaseProvider(context)
                        )
                }
            }
            return sharedCache
        }
    }
}
