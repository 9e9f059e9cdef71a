package interactive;

import en.o_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import abtesting.AbTestingClient;
import abtesting.AbTestingException;
import abtesting.ExperimentInfo;

import fenreria.core.AdError;

import events.EventRetryQueue;

import experiments.ActiveExperimentUpdater;

import helpers.DialogUtils;

import ads.fetch.AdListFetcher;

import proto.ExperimentPayload;

/**
 * Kind 0 forwards a show error, 1 handles an event upload result code, 2 activates an experiment,
 * and any other kind delivers a fetched string.
 */
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InteractiveAdView.AdListenerProxy proxy = (InteractiveAdView.AdListenerProxy) this.target;
                AdError adError = (AdError) this.argument;
                InteractiveAdView interactiveAdView = proxy.outer;
                ((InteractiveAdView.AdListenerProxy) interactiveAdView.adListener).onAdShowError(interactiveAdView, adError);
                return;
            case 1:
                Integer num = (Integer) this.target;
                List list = (List) this.argument;
                lh.b_2.e(list, "$processedEvents");
                // Ignored codes, and codes that are neither ignored nor retryable, drop the batch.
                // Only retry codes requeue it.
                if (!o_2.x(EventRetryQueue.ignoredCodes, num)) {
                    EventRetryQueue queue = EventRetryQueue.INSTANCE;
                    if (o_2.x(EventRetryQueue.retryCodes, num)) {
                        // Requeue the events, giving up after five retries
                        if (EventRetryQueue.retryCount >= 5) {
                            // On giving up, the whole queue is cleared, not just this batch.
                            // retryCount is static, so requeues from every batch count toward the
                            // limit of five.
                            queue.getEvents().clear();
                            EventRetryQueue.retryCount = 0;
                            return;
                        }
                        // Requeued at the front, so these events go before any queued since.
                        queue.getEvents().addAll(0, list);
                        EventRetryQueue.retryCount++;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ActiveExperimentUpdater updater = (ActiveExperimentUpdater) this.target;
                ExperimentPayload payload = (ExperimentPayload) this.argument;
                Objects.requireNonNull(updater);
                try {
                    DialogUtils.debug("Updating active experiment: " + payload.toString());
                    AbTestingClient abTestingClient = updater.abTesting;
                    // Start time is read as epoch milliseconds.
                    ExperimentInfo experimentInfo = new ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getStartTimeMillis()), payload.getTriggerTimeoutMillis(), payload.getTimeToLiveMillis());
                    abTestingClient.ensureAnalyticsAvailable();
                    ExperimentInfo.validate(experimentInfo.toStringMap());
                    ArrayList arrayList = new ArrayList();
                    Map<String, String> map = experimentInfo.toStringMap();
                    ((HashMap<String, String>) map).remove("triggerEvent");
                    arrayList.add(ExperimentInfo.fromMap(map));
                    abTestingClient.addExperiments(arrayList);
                    return;
                } catch (AbTestingException e2) {
                    DialogUtils.warn(android.support.v4.media.a_2.a("Unable to set experiment as active with ABT, missing analytics?\n").append(e2.getMessage()).toString());
                    return;
                }
            default:
                AdListFetcher adListFetcher = (AdListFetcher) this.target;
                String str = (String) this.argument;
                adListFetcher.callback.onResult(str);
                return;
        }
    }
}
