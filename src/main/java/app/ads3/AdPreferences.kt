/*
 * Opens a private SharedPreferences file named "ad_helper" and holds two in-memory flags; the
 * companion instance is a shared, nullable slot that callers set themselves.
 */
package app.ads3

import android.content.Context
import android.content.SharedPreferences

class AdPreferences(context: Context) {

    companion object {
        var instance: AdPreferences? = null
    }

    val prefs: SharedPreferences =
        context.getSharedPreferences("ad_helper", Context.MODE_PRIVATE)


    var loaded: Boolean = false

    var hasNoSuggest: Boolean = false

}
