/*
 * Resumes the rewarded-ad load coroutine with the loaded ad or null, and detaches the activity
 * lifecycle observer. The shared flag, set when the activity's onDestroy has already resumed the
 * continuation, stops a second resume.
 */
package ad.helper
import ads.mediation2.RewardedAdListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import errors.AdError2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import listeners.RewardedLoadCallback

internal class RewardedLoadListener(
    private val state: Ref.BooleanRef,
    private val activity: AppCompatActivity,
    private val lifecycleObserver: LifecycleObserver,
    private val continuation: Continuation<RewardedAdListener?>
) : RewardedLoadCallback {
    override fun onAdFailedToLoad(error: AdError2?) {
        if (!state.element) {
            activity.lifecycle.removeObserver(lifecycleObserver)
            // A failure yields null, which the caller treats as no ad.
            continuation.resume(null)
        }
    }

    override fun onAdLoaded(ad: RewardedAdListener) {
        if (!state.element) {
            activity.lifecycle.removeObserver(lifecycleObserver)
            continuation.resume(ad)
        }
    }
}
