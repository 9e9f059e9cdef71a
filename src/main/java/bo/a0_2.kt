/*
 * Int counter whose synchronized z reads s() and writes through j without interleaving.
 */
package bo

import app.flow.d0_2
import app.flow.m0_2

class a0_2(initialValue: Int) :
    d0_2<Int>(1, Int.MAX_VALUE, zn.d_2.DROP_OLDEST),
    m0_2<Int>
{
    init { j(initialValue) }

    @Synchronized
    override fun getValue(): Int = s()

    @Synchronized
    fun z(delta: Int) = j(s() + delta)
}
