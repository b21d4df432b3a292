/*
 * Builds the form fields and the JSON "HEADER" value that requests carry. Every field builder
 * starts from a fresh commonParams() map, so the shared fields go out first in a fixed order, and
 * then puts its own names on top; a later put with an existing name replaces the value but keeps
 * its place. Values are never null: a missing input, uid, version or channel becomes "". The uid,
 * version and channel are read again on every call, so a change of signed-in user shows up in the
 * next request without any reset.
 */
package com.garrilix.common.network

import android.os.Build
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.AppUtil
import org.json.JSONObject
import unnamed.UidManager

/**
 * The form fields and the "HEADER" header of every request. Each builder starts from
 * [commonParams] (uid, app version, channel, platform) and adds the fields its request names.
 */
object RequestParams {

    /**
     * The "HEADER" header: a JSON object with the app version, channel and platform; [withUser]
     * adds the uid, [withDevice] adds the device model, brand and OS version.
     */
    @JvmStatic
    fun buildHeader(withUser: Boolean, withDevice: Boolean): String {
        // A new object per call; toString() gives compact JSON text, with "" standing in for a
        // missing version, channel, uid or Build value.
        val header = JSONObject()
        header.put("version", versionName())
        header.put("channel", channel())
        header.put("platform", PLATFORM)
        // Read at call time, so a header built before sign-in holds uid "" and is not updated
        // later.
        if (withUser) header.put("uid", uid())
        if (withDevice) {
            header.put("model", Build.MODEL ?: "")
            header.put("brand", Build.BRAND ?: "")
            header.put("os_version", Build.VERSION.RELEASE ?: "")
        }
        return header.toString()
    }

    /**
     * A new LinkedHashMap every call, so callers may add to or change it freely, and the fields
     * keep the order uid, version, channel, platform, then whatever the builder adds.
     */
    @JvmStatic
    fun commonParams(): MutableMap<String, String> = linkedMapOf(
        "uid" to uid(),
        "version" to versionName(),
        "channel" to channel(),
        "platform" to PLATFORM
    )

    @JvmStatic
    fun settingsParams(): MutableMap<String, String> = commonParams().apply { put("type", "settings") }

    @JvmStatic
    fun bannerParams(): MutableMap<String, String> = commonParams().apply { put("type", "banner") }

    /**
     * Replaces the signed-in uid from commonParams with the given one; a null uid sends "" instead
     * of falling back to the signed-in one. The "uid" key keeps its first place in the map.
     */
    @JvmStatic
    fun uidParams(uid: String?): MutableMap<String, String> = commonParams().apply { put("uid", uid ?: "") }

    @JvmStatic
    fun argAndUidParams(arg: String?, uid: String?): MutableMap<String, String> =
        uidParams(uid).apply { put("arg", arg ?: "") }

    @JvmStatic
    fun uidAndRefParams(uid: String?, ref: String?): MutableMap<String, String> =
        uidParams(uid).apply { put("ref", ref ?: "") }

    /**
     * page goes out as its decimal text, e.g. 2 gives "2"; a null id gives "".
     */
    @JvmStatic
    fun idPageParams(id: String?, page: Int, uid: String?): MutableMap<String, String> =
        uidParams(uid).apply {
            put("id", id ?: "")
            put("page", page.toString())
        }

    /**
     * Keeps the signed-in uid from commonParams, unlike idPageParams, which takes its uid from the
     * caller.
     */
    @JvmStatic
    fun idAndTypeParams(id: String?, type: Int): MutableMap<String, String> =
        commonParams().apply {
            put("id", id ?: "")
            put("type", type.toString())
        }

    @JvmStatic
    fun keyParams(key: String?) = single("key", key)

    @JvmStatic
    fun nameParams(name: String?) = single("name", name)

    @JvmStatic
    fun codeParams(code: String?) = single("code", code)

    @JvmStatic
    fun emailParams(email: String?) = single("email", email)

    @JvmStatic
    fun tokenParams(token: String?) = single("token", token)

    @JvmStatic
    fun queryParams(query: String?) = single("query", query)

    @JvmStatic
    fun detailParams(value: String?) = single("id", value)

    @JvmStatic
    fun addressParams(address: String?) = single("address", address)

    /**
     * This and the next five builders give the same map: first and second on top of the common
     * fields.
     */
    @JvmStatic
    fun pairParams(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun pairParamsB(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun withPairParams(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun postPairParams(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun fetchByPairParams(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun queryByPairParams(first: String?, second: String?) = fields("first", first, "second", second)

    @JvmStatic
    fun keyValueParams(key: String?, value: String?) = fields("key", key, "value", value)

    @JvmStatic
    fun pairKeyParams(first: String?, second: String?) = fields("first_key", first, "second_key", second)

    /**
     * This and the next two builders give the same fields; threeKeyParams and threeNameParams
     * differ only in the field names.
     */
    @JvmStatic
    fun threeParams(first: String?, second: String?, third: String?) =
        fields("first", first, "second", second, "third", third)

    @JvmStatic
    fun threeFieldParams(first: String?, second: String?, third: String?) =
        fields("first", first, "second", second, "third", third)

    @JvmStatic
    fun threeValueParams(first: String?, second: String?, third: String?) =
        fields("first", first, "second", second, "third", third)

    @JvmStatic
    fun threeKeyParams(first: String?, second: String?, third: String?) =
        fields("first_key", first, "second_key", second, "third_key", third)

    @JvmStatic
    fun threeNameParams(first: String?, second: String?, third: String?) =
        fields("first_name", first, "second_name", second, "third_name", third)

    @JvmStatic
    fun fourFieldParams(first: String?, second: String?, third: String?, fourth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth)

    @JvmStatic
    fun uploadFourFieldParams(first: String?, second: String?, third: String?, fourth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth)

    @JvmStatic
    fun fiveFieldParams(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth, "fifth", fifth)

    @JvmStatic
    fun fiveFieldParamsC(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth, "fifth", fifth)

    @JvmStatic
    fun fiveParams(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth, "fifth", fifth)

    @JvmStatic
    fun submitFiveFieldParams(first: String?, second: String?, third: String?, fourth: String?, fifth: String?) =
        fields("first", first, "second", second, "third", third, "fourth", fourth, "fifth", fifth)

    @JvmStatic
    fun sevenFieldParams(
        first: String?, second: String?, third: String?, fourth: String?,
        fifth: String?, sixth: String?, seventh: String?
    ) = fields(
        "first", first, "second", second, "third", third, "fourth", fourth,
        "fifth", fifth, "sixth", sixth, "seventh", seventh
    )

    /** [commonParams] plus the given name/value pairs; a null value is sent as "". */
    @JvmStatic
    fun fields(vararg pairs: String?): MutableMap<String, String> {
        val map = commonParams()
        var i = 0
        // Reads the arguments as name, value, name, value; with an odd count the last name has no
        // value and is dropped, e.g. fields("a", null, "b") gives a="" and no "b".
        while (i + 1 < pairs.size) {
            // A null name becomes the key "". A name already present, including uid, version,
            // channel or platform, is overwritten, so the last value given for a name wins.
            map[pairs[i] ?: ""] = pairs[i + 1] ?: ""
            i += 2
        }
        return map
    }

    private fun single(name: String, value: String?): MutableMap<String, String> =
        commonParams().apply { put(name, value ?: "") }

    /**
     * UidManager is asked on every call; nothing is cached here.
     */
    private fun uid(): String = UidManager.getInstance().uid ?: ""

    private fun versionName(): String = AppUtil.getVersionName(CommonApp.appContext) ?: ""

    /**
     * Any exception from getChannel() gives "", so building a request never fails on the channel.
     */
    private fun channel(): String = try {
        CommonApp.instance.getChannel()
    } catch (e: Exception) {
        ""
    }

    private const val PLATFORM = "android"
}
