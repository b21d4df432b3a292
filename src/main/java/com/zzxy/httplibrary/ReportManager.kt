/*
 * Hands every caller the same set of Retrofit service objects, and stores per-placement ad keys in
 * shared preferences. getInstance returns the single lazy instance, and create asks retrofit() for
 * the Retrofit of the current host. That Retrofit is rebuilt, and the service cache emptied,
 * whenever baseUrl resolves to a different host, so a change to baseUrlOverride or the system
 * property takes effect at the next create. Every Retrofit shares the one lazily built
 * OkHttpClient and Gson. The poi methods read and write entries named placement type plus suffix
 * in one private preferences file.
 */
package com.zzxy.httplibrary

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garrilix.common.R
import com.garrilix.common.app.CommonApp
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the app's Retrofit services on one OkHttp client, and keeps the ad "poi" keys the config
 * hands out per placement type.
 *
 * The host comes from the string resource `api_base_url` unless a test or the start runner overrides
 * it; services resolve relative paths under `<host>api/`, and paths with a leading `/` from the
 * host root.
 */
class ReportManager private constructor() {

    /**
     * Service cache keyed by interface class. retrofit() empties it on a host change, so it only
     * ever holds services bound to retrofitHost.
     */
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * The host every request goes to: the override a test or the start runner set (the field
     * [baseUrlOverride], else the system property `api.base.url`), else the shipped setting.
     */
    val baseUrl: String
        get() {
            // Read again on every access, and the first non-null source wins, so a change to the
            // override or the property is seen by the next retrofit() call without a restart.
            val host = baseUrlOverride ?: System.getProperty(BASE_URL_PROPERTY)
                ?: CommonApp.appContext.getString(R.string.api_base_url)
            // A trailing slash is added because Retrofit's builder rejects a base URL without one,
            // and because the host is joined with API_PATH: host "h" becomes "h/", then "h/api/".
            return if (host.endsWith("/")) host else "$host/"
        }

    /**
     * Built once on first use and shared by every Retrofit, so a host change does not recreate it;
     * all three timeouts are TIMEOUT_SECONDS.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /** Numbers keep their text ("5" stays "5") when a payload is left untyped. */
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()

    /**
     * The host the cached retrofit was built for; retrofit() compares it with baseUrl on each
     * call.
     */
    private var retrofitHost: String? = null
    private var retrofit: Retrofit? = null

    /** The Retrofit of the current host; services are made again when the host changes. */
    @Synchronized
    private fun retrofit(): Retrofit {
        // baseUrl is read once, so the comparison and the build below use the same host.
        val host = baseUrl
        // The Retrofit is rebuilt when the host differs or none exists yet.
        if (host != retrofitHost || retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(host + API_PATH)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Answers on the main thread, as Retrofit's Android platform delivers them; the
                // JVM host (Robolectric) would otherwise answer on OkHttp's threads.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
            retrofitHost = host
            // Services made by the previous Retrofit still resolve against its base URL, so they
            // are dropped and create makes them again.
            services.clear()
        }
        return retrofit!!
    }

    /**
     * An address the code fetches outside the API (the WeChat token API, the public-IP lookup):
     * the setting's value, resolved against [baseUrl] when it is relative.
     */
    fun settingUrl(value: String): String =
        if (value.startsWith("http://") || value.startsWith("https://")) value else baseUrl + value.removePrefix("/")

    /** The Retrofit implementation of [service], made once per interface. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> create(service: Class<T>): T {
        // create and retrofit() both lock this instance, and the lock is reentrant, so the host
        // check and the cache lookup happen as one step.
        val retrofit = retrofit()
        // getOrPut builds the implementation only when the interface is not cached for the current
        // Retrofit.
        return services.getOrPut(service) { retrofit.create(service) as Any } as T
    }

    /**
     * Stores the ad keys of one placement [type] ("2" splash, "3" interstitial/feed/banner) as the
     * config delivered them.
     */
    fun reportPoi(
        baidu: String?,
        tencent: String?,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        type: String
    ) {
        // Each entry is named type followed by suffix: type "2" with KEY_FIRST gives "2_first".
        // Per SharedPreferences.Editor, a null value removes that entry, and apply writes
        // asynchronously.
        prefs().edit()
            .putString("$type$KEY_BAIDU", baidu)
            .putString("$type$KEY_TENCENT", tencent)
            .putString("$type$KEY_FIRST", first)
            .putString("$type$KEY_SECOND", second)
            .putString("$type$KEY_THIRD", third)
            .putString("$type$KEY_FOURTH", fourth)
            .apply()
    }

    /** Drops the stored keys of placement [type]; with a [key], only that one. */
    fun clearPoi(key: String?, type: String) {
        val editor = prefs().edit()
        // A key here is a suffix such as KEY_THIRD, not a full name; type is prepended the same
        // way as in reportPoi.
        if (key != null) {
            editor.remove("$type$key")
        } else {
            // Without a key, all six suffixes of that type are removed; other types stay.
            for (name in ALL_KEYS) editor.remove("$type$name")
        }
        editor.apply()
    }

    /** A stored key of placement [type], or null. */
    fun getPoi(key: String, type: String): String? = prefs().getString("$type$key", null)

    /**
     * Fetched from CommonApp.appContext on each call; this one private file is shared by
     * reportPoi, clearPoi and getPoi.
     */
    private fun prefs() = CommonApp.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val API_PATH = "api/"
        private const val TIMEOUT_SECONDS = 15L
        private const val PREFS_NAME = "qd_poi"
        const val KEY_BAIDU = "_baidu"
        const val KEY_TENCENT = "_tencent"
        const val KEY_FIRST = "_first"
        const val KEY_SECOND = "_second"
        const val KEY_THIRD = "_third"
        const val KEY_FOURTH = "_fourth"
        // clearPoi(null) removes exactly the suffixes listed here, so a new suffix constant must
        // also be added to this list.
        private val ALL_KEYS = listOf(KEY_BAIDU, KEY_TENCENT, KEY_FIRST, KEY_SECOND, KEY_THIRD, KEY_FOURTH)

        /** The system property that points the app at another host (tests, the start runner). */
        const val BASE_URL_PROPERTY = "api.base.url"

        /** A host set in code; wins over the property and the shipped setting. */
        @JvmStatic
        @Volatile
        var baseUrlOverride: String? = null

        /** The address of the setting [resId] (see [settingUrl]). */
        @JvmStatic
        fun settingUrl(resId: Int): String =
            getInstance().settingUrl(CommonApp.appContext.getString(resId))

        // Created on the first getInstance call; Kotlin's lazy is synchronized by default, so
        // every thread sees one instance.
        private val INSTANCE by lazy { ReportManager() }

        @JvmStatic
        fun getInstance(): ReportManager = INSTANCE
    }
}
