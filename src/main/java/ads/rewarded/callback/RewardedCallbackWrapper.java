/*
 * Holds two untyped values and reuses them across unrelated callbacks. Three methods cast first
 * and second to their own types. One loads a rewarded ad once the SDK is ready, one increments a
 * rate-limit counter inside a limits map, and one sets premium from a billing result. invoke
 * ignores both fields and forwards a DRM event. Which method is valid depends on what the
 * constructor received, and a mismatched pair throws ClassCastException.
 */
package ads.rewarded.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import adconfig.RewardedConfig;
import appinit.SdkInitializer;
import applovin.RewardedAdAdapter;
import billing.BillingResponse;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import limits.RateLimit;
import mediaanalytics.DrmListener;
import mediation.AdLoadCallback;
import mediautil.ListenerRegistry;
import messaging.CounterProto;
import messaging.LimitsProto;
import messaging.RateLimiterClient;
import protolite.MapField;
import protolite.ProtoMessage;
import rxfunctions.Function;
import tracking.EventTracker;

import java.util.Objects;

public final class RewardedCallbackWrapper implements ListenerRegistry.EventCallback, Function, SdkInitializer.InitListener {

    @Override
    public final void onSdkReady(final AppLovinSdk appLovinSdk) {
        RewardedConfig config = (RewardedConfig) this.first;
        AdLoadCallback adCallback = (AdLoadCallback) this.second;
        final RewardedAdAdapter rewardedAdAdapter = new RewardedAdAdapter(appLovinSdk, config, adCallback);

        String adUnitId = (String) config.adUnitId;
        // A null or empty ad unit id, or a context that is not an Activity, stops the load. The
        // failure goes to adCallback before any ad object is requested.
        if (TextUtils.isEmpty(adUnitId)) {
            EventTracker.reportLoadFailure("Failed to request ad. adUnitId is null or empty.",
                    adCallback);
            return;
        }

        Context context = (Context) config.context;
        // MaxRewardedAd.getInstance needs an Activity, so an application or service context is
        // rejected here.
        if (!(context instanceof Activity)) {
            EventTracker.reportLoadFailure("AppLovin RewardedAd requires an Activity context to request ad.",
                    adCallback);
            return;
        }

        // Create rewarded ad instance and set listener.
        rewardedAdAdapter.rewardedAd = MaxRewardedAd.getInstance(adUnitId, appLovinSdk, (Activity) context);
        // The adapter, built with adCallback, both holds the ad and receives its load events.
        rewardedAdAdapter.rewardedAd.setListener(rewardedAdAdapter);

        // Load ad.
        rewardedAdAdapter.rewardedAd.loadAd();
    }

    @Override
    public final Object apply(Object o) {
        // first is the current limits map, second is the limit whose key gets bumped, and o is the
        // current counter for that key.
        LimitsProto limits = (LimitsProto) this.first;
        RateLimit rateLimit = (RateLimit) this.second;
        CounterProto counter = (CounterProto) o;
        LimitsProto emptyLimits = RateLimiterClient.EMPTY_LIMITS;
        // Copy the counter with its value increased by one
        ProtoMessage.Builder counterBuilder = CounterProto.newBuilder(counter);
        counterBuilder.ensureMutable();
        CounterProto.clearValue((CounterProto) counterBuilder.instance);
        // A counter at 4 becomes 5. The builder makes a new message rather than changing the
        // counter passed in.
        long value = counter.getValue() + 1L;
        counterBuilder.ensureMutable();
        CounterProto.setValue((CounterProto) counterBuilder.instance, value);
        CounterProto incremented = (CounterProto) counterBuilder.build();
        // Store the new counter under the limit's key
        ProtoMessage.Builder limitsBuilder = LimitsProto.newBuilder(limits);
        String key = rateLimit.getKey();
        Objects.requireNonNull(key);
        limitsBuilder.ensureMutable();
        ((MapField) LimitsProto.mutableLimits((LimitsProto) limitsBuilder.instance)).put(key, incremented);
        // The result is a newly built message, so callers must use the returned limits.
        return (LimitsProto) limitsBuilder.build();
    }

    public final void onBillingResult(BillingResponse billingResult) {
        Purchase purchase = (Purchase) this.first;
        BillingDataSource source = (BillingDataSource) this.second;
        // isPremium is set only when the response code is 0, OK in the Play Billing library, and
        // purchase.b() is 1. Otherwise it keeps its current value.
        if (billingResult.responseCode == 0 && purchase.b() == 1) {
            source.isPremium.setValue(Boolean.TRUE);
        }
    }
    public final Object first;
    public final Object second;
    public RewardedCallbackWrapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public final void invoke(Object obj) {
        ((DrmListener) obj).onDrmEvent();
    }

}
