/*
 * Keeps a slot type and a module name, and show hands the load to FeedAdCore with the request type
 * "banner". Only the module name and the context reach the load; the type is stored. Every setter
 * alias and show alias forwards to one method, so calling any of them has the same effect.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * A banner for one container: the slot type and the module name it is shown for are set first,
 * then the banner loads into the container (hidden when no ad can be shown). The callers name
 * both steps under several names; each form does the same.
 */
class AdBannerPresenter(private val context: Context) {
    /**
     * The default slot is 1 and holds until one of the setters runs.
     */
    private var type = 1
    private var moduleType = ""

    fun setAdInfo(type: Int, moduleType: String?) {
        this.type = type
        // A null module becomes an empty string, so the load and the eCPM report always get a
        // string.
        this.moduleType = moduleType ?: ""
    }

    fun configure(type: Int, moduleType: String?) = setAdInfo(type, moduleType)

    fun setup(type: Int, moduleType: String?) = setAdInfo(type, moduleType)

    fun setConfig(type: Int, moduleType: String?) = setAdInfo(type, moduleType)

    fun setAdConfig(type: Int, moduleType: String?) = setAdInfo(type, moduleType)

    fun setPageInfo(type: Int, moduleType: String?) = setAdInfo(type, moduleType)

    fun show(container: ViewGroup?, context: Context?) {
        // The passed context wins over the constructor's one. If neither is an Activity, the safe
        // cast gives null and FeedAdCore returns at once, leaving the container untouched with no
        // callback.
        FeedAdCore.load((context ?: this.context) as? Activity, container, "banner", moduleType)
    }

    fun showAd(container: ViewGroup?, context: Context?) = show(container, context)

    fun showBanner(container: ViewGroup?, context: Context?) = show(container, context)

    fun showBannerAd(container: ViewGroup?, context: Context?) = show(container, context)

    fun loadBanner(container: ViewGroup?, context: Context?) = show(container, context)
}
