/*
 * Routes callbacks from several unrelated sources through one class. Each instance holds a target
 * and an integer kind, and whichever interface method is invoked casts the target to the type that
 * method expects, so an instance works only for the callback its target was built for. Only
 * onChanged consults kind, choosing among a pager fragment, a video fragment and an image-download
 * fragment whose bindings it updates from observed values. The other methods report a progress
 * ratio, register an analytics listener with a second origin to fall back on, pass a failure on,
 * or call straight through to the target.
 */
package download;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.ChooseCatchImageBinding;
import app.binding.MainBaseBinding;
import app.binding.PremiumBaseBinding;
import app.callbacks.PendingNavigation;
import app.download.video.VideoFragment;
import app.download4.DownloadInfo;
import app.media.DownloadStatus;
import app.media.DownloadStatusUtils;

import com.example.tiktok.screen.images.ChooseCatchImageFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.snapmate.tiktokdownloadernowatermark.R;

import data.DownloadProgress;

import dh.a0_2;

import fc.q;

import fm.j_2;

import gc.r_2;

import icons.StatusIcons;

import image.download.task.EncodeVideoTask;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k3.g_2;
import k3.h_2;

import na.j1_2;

/**
 * Implements several single-method interfaces at once; because the target is cast inside each
 * method, building an instance with one target type and invoking a callback meant for another
 * throws ClassCastException.
 */
public final class CallbackDispatcher
        implements Observer, ka.b_2.a_2, q.a_2,
        gh.a_2.a_3, OnFailureListener, h_2 {
    /**
     * Read only by onChanged: 0 selects MainPagerFragment, 1 selects VideoFragment, and every
     * other value falls to the ChooseCatchImageFragment branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(g_2 stats) {
        EncodeVideoTask task = (EncodeVideoTask) this.target;
        // Progress is reported only for the tracked session; other statistics are reset.
        if (!task.started && stats.a == task.jobId) {
            // Multiplying by 1.0f makes the division floating point, so 2500 over a duration of
            // 10000 reports 0.25 instead of being truncated to 0; a duration of 0 yields Infinity
            // or NaN rather than an exception.
            task.onProgress.invoke(Float.valueOf(stats.f * 1.0f / task.durationMs));
        } else {
            stats.f = 0;
            stats.a(stats);
        }
    }

    @Override
    public void b(gh.b_2 provider) {
        uf.a_2 proxy = (uf.a_2) this.target;
        // Throws NullPointerException before any logging or registration when no target was
        // supplied.
        Objects.requireNonNull(proxy);
        a0_2 logger = a0_2.d;
        logger.b("AnalyticsConnector now available.");
        rf.a_2 connector = (rf.a_2) provider.get();
        wf.e_2 eventLogger = new wf.e_2(connector);
        uf.b_2 listener = new uf.b_2();
        rf.a_2.a_3 handle = connector.h("clx", listener);
        // Registration under the clx origin returned no handle, so a second attempt is made under
        // the crash origin before giving up.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector.h("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.");
            wf.d_2 breadcrumbSource = new wf.d_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            wf.c_2 blockingLogger = new wf.c_2(eventLogger);
            // The handlers already queued in proxy.d are replayed into breadcrumbSource, and all
            // four fields are assigned under one monitor, so code that synchronizes on the same
            // proxy sees either the old pair or the new pair, not a mix.
            synchronized (proxy) {
                for (xf.a_2 handler : (ArrayList<xf.a_2>) proxy.d) {
                    breadcrumbSource.a(handler);
                }
                listener.b = breadcrumbSource;
                listener.a = blockingLogger;
                proxy.c = breadcrumbSource;
                proxy.b = blockingLogger;
            }
        } else {
            // Both origins failed: proxy keeps its previous fields and listener stays unwired.
            logger.e("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                MainPagerFragment fragment = (MainPagerFragment) this.target;
                PendingNavigation navigation = (PendingNavigation) o;
                // The two checks are independent, and any other PendingNavigation leaves the pager
                // where it is; page indices are zero-based, so the third page is index 2.
                if (navigation instanceof PendingNavigation.ToFirstPage) {
                    MainBaseBinding binding = fragment.binding;
                    lh.b_2.b(binding);
                    binding.viewPager.setCurrentItem(0);
                }
                if (navigation instanceof PendingNavigation.ToThirdPage) {
                    MainBaseBinding binding = fragment.binding;
                    lh.b_2.b(binding);
                    binding.viewPager.setCurrentItem(2);
                }
                return;
            }
            case 1: {
                VideoFragment fragment = (VideoFragment) this.target;
                Boolean value = (Boolean) o;
                PremiumBaseBinding binding = fragment.binding;
                lh.b_2.b(binding);
                binding.setPremium(value);
                return;
            }
            default: {
                ChooseCatchImageFragment fragment = (ChooseCatchImageFragment) this.target;
                DownloadInfo downloadInfo = (DownloadInfo) o;
                DownloadStatus status = DownloadStatusUtils.statusOf(downloadInfo);
                ChooseCatchImageBinding binding = fragment.binding;
                lh.b_2.b(binding);
                boolean pending = status == DownloadStatus.PENDING;
                DownloadStatus completed = DownloadStatus.COMPLETED;
                // finished is true for COMPLETED, IDLE and ERROR; together with pending it sets
                // the button state, and any other status gives false for both.
                boolean finished = status == completed || status == DownloadStatus.IDLE || status == DownloadStatus.ERROR;
                binding.downloadButton.updateState(pending, finished);
                binding.downloadButton.setImageResource(StatusIcons.iconFor(status, R.drawable.choose_image_download_video_icon));
                TextView textView = binding.downloadText;
                // Label for each status, by its ordinal.
                int labelRes;
                // Labels depend on the declaration order of DownloadStatus, so reordering its
                // constants changes them: ordinal 3 shows the downloading label, while ordinals 0,
                // 2 and anything above 6 show download_video.
                switch (status.ordinal()) {
                    case 1:
                        labelRes = R.string.pending;
                        break;
                    case 3:
                        labelRes = R.string.downloading;
                        break;
                    case 4:
                        labelRes = R.string.resume;
                        break;
                    case 5:
                        labelRes = R.string.download_fail;
                        break;
                    case 6:
                        labelRes = R.string.download_complete;
                        break;
                    default:
                        labelRes = R.string.download_video;
                        break;
                }
                textView.setText(fragment.getString(labelRes));
                // Only COMPLETED disables the action; ERROR and IDLE count as finished above but
                // stay enabled.
                binding.downloadAction.setEnabled(status != completed);
                Integer progress;
                if (downloadInfo != null) {
                    progress = DownloadProgress.percentOf(downloadInfo);
                } else {
                    progress = null;
                }
                // Progress is pushed only when it is known and positive: a null downloadInfo or a
                // percentage of 0 leaves the button's previous progress in place, while 40 is set
                // as 40.
                if (progress != null && progress.intValue() > 0) {
                    ChooseCatchImageBinding progressBinding = fragment.binding;
                    lh.b_2.b(progressBinding);
                    progressBinding.downloadButton.setProgress(progress);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        rm.c_2.a_2 emitter = (rm.c_2.a_2) (j_2) this.target;
        // The exception goes to d before b is called on the same emitter.
        emitter.d(exc);
        emitter.b();
    }

    @Override
    public Object execute() {
        return ((ja.d_2) this.target).A();
    }

    @Override
    public void invoke(Object o) {
        // The roles are reversed here: the stored target is the argument, and the incoming object
        // is the receiver of a.
        r_2 videoSize = (r_2) this.target;
        ((j1_2.c_2) o).a(videoSize);
    }
}
