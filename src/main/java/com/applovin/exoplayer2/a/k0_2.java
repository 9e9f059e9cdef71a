/*
 * Pairs a target with a value for two callbacks: invoke casts them and passes them, with its
 * argument, to a_2.T, while run stores the captured campaign response in the cache as a Source of
 * that response.
 */
package com.applovin.exoplayer2.a;

import campaigns.CampaignResponse;

import com.applovin.exoplayer2.l.p_2;

import functions.Action;

import java.util.Objects;

import messaging.CampaignCache;

import reactive.Source;

public final class k0_2 implements p_2.a_2, Action {

    public final Object c;
    public final Object d;

    public k0_2(Object target, Object value) {
        this.c = target;
        this.d = value;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        a_2.T(
                (b_2.a_2) c,
                (Exception) d,
                (b_2) billingClientWrapper);
    }

    @Override
    public final void run() {
        CampaignCache cache = (CampaignCache) c;
        CampaignResponse response = (CampaignResponse) d;

        CampaignResponse empty = CampaignCache.EMPTY;

        Objects.requireNonNull(cache);

        // The assignment replaces whatever the cache held before, with no merging.
        cache.cached = Source.of(response);
    }
}
