package events;

import kotlin.jvm.internal.Ref;

/**
 * Carries the flag a rewarded ad sets when the user earned the reward; the screen reads it when
 * the ad closes.
 */
public final class PaidEventAdapter {
    public final Ref.BooleanRef lambdas;

    public PaidEventAdapter(Ref.BooleanRef lambdas) {
        this.lambdas = lambdas;
    }
}
