/*
 * Wraps a FirebaseAnalytics handle and exposes it statically through the companion's instance,
 * which must be assigned before analytics is read.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(context: Context) {

    companion object {

        lateinit var instance: AnalyticsTracker

        val analytics: FirebaseAnalytics
            get() = instance.analytics

    }

    val analytics = FirebaseAnalytics.getInstance(context)
}
