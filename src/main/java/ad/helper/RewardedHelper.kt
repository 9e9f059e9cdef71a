/*
 * Loads a rewarded ad behind a loading dialog and shows it once the activity is resumed, telling
 * the caller through the callback whether the reward flow finished. isShowing blocks a second
 * request while an ad is on screen; it is cleared by the show result or by the show job ending
 * with an error. loadInternalAd bridges the callback-based loader to a coroutine, resuming with
 * null if the activity is destroyed first.
 */
package ad.helper
import ads.mediation2.RewardedAdListener
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import errors.AdError2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import dialogs.LoadingDialogs
import ads.manager.AdManager
object RewardedHelper {

    private val scope: CoroutineScope = MainScope()
    var isShowing = false

    fun loadAndShowAd(
        activity: AppCompatActivity,
        adUnitId: String,
        useShimmerEffect: Boolean,
        onPermissionGranted: (result: Boolean) -> Unit
    ) {
        // Requests with useShimmerEffect false, or made while an ad is showing, are answered false
        // at once without loading anything.
        if (!useShimmerEffect || isShowing) {
            onPermissionGranted(false)
            return
        }
        scope.launch {
            val dialog = LoadingDialogs.show(activity)
            val signal = async {
                loadInternalAd(activity, adUnitId)
            }
            val adResult = try {
                // A load taking longer than 10 seconds throws a timeout, which the catch turns
                // into null, so the caller gets false.
                withTimeout(10000L) { signal.await() }
            } catch (e: Exception) {
                null
            }
            dialog.dismiss()

            if (adResult != null) {
                isShowing = true
                activity.lifecycleScope.launchWhenResumed {
                    showAd(adResult, activity) { adFinished ->
                        isShowing = false
                        onPermissionGranted(adFinished)
                    }
                }.invokeOnCompletion { cause ->
                    if (cause != null) {
                        // A show job that is cancelled or fails, as when the activity is destroyed
                        // before resuming, releases isShowing and reports false.
                        isShowing = false
                        onPermissionGranted(false)
                    }
                }
            } else {
                onPermissionGranted(false)
            }
        }
    }

    private suspend fun loadInternalAd(
        activity: AppCompatActivity,
        adUnitId: String
    ): RewardedAdListener? {
        return suspendCoroutine { continuation ->
            val state = Ref.BooleanRef()

            val lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    state.element = true
                    activity.lifecycle.removeObserver(this)
                    continuation.resume(null)
                }
            }
            activity.lifecycle.addObserver(lifecycleObserver)

            val listener = RewardedLoadListener(state, activity, lifecycleObserver, continuation)

            val loader = RewardedAdListener.RewardedAdLoader(activity, adUnitId, listener)
            // An empty adUnitId is failed through the listener itself, which resumes the
            // continuation with null.
            if (TextUtils.isEmpty(loader.adUnitId)) {
                loader.listener?.onAdFailedToLoad(AdError2("Please set adUnitId"))
            } else {
                AdManager.instance.enqueue(loader)
            }
        }
    }
}
