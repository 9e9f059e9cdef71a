package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public final class x0_2 {
    public static void A(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 format, @Nullable h_2 evaluation) {
    }

    public static void B(b_2 listener, b_2.a_2 event, Exception exception) {
    }

    public static void C(b_2 listener, b_2.a_2 event, Object target, long time) {
    }

    public static void D(b_2 listener, b_2.a_2 event, String name) {
    }

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    public static void F(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void G(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 event, boolean flag, int reason) {
    }

    /**
     * The only method that takes a player and a b_2.b_3 set instead of a single b_2.a_2 event; it
     * is also empty.
     */
    public static void I(b_2 listener, an_2 player, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 event) {
    }

    public static void K(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 event, int type, e_2 counters) {
    }

    public static void N(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void O(b_2 listener, b_2.a_2 event, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 format) {
    }

    public static void Q(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 format, @Nullable h_2 evaluation) {
    }

    public static void R(b_2 listener, b_2.a_2 event, Exception exception) {
    }

    public static void S(b_2 listener, b_2.a_2 event, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    public static void U(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void V(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    /**
     * Takes a flag plus an int reason, the same shape as the deprecated H, and uses neither.
     */
    public static void W(b_2 listener, b_2.a_2 event, boolean flag, int reason) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 event) {
    }

    public static void Y(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 event) {
    }

    /**
     * One of three methods, O, a0 and v, that take the same load info and media data pair; each is
     * empty.
     */
    public static void a0(b_2 listener, b_2.a_2 event, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    public static void b(b_2 listener, b_2.a_2 event, float value) {
    }

    public static void b0(b_2 listener, b_2.a_2 event, Exception exception) {
    }

    public static void c(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void d(b_2 listener, b_2.a_2 event, int first, int second) {
    }

    public static void d0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 event, int first, int second, int third, float factor) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 event, int value) {
    }

    /**
     * Takes an int count and a long time, in the reverse order from l.
     */
    public static void f(b_2 listener, b_2.a_2 event, int count, long time) {
    }

    public static void f0(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    public static void g0(b_2 listener, b_2.a_2 event, Exception exception) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 event, int type, e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 event, int type, com.applovin.exoplayer2.v_2 format) {
    }

    public static void i0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 event, int type, String name, long time) {
    }

    public static void j0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 event, long time) {
    }

    public static void k0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 event, long time, int count) {
    }

    public static void l0(b_2 listener, b_2.a_2 event) {
    }

    /**
     * The item may be null, as marked, and the reason int is ignored like every other argument.
     */
    public static void m(b_2 listener, b_2.a_2 event, @Nullable ab_2 item, int reason) {
    }

    public static void m0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 event, ac_2 value) {
    }

    public static void n0(b_2 listener, b_2.a_2 event) {
    }

    public static void o(b_2 listener, b_2.a_2 event, ak_2 value) {
    }

    public static void o0(b_2 listener, b_2.a_2 event) {
    }

    public static void p(b_2 listener, b_2.a_2 event, am_2 value) {
    }

    public static void q(b_2 listener, b_2.a_2 event, an_2.a_2 value) {
    }

    /**
     * Receives the old and new positions plus a reason, none of which is read.
     */
    public static void r(b_2 listener, b_2.a_2 event, an_2.e_2 oldPosition, an_2.e_2 newPosition, int reason) {
    }

    public static void s(b_2 listener, b_2.a_2 event, e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.g.a_2 value) {
    }

    public static void u(b_2 listener, b_2.a_2 event, ad_2 groups, com.applovin.exoplayer2.j.h_2 selections) {
    }

    public static void v(b_2 listener, b_2.a_2 event, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /**
     * The IOException arrives as an argument and is never thrown. The method declares no checked
     * exceptions, so callers need no try block.
     */
    public static void w(b_2 listener, b_2.a_2 event, j_2 loadEventInfo, m_2 mediaLoadData, IOException error, boolean flag) {
    }

    public static void x(b_2 listener, b_2.a_2 event, m_2 mediaLoadData) {
    }

    public static void y(b_2 listener, b_2.a_2 event, o_2 value) {
    }

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 format) {
    }
}
