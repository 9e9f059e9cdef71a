/*
 * Listener adapter with the same fields as w_2. Kind 0 passes e and d to a_2.S along with the
 * listener. Any other kind treats e as playback info and d as an index, and sends only the index
 * to the listener through L.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import fc.q;

import na.h1_2;
import na.j1_2;
import na.w1_2;

public final class x_2 implements p_2.a_2, q.a_2 {
    public final Object e;
    public final int d;
    public final int c;

    public x_2(Object owner, int index, int kind) {
        this.c = kind;
        this.e = owner;
        this.d = index;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.S((b_2.a_2) this.e, this.d, (b_2) obj);
                return;
            default:
                h1_2 playbackInfo = (h1_2) this.e;
                int index = this.d;
                j1_2.c_2 listener = (j1_2.c_2) obj;
                int staticValue = na.f0_2.m0;
                w1_2 listeners = playbackInfo.a;
                listener.L(index);
                return;
        }
    }
}
