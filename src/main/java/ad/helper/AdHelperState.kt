/*
 * Singleton ad state: a showing flag, a show counter, a main-thread coroutine scope, a pending
 * interstitial load and a weak activity reference.
 */
package ad.helper

import android.app.Activity
import ads.mediation2.InterstitialAd
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import java.lang.ref.WeakReference

internal object AdHelperState {

    var isShowingAd = false
    var showCount = 0
    val scope= MainScope()
    var loadJob: Deferred<InterstitialAd?>?=null
    var activityRef: WeakReference<Activity>? =null

}
