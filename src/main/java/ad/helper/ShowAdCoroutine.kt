/*
 * Shows a loaded rewarded ad once the activity is resumed, wiring a shared flag into both the
 * paid-event adapter and the full-screen callback. When the ad is dismissed or fails to show, the
 * callback reports that flag's value, again waiting for the resumed state, and reports false if
 * that wait is cancelled.
 */
package ad.helper
import ads.mediation2.RewardedAdListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import errors.AdError2
import events.PaidEventAdapter
import kotlin.jvm.internal.Ref
import listeners.AdEventsListener

internal fun showAd(
    ad: RewardedAdListener,
    activity: AppCompatActivity,
    onResult: (Boolean) -> Unit
) {
    activity.lifecycleScope.launchWhenResumed {
        val state = Ref.BooleanRef()

        ad.listener = FullScreenAdCallback(
            activity,
            onResult,
            state
        )

        // Both receivers share one flag, so whatever the adapter writes is what onResult later
        // reports.
        ad.adapter = PaidEventAdapter(state)

        // Show ad
        ad.ad.showAd(activity)
    }
}


private class FullScreenAdCallback(
    private val activity: AppCompatActivity,
    private val onResult: (Boolean) -> Unit,
    private val state: Ref.BooleanRef
) : AdEventsListener {

    override fun onAdShown() {}

    override fun onAdDismissed() {
        activity.lifecycleScope.launchWhenResumed {
            onResult(state.element)
        }.invokeOnCompletion { if (it != null) onResult(false) }
    }

    override fun onAdFailedToShow(error: AdError2?) {
        activity.lifecycleScope.launchWhenResumed {
            onResult(state.element)
        }.invokeOnCompletion { if (it != null) onResult(false) }
    }

    override fun onAdClicked() {}
    override fun onAdImpression() {}
}
