package app.ads4;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.binding.AdsListBindingBase;
import app.binding.AudioItemBinding;
import app.dialog.FreeTrialDialog;
import app.home.HomeFragment;
import app.ui.AppUtilsKt;
import app.util3.AppUtils;
import billing2.SubscriptionState;
import billing3.BillingDeepLinkHandler;
import com.example.tiktok.screen.billing.BillingFragment;
import com.example.tiktok.screen.share.audio.ShareAudioFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One object serving several callback interfaces: `type`, fixed at construction, picks the branch
 * in `apply` and `onChanged`, and `owner` is cast to whatever that branch expects.
 */
public final class DispatchingCallback implements functions.Function, com.applovin.exoplayer2.c.i_2.a_2, Observer,
        listeners.ListenerList.EventCallback, Continuation, NativeAd.OnNativeAdLoadedListener {
    public final int type;
    public final Object owner;

    @Override
    public final Object apply(Object o) {
        // Type 0 turns a cached file into a deferred read sized by the request; every other type
        // builds the campaign pipeline for the trigger string passed in.
        switch (type) {
            case 0:
                {
                    ImageRequest request = (ImageRequest) owner;
                    File file = (File) o;
                    Context context = request.context;
                    int width = request.width;
                    int height = request.height;
                    CacheReadTask task = new CacheReadTask(request, context, file, width, height);
                    return new sources.CreateMaybe<>(task);
                }
            default:
                {
                    campaigns.StreamManager manager = (campaigns.StreamManager) owner;
                    String trigger = (String) o;
                    campaigns.CampaignCache campaignCache = manager.campaignCache;
                    campaigns.CachedCampaignsCallable memoryRead = new campaigns.CachedCampaignsCallable(campaignCache);
                    reactive.Maybe memoryCampaigns = new operators.FromCallableMaybe<>(memoryRead);
                    reactive.Maybe storedCampaigns = campaignCache.storage.read(protos.CampaignsResponse.getDefaultInstance());
                    consumers.CacheConsumer cacheInMemory = new consumers.CacheConsumer(campaignCache, 1);
                    functionutils.Functions.EmptyConsumer empty;
                    // Memory is tried first; storage is read only when memory is empty, and a
                    // stored hit is copied into memory as it passes.
                    reactive.Maybe cachedCampaigns = memoryCampaigns.switchIfEmpty(
                            new operators.PeekMaybe<>(storedCampaigns, cacheInMemory, empty = functionutils.Functions.EMPTY_CONSUMER));
                    filters.CacheFilter cacheFilter = new filters.CacheFilter(campaignCache);
                    operators.TransformMaybe validCampaigns = new operators.TransformMaybe<>(cachedCampaigns, cacheFilter);
                    campaigns.CacheErrorLogger cacheErrorLogger = new campaigns.CacheErrorLogger(campaignCache);
                    operators.PeekMaybe loggedErrors = new operators.PeekMaybe<>(validCampaigns, empty, cacheErrorLogger);
                    campaigns.CacheHitLogger cacheHitLogger = campaigns.CacheHitLogger.INSTANCE;
                    operators.PeekMaybe loggedHits = new operators.PeekMaybe<>(loggedErrors, cacheHitLogger, empty);
                    campaigns.CacheErrorConsumer cacheErrorConsumer = campaigns.CacheErrorConsumer.INSTANCE;
                    // Any cache error is turned into an empty result here, so the switchIfEmpty
                    // below falls through to a service fetch instead of failing.
                    reactive.Maybe campaignsFromCache = new operators.PeekMaybe<>(loggedHits, empty, cacheErrorConsumer)
                            .onErrorResumeNext(operators.EmptyFallback.INSTANCE);
                    campaigns.CampaignCacheWriter cacheWriter = new campaigns.CampaignCacheWriter(manager, 0);
                    billing3.ManagerCallback managerCallback = new billing3.ManagerCallback(manager, 8);
                    analytics.TriggerFunction triggerFunction = new analytics.TriggerFunction(manager, trigger, 2);
                    campaigns.CampaignSelector selector = new campaigns.CampaignSelector(manager, trigger, managerCallback, triggerFunction);
                    reactive.Maybe allImpressions = manager.impressionStore.getAllImpressions();
                    campaigns.ImpressionsErrorConsumer impressionsError = campaigns.ImpressionsErrorConsumer.INSTANCE;
                    // Impressions never fail or come up empty downstream: both cases become the
                    // default empty list, so the fetch always gets a list to send.
                    reactive.Maybe impressions = new operators.PeekMaybe<>(allImpressions, empty, impressionsError)
                            .defaultIfEmpty(protos.ImpressionList.getDefaultInstance())
                            .onErrorResumeNext(reactive.Maybe.just(protos.ImpressionList.getDefaultInstance()));
                    Task<String> idTask = manager.installations.getId();
                    taskutil.TaskSource idSource = new taskutil.TaskSource(idTask, 4);
                    operators.DeferredMaybe idMaybe = new operators.DeferredMaybe<>(idSource);
                    Task tokenTask = manager.installations.getToken();
                    taskutil.TaskSource tokenSource = new taskutil.TaskSource(tokenTask, 4);
                    operators.DeferredMaybe tokenMaybe = new operators.DeferredMaybe<>(tokenSource);
                    functionutils.Functions.PairCombiner combiner = new functionutils.Functions.PairCombiner<>();
                    reactive.MaybeSource[] idSources = {idMaybe, tokenMaybe};
                    // Zip emits only when both the installation id and the token produce a value;
                    // if either is empty, the pair is empty too.
                    operators.ZipMaybe zipped = new operators.ZipMaybe<>(idSources, combiner);
                    reactive.Scheduler scheduler = manager.schedulerProvider.io;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // Both installation tasks are subscribed on the io scheduler, not on the
                    // caller's thread.
                    operators.SubscribeOnMaybe installationIds = new operators.SubscribeOnMaybe<>(zipped, scheduler);
                    eventstore.ServiceFetchFunction fetch = new eventstore.ServiceFetchFunction(manager, installationIds, 2);
                    campaigns.DeviceState deviceState = manager.deviceState;
                    reactive.Flowable result;
                    // A fresh install only forces a fetch on foreground; otherwise test devices always do.
                    if (deviceState.freshInstall ? trigger.equals("ON_FOREGROUND") : deviceState.testDevice) {
                        logging.Logging.info(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                                Boolean.valueOf(manager.deviceState.testDevice), Boolean.valueOf(manager.deviceState.freshInstall)));
                        // The forced path never reads the cache and does not pass the fetched
                        // response through the cache writer.
                        operators.FlatMapMaybe fetched = new operators.FlatMapMaybe<>(impressions, fetch);
                        operators.FlatMapMaybe selected = new operators.FlatMapMaybe<>(fetched, selector);
                        // A fusable source converts straight to a Flowable; anything else is
                        // wrapped.
                        result = (Object) selected instanceof fusion.FuseToFlowable
                                ? ((fusion.FuseToFlowable) (Object) selected).fuseToFlowable()
                                : new operators.MaybeToFlowable<>(selected);
                    } else {
                        logging.Logging.debug("Attempting to fetch campaigns using cache");
                        operators.FlatMapMaybe fetched = new operators.FlatMapMaybe<>(impressions, fetch);
                        // Only a service response passes through the cache writer, so campaigns
                        // that came from the cache are not written back.
                        reactive.Maybe available = campaignsFromCache.switchIfEmpty(new operators.PeekMaybe<>(fetched, cacheWriter, empty));
                        operators.FlatMapMaybe selected = new operators.FlatMapMaybe<>(available, selector);
                        result = (Object) selected instanceof fusion.FuseToFlowable
                                ? ((fusion.FuseToFlowable) (Object) selected).fuseToFlowable()
                                : new operators.MaybeToFlowable<>(selected);
                    }
                    return result;
                }
        }
    }

    @Override
    public final void onChanged(Object o) {
        // Type 2 owns a BillingFragment, type 3 a HomeFragment, and every other type a
        // ShareAudioFragment.
        switch (type) {
            case 2:
                {
                    BillingFragment fragment = (BillingFragment) owner;
                    model.Plan plan = fragment.getBillingViewModel().selectedPlan.getValue();
                    // A weekly trial plan shows the free-trial dialog; any other plan, or no
                    // selected plan, goes to onboarding instead.
                    if (plan != null && plan.type == model.PlanType.WEEKLY_TRIAL) {
                        BillingDeepLinkHandler handler = new BillingDeepLinkHandler(fragment);
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        String name = FreeTrialDialog.class.getName();
                        // The tag lookup keeps a second dialog from stacking if the observer fires
                        // again while one is showing.
                        if (parentFragmentManager.findFragmentByTag(name) == null) {
                            FreeTrialDialog dialog = new FreeTrialDialog();
                            dialog.listener = handler;
                            AppUtilsKt.showDialog(parentFragmentManager, dialog, name);
                        }
                    } else {
                        navigation.NavController navController = AppUtils.findNavController(fragment);
                        if (!navhelpers.NavUtils.isNavigationBlocked(navController,
                                R.id.action_billingFragment_to_onBoardingFragment)) {
                            navController.navigate(R.id.action_billingFragment_to_onBoardingFragment, null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    HomeFragment fragment = (HomeFragment) owner;
                    SubscriptionState state = (SubscriptionState) o;
                    AdsListBindingBase binding = fragment.getBinding();
                    FrameLayout present = binding.present;
                    SubscriptionState normal = SubscriptionState.NORMAL;
                    // Every state other than NORMAL passes true for the present and ads groups;
                    // the download-more group gets true only for PREMIUM.
                    com.facebook.appevents.k_2.d(present, state != normal);
                    AdsListBindingBase adsBinding = fragment.getBinding();
                    RelativeLayout adsGroup = adsBinding.adsGroup;
                    com.facebook.appevents.k_2.d(adsGroup, state != normal);
                    AdsListBindingBase downloadBinding = fragment.getBinding();
                    RelativeLayout downloadMoreGroup = downloadBinding.downloadMoreGroup;
                    com.facebook.appevents.k_2.d(downloadMoreGroup, state == SubscriptionState.PREMIUM);
                    return;
                }
            default:
                {
                    ShareAudioFragment fragment = (ShareAudioFragment) owner;
                    Long duration = (Long) o;
                    AudioItemBinding binding = fragment.binding;
                    // The narrowing cast wraps durations above Integer.MAX_VALUE, and a null value
                    // fails on unboxing.
                    binding.progressView.setMax((int) duration.longValue());
                    return;
                }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        nativead.NativeAdRequest request = (nativead.NativeAdRequest) owner;
        request.nativeAd = nativeAd;
        // The ad is stored before the callback runs so that the callback can read it from the
        // request.
        request.loadResult = request.callback.onSuccess(request);
    }

    @Override
    public final Object then(Task task) {
        remoteconfig.RemoteConfig config = (remoteconfig.RemoteConfig) owner;
        boolean activated;
        if (task.isSuccessful()) {
            configstore.ConfigCache fetchedCache = config.fetchedConfigs;
            synchronized (fetchedCache) {
                // After a successful activation the fetched configs are cleared: the cached task
                // becomes a completed null result and the backing file is deleted, each under its
                // own object's lock.
                fetchedCache.cachedTask = Tasks.forResult(null);
            }
            configstore.ConfigStorage storage = fetchedCache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((configstore.ConfigContainer) task.getResult()).abtExperiments;
                if (config.abTesting != null) {
                    try {
                        // Parse and update failures are only logged and do not change the true
                        // result.
                        List<Map<String, String>> list = remoteconfig.RemoteConfig.toExperimentMaps(experiments);
                        config.abTesting.replaceAllExperiments(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (abt.ExperimentUpdateException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    public DispatchingCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        ((analytics.DrmListener) o).onDrmSessionReleased();
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) owner).a((com.applovin.exoplayer2.i.k_2) buffer);
    }
}
