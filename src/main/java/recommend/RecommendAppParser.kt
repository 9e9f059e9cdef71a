/*
 * Converts a JSON object into a RecommendApp, returning null when it cannot.
 */
package recommend

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

open class RecommendAppParser {

    /**
     * Holds the FirebaseRemoteConfig instance typed as Any; parsing does not read it.
     */
    val delegate: Any

    constructor() {
        delegate = FirebaseRemoteConfig.getInstance()
    }

    fun parseRecommendApp(json: JSONObject): RecommendApp? {
        return try {
            // getString throws when a required key is missing, and the catch turns that into null.
            val packageName = json.getString("packageName")
            val iconUrl = json.getString("iconUrl")
            val headline = json.getString("headline")
            val body = json.getString("body")
            val mediaUrl = json.optString("mediaUrl")
            val cancelable = json.optBoolean("cancelable", true)
            val dismissible = json.optBoolean("dismissible", true)
            val callToActionRaw = json.optString("callToAction", "Install Now")
            // An explicit empty value also falls back, so {"callToAction": ""} yields Install Now.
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
            // Any failure is printed and reported as null instead of propagating.
            e.printStackTrace()
            null
        }
    }
}
