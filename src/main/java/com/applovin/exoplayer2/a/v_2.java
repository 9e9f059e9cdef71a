/*
 * Adapter with three stored values and a kind c. invoke uses c to pick between two static calls on
 * a_2. then, used as a Task continuation, decides whether fetched config data needs activating.
 * The task passed to then is not read; the method works only from the two tasks stored in e and f.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import rh.e_2;

public final class v_2 implements p_2.a_2, Continuation {
    public final Object d;
    public final Object e;
    public final Object f;
    public final int c;

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.N((b_2.a_2) this.d, (ad_2) this.e, (h_2) this.f, (b_2) obj);
                return;
            default:
                a_2.F((b_2.a_2) this.d, (com.applovin.exoplayer2.v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f, (b_2) obj);
                return;
        }
    }

    public v_2(Object first, Object second, Object third, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final Object then(Task task) {
        qh.a_2 config = (qh.a_2) this.d;
        Task fetchedTask = (Task) this.e;
        Task activatedTask = (Task) this.f;
        Objects.requireNonNull(config);
        Task result;
        // A failed fetch or a null fetch result skips activation and yields FALSE.
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            e_2 rcData = (e_2) fetchedTask.getResult();
            if (activatedTask.isSuccessful()) {
                e_2 fpData = (e_2) activatedTask.getResult();
                // The fetched data is already the active data: nothing new to activate.
                if (fpData != null && rcData.c.equals(fpData.c)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // Reached when the activated task failed, has no data, or differs in c. The fetched
            // data goes through config.e.c, and the result is continued on config.c.
            result = config.e.c(rcData).continueWith(config.c, new u2.k0_2(config, 7));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }
}
