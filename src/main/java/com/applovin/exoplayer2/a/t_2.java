/*
 * Callback adapter in which the kind c, chosen at construction, selects the branch for invoke and
 * e, and d is the single target that each branch casts as needed. invoke either forwards to a
 * static method on a_2 or sends a playback value to a listener. e refreshes fragment views from a
 * tab type or from a download state, and onSuccess completes a one-shot emitter. a and b ignore c
 * and call the target directly.
 */
package com.applovin.exoplayer2.a;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.j0_2;

import app.media.d_2;
import app.media.g_2;

import com.applovin.exoplayer2.l.p_2;
import com.example.tiktok.screen.images.ChooseCatchImageFragment;
import com.example.tiktok.ui.images.ImageStateView;
import com.facebook.appevents.k_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.snapmate.tiktokdownloadernowatermark.R;

import interstitial.ad.i_2;

import fc.q;

import fm.j_2;

import app.binding.f1_2;
import app.binding.h1_2;

import na.j1_2;

import w8.f_2;

public final class t_2 implements p_2.a_2, j0_2, q.a_2, wf.a_2, OnSuccessListener, nl.c_2 {
    public final int c;
    public final Object d;

    public t_2(Object owner, int kind) {
        this.c = kind;
        this.d = owner;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                a_2.p((b_2.a_2) target, (b_2) obj);
                return;
            default:
                na.h1_2 playbackInfo = (na.h1_2) target;
                j1_2.c_2 listener = (j1_2.c_2) obj;
                int staticValue = na.f0_2.m0;
                // Hands the listener the n value of the playback info held in d.
                listener.K(playbackInfo.n);
                return;
        }
    }

    @Override
    public final void e(Object obj) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 1:
                o6.b_2 tabFragment = (o6.b_2) target;
                u5.b_2 tabType = (u5.b_2) obj;
                int defaultTab = o6.b_2.DEFAULT_TAB;
                lh.b_2.e(tabFragment, "this$0");
                // 0 and 8 are the View visibility constants VISIBLE and GONE, so view t is shown
                // only for the NORMAL tab type.
                int visibility = 0;
                if (tabType != u5.b_2.NORMAL) {
                    visibility = 8;
                }
                h1_2 tabBinding = tabFragment.binding;
                lh.b_2.b(tabBinding);
                tabBinding.t.setVisibility(visibility);
                return;
            default:
                ChooseCatchImageFragment imagesFragment = (ChooseCatchImageFragment) target;
                n5.b_2 downloadStateInfo = (n5.b_2) obj;
                int initialIndex = ChooseCatchImageFragment.INITIAL_INDEX;
                lh.b_2.e(imagesFragment, "this$0");
                // Maps the raw info to a state. The checks below treat PENDING as loading and
                // COMPLETED, IDLE or ERROR as finished; any other state sets neither flag.
                d_2 downloadState = g_2.c(downloadStateInfo);
                f1_2 binding = imagesFragment.binding;
                lh.b_2.b(binding);
                boolean loading = downloadState == d_2.PENDING;
                boolean finished = downloadState == d_2.COMPLETED || downloadState == d_2.IDLE || downloadState == d_2.ERROR;
                binding.E.c(loading, finished);
                binding.E.setImageResource(f_2.f(downloadState, R.drawable.choose_image_download_audio_icon));
                ImageStateView imageStateAudio = binding.E;
                lh.b_2.d(imageStateAudio, "imageStateAudio");
                // Each helper call receives true only for its own matching state: COMPLETED for
                // the image state view and the play button, and ERROR for the error text.
                k_2.d(imageStateAudio, downloadState == d_2.COMPLETED);
                AppCompatImageView playAudioBtn = binding.H;
                lh.b_2.d(playAudioBtn, "playAudioBtn");
                k_2.f(playAudioBtn, downloadState == d_2.COMPLETED);
                AppCompatTextView errorTxt = binding.D;
                lh.b_2.d(errorTxt, "errorTxt");
                k_2.f(errorTxt, downloadState == d_2.ERROR);
                f1_2 binding2 = imagesFragment.binding;
                lh.b_2.b(binding2);
                // A null info shows a progress of 0 instead of being passed to kd.e0_2.f.
                binding2.E.setProgress(downloadStateInfo != null ? kd.e0_2.f(downloadStateInfo) : 0);
                return;
        }
    }

    @Override
    public final void a() {
        ((i_2) this.d).f();
    }

    @Override
    public final void b(Bundle bundle) {
        ((uf.a_2) this.d).b.b(bundle);
    }

    @Override
    public final void onSuccess(Object obj) {
        rm.c_2.a_2 emitter = (rm.c_2.a_2) (j_2) this.d;
        Object current = emitter.get();
        lm.c_2 disposed = lm.c_2.DISPOSED;
        // Delivers the value only once, unless the emitter is already disposed.
        if (current != disposed) {
            // getAndSet makes the swap to DISPOSED atomic, so when two calls race, only the one
            // that sees a non-disposed previous value delivers. A null value is reported as an
            // error instead of a success.
            hm.b_2 previous = (hm.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    if (obj == null) {
                        emitter.c.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        emitter.c.onSuccess(obj);
                    }
                } finally {
                    if (previous != null) {
                        previous.c();
                    }
                }
            }
        }
        // Runs on every call, including calls where no value was delivered.
        emitter.b();
    }
}
