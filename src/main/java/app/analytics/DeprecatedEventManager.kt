/*
 * Keeps event names flagged as deprecated, loaded from a JSON string fetched through i_2.f for the
 * application id, and strips events with those names from a batch in place. Filtering acts only
 * once deprecatedEnabled is set and names have been loaded. Both methods return early while
 * CrashGuard marks this object as crashing.
 */
package app.analytics

import app.crashguard.CrashGuard
import app.sdk.AppContext
import com.facebook.appevents.d_2
import com.facebook.internal.i_2
import com.facebook.internal.v_2
import org.json.JSONObject

internal object DeprecatedEventManager {
    @JvmField
    var deprecatedEnabled = false
    private val deprecatedEvents = ArrayList<DeprecatedEvent>()
    /**
     * Whole-event deprecations, matched against each event's f_4 during filtering.
     */
    private val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<d_2>) {
        if (CrashGuard.isObjectCrashing(DeprecatedEventManager::class.java)) {
            return
        }
        try {
            if (!deprecatedEnabled) {
                return
            }
            // Removing through the iterator allows editing the list during the scan; for example,
            // names {x} with events x, y, x leave only y.
            val iterator: MutableIterator<d_2> = events.iterator()
            while (iterator.hasNext()) {
                val event: d_2 = iterator.next()
                if (deprecatedEventNames.contains(event.f_4)) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, DeprecatedEventManager::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isObjectCrashing(this)) {
            return
        }
        try {
            // A null result stops loading and keeps the existing state.
            val json =
                    i_2.f(AppContext.getApplicationId(), false)?.l ?: return
            if (json.length > 0) {
                val eventJSON = JSONObject(json)
                deprecatedEvents.clear()
                val keys = eventJSON.keys()
                while (keys.hasNext()) {
                    val eventName = keys.next()
                    val eventData = eventJSON.getJSONObject(eventName) ?: continue
                    // Events flagged as deprecated go to the name set; others keep their
                    // deprecated_param list, which stays empty if the key is absent.
                    if (eventData.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParams = eventData.optJSONArray("deprecated_param")
                        val deprecatedEvent = DeprecatedEvent(eventName, ArrayList())
                        if (deprecatedParams != null) {
                            deprecatedEvent.deprecatedParams = v_2.e(deprecatedParams)
                        }
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, this)
        }
    }

    class DeprecatedEvent(var eventName: String, var deprecatedParams: List<String>)
}
