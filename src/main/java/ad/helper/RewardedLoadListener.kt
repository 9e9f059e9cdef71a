package ad.helper

import ads.RewardedAd
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import errors.AdError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import listeners.RewardedLoadCallback

/**
 * Resumes the load continuation once, unless the activity's destroy observer already resumed it.
 */
internal class RewardedLoadListener(
    private val state: Ref.BooleanRef,
    private val activity: AppCompatActivity,
    private val lifecycleObserver: LifecycleObserver,
    private val continuation: Continuation<RewardedAd?>
) : RewardedLoadCallback {
    override fun onAdFailedToLoad(error: AdError?) {
        // A true state means onDestroy already resumed the continuation, and a second resume would
        // throw.
        if (!state.element) {
            activity.lifecycle.removeObserver(lifecycleObserver)
            continuation.resume(null)
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        if (!state.element) {
            activity.lifecycle.removeObserver(lifecycleObserver)
            continuation.resume(ad)
        }
    }
}
