package recommend

import android.content.Context
import java.util.Objects
import kd.f3_2
import kd.k1_2
import kd.n2_2
import kd.p2_2
import org.json.JSONObject
import prefs.AppPrefs
import qh.j_2

open class RecommendAppParser : f3_2 {

    val delegate: Any

    constructor(client: p2_2) {
        Objects.requireNonNull(client, "null reference")
        delegate = client
    }

    constructor() {
        delegate = nf.d_2.c().b(j_2::class.java).c()
    }

    /**
     * Returns null if any required field (packageName, iconUrl, headline, body or actionUrl) is
     * missing. The exception is printed, not rethrown.
     */
    fun parseRecommendApp(json: JSONObject): RecommendApp? {
        return try {
            val packageName = json.getString("packageName")
            val iconUrl = json.getString("iconUrl")
            val headline = json.getString("headline")
            val body = json.getString("body")
            // optString gives an empty string, not null, when the key is absent.
            val mediaUrl = json.optString("mediaUrl")
            // Both flags default to true when absent.
            val cancelable = json.optBoolean("cancelable", true)
            val dismissible = json.optBoolean("dismissible", true)
            // A missing callToAction and an empty one both fall back to "Install Now".
            val callToActionRaw = json.optString("callToAction", "Install Now")
            val callToAction = if (callToActionRaw.isEmpty()) "Install Now" else callToActionRaw
            val actionUrl = json.getString("actionUrl")

            RecommendApp(
                packageName,
                iconUrl,
                headline,
                body,
                mediaUrl,
                cancelable,
                dismissible,
                callToAction,
                actionUrl
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * These f3_2 overrides always throw NullPointerException.
     */
    override fun b(): AppPrefs {
        throw NullPointerException()
    }

    /**
     * Needs delegate to be a p2_2, as set by the first constructor.
     */
    open fun dispatchPrimary() {
        (delegate as p2_2).f().d()
    }

    open fun dispatchSecondary() {
        (delegate as p2_2).f().e()
    }

    override fun f(): n2_2 {
        throw NullPointerException()
    }

    override fun g(): k1_2 {
        throw NullPointerException()
    }

    override fun h(): Context {
        throw NullPointerException()
    }

    override fun i(): tc.d_2 {
        throw NullPointerException()
    }
}
