/*
 * Supplies randomness from the calling thread's ThreadLocalRandom, fetched on every call rather
 * than stored, so each thread uses its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.AbstractRandom

class ThreadLocalRng : AbstractRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }
}
