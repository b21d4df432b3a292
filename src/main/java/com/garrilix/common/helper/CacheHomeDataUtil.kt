/*
 * Keeps the home reply in two places: SpUtils holds the raw JSON across restarts, and two
 * @Volatile fields hold the parsed list and remaining time for this process. saveHomeData stores
 * and then parses, and loadCachedHomeData reads back and then parses. Both go through
 * parseHomeData, the only writer of those fields.
 */
package com.garrilix.common.helper

import android.text.TextUtils
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.walk.home.model.HomeNetSpeedModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import unnamed.SpUtils

/**
 * Cache of the walk home data: the last server reply is kept as JSON in SP (for the next cold start)
 * and, once parsed, in memory as the home list (its first item the user info) with its remaining time.
 */
object CacheHomeDataUtil {
    private const val KEY_HOME_DATA = "KEY_HOME_DATA_CACHE"
    private val gson = Gson()

    @Volatile
    private var homeDataList: MutableList<Any>? = null

    @Volatile
    private var residueTime: Int = 0

    /** The home list parsed last in this process, or null. */
    @JvmStatic
    fun getHomeDataList(): MutableList<Any>? = homeDataList

    /** The remaining time (seconds) of the home data parsed last. */
    @JvmStatic
    fun getResidueTime(): Int = residueTime

    /** Stores the reply JSON for the next start and makes it the current home list. */
    @JvmStatic
    fun saveHomeData(json: String?) {
        // A null reply is stored as "", which loadCachedHomeData then treats as nothing stored.
        SpUtils.putString(KEY_HOME_DATA, json ?: "")
        parseHomeData(json)
    }

    /** The home list from the stored JSON; null when nothing is stored. */
    @JvmStatic
    fun loadCachedHomeData(): MutableList<Any>? {
        val json = SpUtils.getString(KEY_HOME_DATA, "")
        if (TextUtils.isEmpty(json)) return null
        return parseHomeData(json)
    }

    /**
     * Parses the home reply (the user data) into the home list: the user-info item, then the rows of
     * the reply's "list" as the home list parser reads them. Also updates the in-memory list and the
     * remaining time. An unreadable reply gives an empty list.
     */
    @JvmStatic
    fun parseHomeData(json: String?): MutableList<Any> {
        val list = mutableListOf<Any>()
        if (TextUtils.isEmpty(json)) return list
        // JSON null makes Gson return null, and a syntax error is caught as null. Both leave
        // through the elvis with an empty list, and the earlier in-memory values stay as they
        // were.
        val data = try {
            gson.fromJson(json, NewHomeMainUserInfo.NewHomeMainUserInfoDataBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return list
        val info = NewHomeMainUserInfo()
        info.setData(data)
        list.add(info)
        // The list parser reads the same JSON again; a null from it adds nothing, so the user-info
        // item is left on its own.
        HomeNetSpeedModel.parseList(json)?.let { list.addAll(it) }
        residueTime = data.residuetime
        homeDataList = list
        return list
    }
}
