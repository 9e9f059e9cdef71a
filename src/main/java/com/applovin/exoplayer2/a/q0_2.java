/*
 * Adapter whose two constructor values, c and d, are cast by each callback method to its own pair
 * of types. An instance therefore works only through the method that matches the values it was
 * built with, and a mismatched call fails with ClassCastException. invoke(Object) uses neither
 * value.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.OnSuccessListener;

import fc.l_2;
import fc.q;

import fh.i_2;

import ia.j_2;

import na.j1_2;

public final class q0_2 implements p_2.b_2, ka.b_2.a_2, q.b_2, q.a_2, OnSuccessListener {

    public final Object c;

    public final Object d;

    public q0_2(Object object, Object object2) {
        this.c = object;
        this.d = object2;
    }

    @Override
    public final void b(Object event, l_2 flagSet) {
        oa.g0_2 collector = (oa.g0_2) this.c;
        j1_2 timeline = (j1_2) this.d;
        ((oa.b_2) event).k0(timeline, new oa.b_2.b_3(flagSet, collector.g));
    }

    @Override
    public final void invoke(Object obj) {
        ((oa.b_2) obj).a0();
    }

    /**
     * Treats the received value as a string token. It builds an impression-event request from the
     * client and the history, then passes that request's byte form from h() to the client's field
     * a.
     */
    @Override
    public final void onSuccess(Object object) {
        bh.q0_2 client = (bh.q0_2) this.c;
        i_2 history = (i_2) this.d;
        String token = (String) object;
        bh.q0_2.b_2 logger = client.a;
        byte[] request = client.b(history, token, qg.i_2.IMPRESSION_EVENT_TYPE).h();
        ((f0.c_2) logger).b(request);
    }

    @Override
    public final void invoke(Object obj, m_2 flags) {
        a_2.M((a_2) this.c, (an_2) this.d, (b_2) obj, flags);
    }

    @Override
    public final Object execute() {
        j_2 handler = (j_2) this.c;
        ba.s video = (ba.s) this.d;
        return handler.c.X(video);
    }
}
