/*
 * Hands out slots from a growable array under the instance lock. d() takes a free slot and g()
 * releases one. d counts taken slots and e marks where the next search starts. The optional a0_2
 * counter from k() is adjusted by one outside the lock.
 */
package bo

import app.flow.m0_2
import kotlin.coroutines.resume

abstract class b_2<S : d_2<*>> {
    @JvmField var c: Array<S?>? = null // allocated when needed
    @JvmField var d = 0
    @JvmField var e = 0 // next slot index to try
    @JvmField var f: a0_2? = null

    abstract fun e(): S
    abstract fun f(): Array<S?>

    fun k(): m0_2<Int> = synchronized(this) {
        f ?: a0_2(d).also { f = it }
    }

    fun d(): S {
        val subscriptionCount: a0_2?
        val slot = synchronized(this) {
            var curSlots = c
            if (curSlots == null) {
                curSlots = f()
                c = curSlots
            } else if (d >= curSlots.size) {
                // Doubling once every slot is counted as taken (4 of 4 gives size 8) leaves a slot
                // the search loop can take.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                c = curSlots
            }
            var index = e
            var curSlot: S
            do {
                val existing = curSlots[index]
                if (existing == null) {
                    curSlot = e()
                    curSlots[index] = curSlot
                } else {
                    curSlot = existing
                }
                index++
                if (index >= curSlots.size) index = 0
            } while (!(curSlot as d_2<Any?>).a(this))
            e = index
            d++
            subscriptionCount = f
            curSlot
        }
        // increments subscription count
        subscriptionCount?.z(1)
        return slot
    }

    fun g(slot: S) {
        val subscriptionCount: a0_2?
        val resumes = synchronized(this) {
            d--
            subscriptionCount = f
            // With no slots taken, the next search starts again at index 0.
            if (d == 0) e = 0
            (slot as d_2<Any?>).b(this)
        }
        // Continuations returned by the freed slot are resumed after the lock is released.
        for (resume in resumes) resume?.resume(Unit)
        // decrements subscription count
        subscriptionCount?.z(-1)
    }
}
