/*
 * Delivers each set value at most once: setValue raises a pending flag, and a wrapped observer
 * forwards the value only if its compareAndSet clears that flag, so one observer gets it and
 * re-observing replays nothing.
 */
package app.lifecycle2

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.d("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { value ->
            // Deliver a value only once after it was set
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Must come before super.setValue, which dispatches to active observers inside that call.
        pending.set(true)
        super.setValue(value)
    }

}
