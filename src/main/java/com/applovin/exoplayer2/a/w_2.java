/*
 * Listener adapter in which kind 0 passes the owner e and the int d to a_2.X along with the
 * listener, while any other kind calls Q() on the listener and ignores e and d.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import fc.q;

public final class w_2 implements p_2.a_2, q.a_2 {
    public final Object e;
    public final int d;
    public final int c;

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.X((b_2.a_2) this.e, this.d, (b_2) obj);
                return;
            default:
                ((oa.b_2) obj).Q();
                return;
        }
    }

    public w_2(Object owner, int index, int kind) {
        this.c = kind;
        this.e = owner;
        this.d = index;
    }
}
