package app.ads4;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.binding.VideoPlayerBaseBinding;
import app.player.detail.PlayerDetailFragment;
import app.home.HomeFragment;
import wrapper.Wrapper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

// One callback object whose behaviour depends on the interface it is called through and on kind
public final class ChainedCallback implements km.d_2, com.applovin.exoplayer2.l.p_2.a_2, androidx.lifecycle.j0_2, fc.q.a_2, eb.r_2.f_2, ob.u_2.a_2, fm.g_2, Continuation {
    /**
     * kind selects the branch taken in e and invoke. target is cast to a different type for each
     * interface method, so a target that does not match the interface being called throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ChainedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // fm.g_2
    public final void a(fm.f_2 disposable) {
        Objects.requireNonNull(((Wrapper) this.target).delegate);
    }

    @Override
    public final void e(Object obj) {
        // Kind 2 treats target as HomeFragment and obj as the new list. Any other kind treats
        // target as PlayerDetailFragment and obj as a title string.
        switch (this.kind) {
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                List list = (List) obj;
                homeFragment.getHomeAdapter().submitList(list);
                return;
            default:
                PlayerDetailFragment playerDetailFragment = (PlayerDetailFragment) this.target;
                String str = (String) obj;
                PlayerDetailFragment.Companion companion = PlayerDetailFragment.companion;
                lh.b_2.e(playerDetailFragment, "this$0");
                // A null title leaves the current text in place.
                if (str != null) {
                    VideoPlayerBaseBinding videoPlayerBaseBinding = playerDetailFragment.binding;
                    lh.b_2.b(videoPlayerBaseBinding);
                    videoPlayerBaseBinding.titleTxt.setText(str);
                    return;
                }
                return;
        }
    }

    @Override // km.d_2
    public final Object apply(Object obj) {
        ImageRequest imageRequest = (ImageRequest) this.target;
        File file = (File) obj;
        Context context = imageRequest.context;
        int width = imageRequest.width;
        int height = imageRequest.height;
        return fm.m_2.d(new CacheReadTask(imageRequest, context, file, width, height));
    }

    @Override // eb.r_2.f_2
    public final int getScore(Object obj) {
        na.o0_2 format = (na.o0_2) this.target;
        eb.n_2 candidate = (eb.n_2) obj;
        Pattern pattern = eb.r_2.a;
        // Returns 1 if the candidate supports the format and 0 if it does not. Returns -1 if the
        // capability check throws.
        int score = -1;
        try {
            score = candidate.e(format) ? 1 : 0;
        } catch (eb.r_2.b_2 ignored) {
        }
        return score;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 1 forwards to c0. Any other kind treats target as a holder and passes its O value
        // on.
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                na.f0_2.b_2 holder = (na.f0_2.b_2) this.target;
                ((na.j1_2.c_2) obj).R(holder.this$0.O);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        nh.r_2 client = (nh.r_2) this.target;
        Objects.requireNonNull(client);
        // An IOException failure of the task is rethrown as is. Any other failure reaches the
        // caller wrapped by the Tasks API.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            // registration_id is checked first, then unregistered, and the first non-null value is
            // returned. The error key is read only when both are absent.
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    // "RST" maps to INSTANCE_ID_RESET and any other error text becomes the
                    // message. With no error key at all, the bundle is logged and
                    // SERVICE_NOT_AVAILABLE is reported.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (error != null) {
                        throw new IOException(error);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        }
        // A null bundle is reported the same way as an unexpected response.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
