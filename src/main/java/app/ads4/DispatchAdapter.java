package app.ads4;

import android.util.Log;

import app.ads.AdMobRewardedListener;
import app.ads.AdShowCallback;
import app.ads.RewardedVerticalAd;
import app.binding.AdsListBindingBase;
import app.binding.AudioItemBinding;
import app.binding.VideoPlayerBaseBinding;
import app.home.HomeFragment;
import app.player.PlaybackState;
import app.player.PlayerControls;
import app.player.PlayerListener;
import app.player.detail.PlayerDetailFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import interstitial.ad.BigImageInterstitial;

import java.io.File;
import java.io.InputStream;
import java.util.Objects;

/**
 * Serves several callback interfaces in one class; kind picks the branch and fixes what type
 * target must be, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchAdapter implements km.d_2, androidx.lifecycle.j0_2, fc.q.a_2, Continuation, OnUserEarnedRewardListener, nl.c_2 {

    public final int kind;

    public final Object target;

    public DispatchAdapter(Object hold, int i) {
        kind = i;
        target = hold;
    }

    /**
     * Treats target as a file path: a 200 response streams the body into that file, and any other
     * code maps to sm.h_2.c without writing.
     */
    @Override
    public final Object apply(Object stream) {
        String path = (String) target;
        HttpClient.HttpResponse response = (HttpClient.HttpResponse) stream;

        fm.m_2 observable;
        if (response.code == 200) {
            InputStream body = (InputStream) response.body;
            StreamToFile task = new StreamToFile(path, body);
            fm.s single = new tm.a_2<>(task).f(an.a_2.c);
            observable = single instanceof nm.d_2 ? ((nm.d_2) single).a() : new tm.k_2<>(single);
        } else {
            observable = sm.h_2.c;
        }

        return observable;
    }

    @Override
    public final void e(Object o) {
        // Kind 1 sets the home tab's downloads-left text, kind 2 attaches a player, and every other value is treated as audio
        // progress with o a Long.
        switch (kind) {
            case 1: {
                HomeFragment fragment = (HomeFragment) target;
                AdsListBindingBase binding = fragment.getBinding();
                binding.countText.setText((String) o);
                break;
            }
            case 2: {
                PlayerDetailFragment fragment = (PlayerDetailFragment) target;
                na.s1_2 player = (na.s1_2) o;
                // A null player leaves the view untouched; without controls the view still gets
                // the player but no listener is added.
                if (player != null) {
                    VideoPlayerBaseBinding binding = fragment.binding;
                    binding.playerView.setPlayer(player);
                    PlayerControls controls = fragment.playerControls;
                    if (controls != null) {
                        controls.player = player;
                        controls.setState(PlaybackState.LOADING);
                        player.t(new PlayerListener(controls, player));
                    }
                }
                break;
            }
            default: {
                ShareAudioFragment fragment = (ShareAudioFragment) target;
                AudioItemBinding binding = fragment.binding;
                // The Long is narrowed to int, so values above Integer.MAX_VALUE wrap.
                binding.progressBar.setProgress((int) ((Long) o).longValue());
            }
        }
    }

    @Override
    public final void invoke(Object o) {

        // Only kind 4 forwards N; any other kind casts o to oa.b_2.
        switch (kind) {
            case 4:
                ((na.j1_2.c_2) o).T(((na.f0_2) target).N);
                break;
            default:
                ((oa.b_2) o).onDrmKeysRemoved();
        }

    }

    @Override
    public final void a() {
        // Only kind 8 targets a RewardedVerticalAd; any other kind casts target to
        // BigImageInterstitial.
        switch (kind) {
            case 8:
                ((RewardedVerticalAd) target).onAdClicked();
                break;
            default:
                ((BigImageInterstitial) target).onAdClicked();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {

        // Reports an earned reward as onAdFinish; nothing happens when no callback is set.
        AdShowCallback adShowCallback = ((AdMobRewardedListener) target).adShowCallback;

        if (adShowCallback != null) {
            adShowCallback.onAdFinish();
        }

    }

    @Override
    public final Object then(Task firebaseCrashInfoTask) {
        Objects.requireNonNull((yf.i0_2) target);
        boolean enqueued;
        if (firebaseCrashInfoTask.isSuccessful()) {
            yf.z_2 result = (yf.z_2) firebaseCrashInfoTask.getResult();
            dh.a0_2 logger = dh.a0_2.d;
            logger.b(android.support.v4.media.a_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(result.c()).toString());
            File file = result.b();
            if (file.delete()) {
                logger.b(android.support.v4.media.a_2.a("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.e(android.support.v4.media.a_2.a("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    firebaseCrashInfoTask.getException());
            enqueued = false;
        }
        return enqueued;
    }
}
