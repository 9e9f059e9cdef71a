package bo

import kotlin.coroutines.Continuation

/**
 * b_2 calls a and b only while holding its own lock.
 */
abstract class d_2<F> {
    /**
     * Tries to take this slot for the given flow.
     * Returns `false` if this slot is currently in use.
     */
    abstract fun a(flow: F): Boolean

    /**
     * Frees this slot.
     * It returns the continuations that must be resumed.
     */
    abstract fun b(flow: F): Array<Continuation<Unit>?>
}
