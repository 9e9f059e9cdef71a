/*
 * Callback adapter whose kind c picks the branch in invoke and e, with d as the single target that
 * every method casts to its own type. Its methods handle ad clicks, mark rows read from a cursor
 * with a too-old status, make a one-shot execute call, and forward values to player listeners and
 * fragment views.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import androidx.lifecycle.j0_2;

import com.applovin.exoplayer2.l.p_2;
import com.example.tiktok.screen.images.ChooseCatchImageFragment;

import fc.q;

import appopen.ui.d_2;

import ia.j_2;

import java.util.List;
import java.util.Objects;

import app.binding.f1_2;

import ads.callback.f_2;

import na.j1_2;
import na.w0_2;

import ads.appwall.e_2;

import qa.h_2;

public final class u_2 implements p_2.a_2, j0_2, ka.b_2.a_2, ja.s.a_2, q.a_2, h_2.a_2, f_2, nl.c_2 {
    public final int c;
    public final Object d;

    public u_2(Object owner, int kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override
    public final void a() {
        kk.b_2 adController = (d_2) this.d;
        androidx.appcompat.app.c_2 context = adController.d;
        jl.a_2 ad = adController.e;
        // Opens the ad's n and c values in the controller's context before telling the listener.
        // The listener may be null, and in that case it is skipped.
        kd.e0_2.k(context, ad.n, ad.c);
        lk.c_2 listener = adController.g;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final Object apply(Object obj) {
        ja.s store = (ja.s) this.d;
        Cursor cursor = (Cursor) obj;
        y9.b_2 defaults = ja.s.h;
        Objects.requireNonNull(store);
        // Reads from the cursor's current position to its end, taking column 0 as the id and
        // column 1 as the string, and marks each row with MESSAGE_TOO_OLD. An empty cursor changes
        // nothing, and the result is always null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            store.b(id, fa.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final void b(jl.a_2 nativeAd) {
        kk.b_2 adController = (e_2) this.d;
        lk.c_2 nativeListener = adController.g;
        // Unlike a(), this method tells the listener before the ad is opened.
        if (nativeListener != null) {
            nativeListener.onAdClicked();
        }
        kd.e0_2.k(adController.d, nativeAd.n, nativeAd.c);
    }

    @Override
    public final Object execute() {
        ((j_2) this.d).i.a();
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.h((b_2.a_2) this.d, (b_2) obj);
                return;
            default:
                w0_2 update = (w0_2) this.d;
                j1_2.c_2 listener = (j1_2.c_2) obj;
                int staticValue = na.f0_2.m0;
                listener.R(update);
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 1:
                p6.c_2 listFragment = (p6.c_2) target;
                List list = (List) obj;
                int defaultFlag = p6.c_2.DEFAULT_FLAG;
                lh.b_2.e(listFragment, "this$0");
                listFragment.getViewModel().s(list);
                return;
            default:
                ChooseCatchImageFragment imagesFragment = (ChooseCatchImageFragment) target;
                Long it = (Long) obj;
                int initialIndex = ChooseCatchImageFragment.INITIAL_INDEX;
                lh.b_2.e(imagesFragment, "this$0");
                f1_2 binding = imagesFragment.binding;
                lh.b_2.b(binding);
                // The Long is narrowed to int for setProgress.
                binding.I.setProgress((int) it.longValue());
                return;
        }
    }
}
