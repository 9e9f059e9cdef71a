/*
 * Listener adapter that holds a kind c, an owner e, an int d and two extra values f and g. Kind 0
 * forwards all of them, along with the listener, to a_2.f0, reading f and g as the old and new
 * positions.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;

import fc.q;

public final class z_2 implements p_2.a_2, q.a_2 {
    public final Object e;
    public final int d;
    public final Object f;
    public final Object g;
    public final int c;

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.f0((b_2.a_2) this.e, this.d, (an_2.e_2) this.f, (an_2.e_2) this.g, (b_2) obj);
                return;
            default:
                int finalReason = this.d;
                oa.b_2 listener = (oa.b_2) obj;
                // Calls the no-argument overload first and then the one that takes the stored
                // reason d, so the listener receives both calls in that order.
                listener.onPositionDiscontinuity();
                listener.onPositionDiscontinuity(finalReason);
                return;
        }
    }

    public z_2(Object owner, int index, Object first, Object second, int kind) {
        this.c = kind;
        this.e = owner;
        this.d = index;
        this.f = first;
        this.g = second;
    }
}
