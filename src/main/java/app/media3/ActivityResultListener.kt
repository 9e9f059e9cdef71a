/*
 * Turns an activity-result callback into a coroutine resume, passing true only when the result
 * code is RESULT_OK.
 */
package app.media3

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ActivityResultListener<O : kotlin.Any?>(
    private val continuation: Continuation<Boolean>
) : ActivityResultCallback<O> {
    override fun onActivityResult(o: O) {
        // The cast throws ClassCastException if O is not ActivityResult.
        val result = o as ActivityResult

        continuation.resume(result.resultCode == Activity.RESULT_OK)

    }
}
