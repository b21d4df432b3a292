/*
 * One eagerly built reporter holds an in-memory set of event ids already reported once. Each event
 * call resolves a Context from its source, then sends either a plain count or a labelled one. Page
 * calls go straight to MobclickAgent and ignore the source. reportEventWithParams is static and
 * sends a map of attributes instead of a label.
 */
package unnamed

import android.content.Context
import com.garrilix.common.app.CommonApp
import com.umeng.analytics.MobclickAgent
import java.util.Collections

/**
 * Reports analytics events and page views to Umeng (MobclickAgent). Callers reach the one
 * reporter as `getInstance()`, `instance`, `instance()` or `get()` and name the call many ways;
 * every event call comes down to [report].
 *
 * The first argument of each call is where the event comes from. Umeng needs a Context: when the
 * argument is one it is used, otherwise (a page or module name, null) the application is used.
 * A label, when given, is sent as the event's label.
 */
class EventReporter private constructor() {

    /**
     * Synchronized so reportEventOnce stays single-shot when called from several threads; it is
     * never cleared, so "once" lasts until the process ends.
     */
    private val reportedOnce: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * An Activity source yields its application context, so the event never holds the activity
     * itself.
     */
    private fun contextOf(source: Any?): Context =
        (source as? Context)?.applicationContext ?: CommonApp.instance

    /** Counts one [eventId] event, with [label] when not null. */
    @JvmOverloads
    fun report(source: Any?, eventId: String, label: String? = null) {
        val context = contextOf(source)
        if (label == null) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            MobclickAgent.onEvent(context, eventId, label)
        }
    }

    @JvmOverloads
    fun onEvent(source: Any?, eventId: String, label: String? = null) = report(source, eventId, label)

    fun onEventValue(source: Any?, eventId: String, label: String?) = report(source, eventId, label)

    @JvmOverloads
    fun reportEvent(source: Any?, eventId: String, label: String? = null) = report(source, eventId, label)

    /**
     * These aliases take no label, so their events are always sent without one.
     */
    fun reportSDK(source: Any?, eventId: String) = report(source, eventId)

    fun reportWithValue(source: Any?, eventId: String, value: String?) = report(source, eventId, value)

    fun track(source: Any?, eventId: String) = report(source, eventId)

    fun trackClick(source: Any?, eventId: String) = report(source, eventId)

    fun trackEvent(source: Any?, eventId: String) = report(source, eventId)

    fun trackEventWithParam(source: Any?, eventId: String, label: String?) = report(source, eventId, label)

    /** Reports [eventId] only the first time it is asked for while the app runs. */
    fun reportEventOnce(source: Any?, eventId: String) {
        // add returns false when the id is already present, so only the first call reports.
        if (reportedOnce.add(eventId)) report(source, eventId)
    }

    /** Starts timing page [pageName] (manual page collection, see UmengHelper.init). */
    fun onPageStart(source: Any?, pageName: String) {
        // source is unused; only the page name reaches Umeng.
        MobclickAgent.onPageStart(pageName)
    }

    fun onPageEnd(source: Any?, pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    companion object {
        @JvmField
        val instance: EventReporter = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance

        @JvmStatic
        fun instance(): EventReporter = instance

        @JvmStatic
        fun get(): EventReporter = instance

        /** Counts [eventId] with two attributes, "type" = [type] and "value" = [value]. */
        @JvmStatic
        fun reportEventWithParams(source: Any?, eventId: String, type: String?, value: String?) {
            val params = HashMap<String, Any>()
            // Null attributes are left out; with both null, an empty map is sent.
            if (type != null) params["type"] = type
            if (value != null) params["value"] = value
            MobclickAgent.onEventObject(instance.contextOf(source), eventId, params)
        }
    }
}
