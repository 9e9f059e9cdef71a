/*
 * Adapter whose int c, fixed at construction, picks the branch that invoke runs, while the other
 * callbacks read d and e as fixed argument types. Method a turns a track group into a list with
 * one entry per track. Method e forwards a value to a wrapped observer only while a pending flag
 * is set.
 */
package com.applovin.exoplayer2.a;

import androidx.lifecycle.j0_2;

import cc.h_2;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.common.collect.m_2;
import com.google.common.collect.o_2;

import fc.q;

import java.util.Arrays;
import java.util.List;

public final class s implements p_2.a_2, j0_2, q.a_2, h_2.g_2.a_2 {
    public final int c;
    public final Object d;
    public final Object e;

    public s(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.R((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            case 2:
                oa.b_2 listener = (oa.b_2) obj;
                listener.q0();
                listener.X();
                return;
            default:
                ((oa.b_2) obj).o0();
                return;
        }
    }

    @Override
    public final List a(int index, ob.g0_2 group, int[] support) {
        h_2.c_2 config = (h_2.c_2) this.d;
        String label = (String) this.e;
        com.google.common.collect.b0_2<Integer> order = h_2.j;
        o_2.b_2 defaults = o_2.d;
        e1.a_2.g(4, "initialCapacity");
        // Collects one entry per track of the group into a growing array.
        Object[] items = new Object[4];
        int i = 0;
        int size = 0;
        // Makes one entry for each track index from 0 to group.c - 1, each paired with support[i],
        // so support must hold at least group.c values. With group.c = 5, the fifth entry needs
        // size 5 > 4, so the array is grown through m_2.b_2.a before the entry is stored.
        while (i < group.c) {
            h_2.f_2 info = new h_2.f_2(index, group, i, config, support[i], label);
            int newSize = size + 1;
            if (items.length < newSize) {
                items = Arrays.copyOf(items, m_2.b_2.a(items.length, newSize));
            }
            items[size] = info;
            i++;
            size = newSize;
        }
        return o_2.o(items, size);
    }

    @Override
    public final void e(Object obj) {
        o8.a_2 liveEvent = (o8.a_2) this.d;
        j0_2 observer = (j0_2) this.e;
        int staticValue = o8.a_2.m;
        lh.b_2.e(liveEvent, "this$0");
        lh.b_2.e(observer, "$observer");
        // compareAndSet clears the flag atomically, so one setting of pending yields at most one
        // delivery even when several callers race.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.e(obj);
        }
    }

}
