package util

import model.TikCatchImage
import org.json.JSONObject

object Logger2 {
    /**
     * Reads one slide written as {"urls": [...], "width": w, "height": h}. A slide without any
     * address gives null.
     */
    @JvmStatic
    fun parseTikCatchImage(json: JSONObject): TikCatchImage? {
        val array = json.optJSONArray("urls") ?: return null
        val urls = (0 until array.length()).map { array.optString(it) }.filter { it.isNotEmpty() }
        if (urls.isEmpty()) return null
        return TikCatchImage(urls, json.optInt("width"), json.optInt("height"))
    }
}
