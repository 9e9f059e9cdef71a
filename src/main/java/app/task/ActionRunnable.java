/*
 * Bundles up to two arguments with an integer selector so that one Runnable class can carry
 * several unrelated deferred actions. run() switches on type, casts first and second to the types
 * that branch expects, and performs that one action. Values 0 to 7 have their own branches, and
 * every other value reports an IronSource load error to each router adapter. Branches 4 and 5
 * first check CrashGuard.isCrashing and hand any escaping Throwable to CrashGuard.handle. The
 * fields are final and set only by the constructor, so an instance does the same thing each time
 * it runs.
 */
package app.task;

import android.util.Log;

import com.facebook.appevents.e_2;
import com.facebook.appevents.j_2;
import com.facebook.appevents.l_2;
import com.facebook.appevents.n_2;
import com.facebook.appevents.q;
import com.facebook.appevents.v_2;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Collections;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ads.adapter.IronSourceInterstitialAdapter;
import analytics.EventHandler;
import audio.AudioListener;
import kotlin.jvm.internal.Intrinsics;
import crash.CrashGuard;
import decoder.Counters;
import evaluation.Evaluation;
import evaluation.EvaluationHandler;
import indexing.IndexingScheduler;
import mediation.InterstitialRouter;
import util.MathUtils;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 to 7 each have a case, and any other value falls to the
     * default branch.
     */
    public final int type;

    /**
     * Main argument, cast in run() to the type the chosen branch expects; a mismatched object
     * fails with ClassCastException only when run() executes.
     */
    public final Object first;

    /**
     * Secondary argument, read by every branch except 0.
     */
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                RequestHolder owner = (RequestHolder) this.first;
                WatchAdsBaseBinding.Loader loader = owner.loader;

                Collections.emptyList();
                // The loader is taken from the RequestHolder passed as first, so a null loader
                // there fails at this call.
                loader.onQuery();
                return;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) this.first,
                        (com.applovin.exoplayer2.d.g_2) this.second);
                return;
            case 3:
                EvaluationHandler handler = (EvaluationHandler) this.first;
                Evaluation.Result result = (Evaluation.Result) this.second;
                // The null checks throw before onResult is reached if either argument is null.
                Intrinsics.checkNotNull(handler, "this$0");
                handler.onResult(result);
                return;
            case 4:
                com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) this.first;
                com.facebook.appevents.d_2 appEvent = (com.facebook.appevents.d_2) this.second;
                j_2 logger = j_2.a;
                // When CrashGuard reports the class as crashing, the event is neither stored nor
                // flushed.
                if (CrashGuard.isCrashing(j_2.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNull(accessTokenAppId, "$accessTokenAppId");
                    Intrinsics.checkNotNull(appEvent, "$appEvent");
                    e_2 eventStore = j_2.b;
                    // Adding the event holds eventStore's lock, so it is serialized with other
                    // code locking the same store; if e returns no state for this key, the event
                    // is not added.
                    synchronized (eventStore) {
                        v_2 eventState = eventStore.e(accessTokenAppId);
                        if (eventState != null) {
                            eventState.a(appEvent);
                        }
                    }
                    // flush at once past 100 queued events, otherwise schedule a delayed flush
                    if (n_2.c.b() != l_2.b_2.EXPLICIT_ONLY && j_2.b.d() > 100) {
                        // Example: 101 queued events with a setting other than EXPLICIT_ONLY take
                        // this path; exactly 100 does not, because the test is strictly greater
                        // than.
                        j_2.d(q.EVENT_THRESHOLD);
                        return;
                    } else if (j_2.d == null) {
                        j_2.d = j_2.c.schedule(j_2.e, 15, TimeUnit.SECONDS);
                        return;
                    } else {
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handle(throwable, j_2.class);
                    return;
                }
            case 5:
                IndexingScheduler scheduler = (IndexingScheduler) this.first;
                TimerTask indexingTask = (TimerTask) this.second;
                IndexingScheduler.Companion companion = IndexingScheduler.companion;
                // If IndexingScheduler is marked as crashing, nothing is rescheduled and the old
                // timer keeps running.
                if (CrashGuard.isCrashing(IndexingScheduler.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNull(scheduler, "this$0");
                    Intrinsics.checkNotNull(indexingTask, "$indexingTask");
                    try {
                        Timer timer = scheduler.timer;
                        if (timer != null) {
                            // The old timer is cancelled before it is replaced, so at most one
                            // timer from this path drives the indexing task.
                            timer.cancel();
                        }
                        scheduler.pending = null;
                        Timer newTimer = new Timer();
                        // Delay 0 and period 1000 ms: the task runs at once and then about every
                        // second until the timer is cancelled.
                        newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                        scheduler.timer = newTimer;
                        return;
                    } catch (Exception exception) {
                        // Scheduling errors are logged here, and scheduler.timer keeps whatever
                        // value it had before the failing step.
                        Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", exception);
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashGuard.handle(throwable, IndexingScheduler.class);
                    return;
                }
            case 6:
                AudioListener.AudioDispatcher audioDispatcher = (AudioListener.AudioDispatcher) this.first;
                Counters deviceKey = (Counters) this.second;
                Objects.requireNonNull(audioDispatcher);
                // takes the lock once so the latest counter values are visible
                synchronized (deviceKey) {
                }
                AudioListener audioListener = audioDispatcher.listener;
                int utilValue = MathUtils.value;
                // The listener is told with the same counters object whose lock was just taken.
                audioListener.onDisabled(deviceKey);
                return;
            case 7:
                // The pair's two parts become the two arguments to handleStart on the EventHandler
                // passed as second.
                EventHandler.EventPair eventPair = (EventHandler.EventPair) this.first;
                ((EventHandler) this.second).handleStart(eventPair.first, eventPair.second);
                return;
            default:
                InterstitialRouter router = (InterstitialRouter) this.first;
                IronSourceError errorCode = (IronSourceError) this.second;
                InterstitialRouter routerInstance = InterstitialRouter.instance;
                // Walking the adapters under the router's lock keeps other code that synchronizes
                // on the router from changing the list mid-loop; null entries are skipped.
                synchronized (router) {
                    for (int i = 0; i < router.adapters.size(); i++) {
                        IronSourceInterstitialAdapter ironSourceInterstitialAdapter = router.adapters.get(i);
                        if (ironSourceInterstitialAdapter != null) {
                            ironSourceInterstitialAdapter.reportLoadFailure(errorCode);
                        }
                    }
                }
                return;
        }
    }

    /**
     * type comes last in the argument list even though it is the first field.
     */
    public ActionRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
