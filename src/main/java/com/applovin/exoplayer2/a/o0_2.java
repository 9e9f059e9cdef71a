/*
 * Keeps two captured objects for three callbacks. invoke forwards them to a_2.v. onComplete
 * settles a TaskCompletionSource with either the exception or the captured outcome. apply builds a
 * reactive chain for one rate-limit rule: it takes the stored counter or a new one, swaps in a
 * fresh counter if the first has expired, maps the counter together with the limits and the rule,
 * and hands the result to a completable step.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import core.CompletionCallback;

import ads.rewarded.callback.RewardedCallbackWrapper;

import functions.Function;

import java.util.Objects;

import messaging.RateLimitClient;
import messaging.StoredLimits;

import model.LimitRule;

import operators.FilterOperator;
import operators.FlatMapCompletableOperator;
import operators.MapOperator;
import operators.SwitchIfEmptyOperator;

import reactive.Single;

import results.Outcome;

import support.SwitchCallback;

public final class o0_2 implements p_2.a_2,
        CompletionCallback,
        Function {

    public final Object c;
    public final Object d;

    public o0_2(Object completionSource, Object result) {
        this.c = completionSource;
        this.d = result;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        a_2.v(
                (b_2.a_2) c,
                (o_2) d,
                (b_2) billingClientWrapper);
    }


    @Override
    public final void onComplete(Exception exception) {
        TaskCompletionSource completionSource = (TaskCompletionSource) c;
        Outcome outcome = (Outcome) d;

        // The trySet calls settle the task only if it is still pending, so a second completion is
        // ignored instead of throwing.
        if (exception != null) {
            completionSource.trySetException(exception);
        } else {
            completionSource.trySetResult(outcome);
        }
    }

    @Override
    public final Object apply(Object o) {
        RateLimitClient client = (RateLimitClient) c;

        LimitRule rule = (LimitRule) d;

        StoredLimits limits = (StoredLimits) o;

        StoredLimits emptyLimits = RateLimitClient.EMPTY_LIMITS;

        Objects.requireNonNull(client);

        // A rule with no stored counter gets a new counter from client.newCounter() as the
        // default, before the expiry check runs.
        Single storedCounter = Single.just(limits.getLimitOrDefault(rule.limiterKey(), client.newCounter()));

        // Keeps the stored counter only while it has not expired
        l0_2 notExpired = new l0_2(client, rule, 3);

        // When the expiry filter lets nothing through, SwitchIfEmptyOperator falls back to
        // freshCounter.
        FilterOperator filtered = new FilterOperator<>(storedCounter, notExpired);

        // newCounter is called a second time here, so the fallback counter comes from a separate
        // call than the default above.
        Single freshCounter = Single.just(client.newCounter());

        SwitchIfEmptyOperator counterOrFresh = new SwitchIfEmptyOperator<>(filtered, freshCounter);

        // The mapper captures the same limits and rule that were used to look up the counter.
        RewardedCallbackWrapper mapper = new RewardedCallbackWrapper(limits, rule);

        MapOperator mapped = new MapOperator<>(counterOrFresh, mapper);

        SwitchCallback callback = new SwitchCallback(client, 4);

        return new FlatMapCompletableOperator<>(mapped, callback);
    }
}
