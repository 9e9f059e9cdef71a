package com.example.tiktok.ad.helper

import ads.mediation2.RewardedAdListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer for the rewarded ad helper.
 *
 *  When the activity stops, it marks the wait as finished, resumes the
 *  pending continuation with null and unregisters itself.
 */
class RewardedHelperListener(
    private val resumedFlag: Ref.BooleanRef,
    private val continuation: Continuation<RewardedAdListener?>,
    private val activity: AppCompatActivity
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // Set before resuming so other paths can see this continuation was already resumed.
            resumedFlag.element = true
            continuation.resume(null)
            // Removed after the first ON_STOP so a later stop cannot resume the same continuation
            // again, which would throw.
            activity.lifecycle.removeObserver(this)
        }
    }
}
