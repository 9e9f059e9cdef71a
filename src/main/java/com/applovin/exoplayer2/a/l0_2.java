/*
 * Keeps two captured objects and a selector and fills three roles. invoke sends selector 0 to
 * a_2.d0 and any other value to a_2.u. test is the expiry filter that o0_2 builds with selector 3.
 * a handles the result of a purchase query: it logs each purchase on success, marks the view state
 * as an error otherwise, and publishes the list, or null after a failure, to the holder chosen by
 * product type.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import billing.QueryResult;

import collections.CollectionUtils;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;

import ads.rewarded.callback.BillingDataSource;
import data.ViewState;

import format.PurchaseFormatter;

import functions.Predicate;

import java.util.List;

import messaging.LimitCounter;
import messaging.RateLimitClient;
import messaging.StoredLimits;

import model.LimitRule;

import runtime.Intrinsics;

public final class l0_2 implements p_2.a_2, Predicate {

    public final int c;

    public final Object d;
    public final Object e;

    public l0_2(Object viewModel, Object productType, int type) {
        this.c = type;

        this.d = viewModel;
        this.e = productType;
    }

    @Override
    public final void invoke(Object billingClientWrapper) {
        switch (c) {
            case 0:
                a_2.d0((
                                b_2.a_2) d,
                        (com.applovin.exoplayer2.g.a_2) e,
                        (b_2) billingClientWrapper);
                return;
            default:
                a_2.u((
                                b_2.a_2) d,
                        (an_2.a_2) e,
                        (b_2) billingClientWrapper);
                return;
        }
    }

    @Override
    public final boolean test(Object o) {
        RateLimitClient client = (RateLimitClient) d;

        LimitRule rule = (LimitRule) e;

        LimitCounter counter = (LimitCounter) o;

        StoredLimits emptyLimits = RateLimitClient.EMPTY_LIMITS;

        // True means the counter's limit has not expired, so the filter in o0_2 lets it through;
        // false drops it, and a fresh counter takes its place.
        return !client.isLimitExpired(counter, rule);
    }

    public final void a(QueryResult billingResult, List purchaseList) {
        BillingDataSource billingDataSource = (BillingDataSource) d;

        String sku = (String) e;

        Intrinsics.checkNotNullParameter(billingDataSource, "this$0");
        Intrinsics.checkNotNullParameter(sku, "$productType");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");

        // Only response code 0 counts as success; every other code takes the error path.
        if (billingResult.responseCode == 0) {

            // index starts at 0 and appears in each log line: the first purchase logs
            // "queryPurchases index 0: ...".
            int index = 0;
            for (Object item : purchaseList) {

                int nextIndex =
                        index + 1;

                // index can only become negative after int overflow, which would take more than
                // Integer.MAX_VALUE items; in that case the helper throws.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                Purchase purchase =
                        (Purchase) item;

                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");

                Log.d(
                        "DemoUser",
                        "queryPurchases index " + index + ": " + PurchaseFormatter.describe(purchase)
                                + " --  productType:" + sku);

                index =
                        nextIndex;
            }

        } else {
            billingDataSource.viewState.setValue(ViewState.Error);
            // Clearing the list means a failed query publishes null rather than a partial list.
            purchaseList = null;
        }

        // Only the exact string "subs" goes to subsPurchases; any other product type goes to
        // inAppPurchases.
        if (Intrinsics.areEqual(sku, "subs")) {
            billingDataSource.subsPurchases.setValue(purchaseList);
        } else {
            billingDataSource.inAppPurchases.setValue(purchaseList);
        }
    }
}
