/*
 * Splits a semicolon-separated config string into an AdConfig that holds an ad unit id and a
 * placement id. Each malformed input is reported through the callback, and the method then returns
 * null.
 */
package ad.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import callbacks.AdLoadCallback;

import errors.AdError2;

import model.AdConfig;

import tracking.EventTracker;

public final class AdConfigParser {

    @Nullable
    public static AdConfig parseAdConfig(String value, AdLoadCallback adLoadCallback) {
        if (TextUtils.isEmpty(value)) {
            EventTracker.reportError("The Ad Config not found.", adLoadCallback);
            return null;
        }
        String[] parts = value.split(";");
        // Exactly one semicolon is needed: "a;b" gives two parts, while "a;b;c" gives three and is
        // rejected. With "a;", split drops the trailing empty part, leaves one part and is
        // rejected here; ";b" passes here and fails the emptiness check below.
        if (parts.length != 2) {
            adLoadCallback.onError(new AdError2("The Ad Config ( " + value + ") not have adUnitId and placementId."));
            return null;
        } else {
            String adUnitId = parts[0];
            String placementId = parts[1];
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(adUnitId)) {
                adLoadCallback.onError(new AdError2("The adUnitId (" + adUnitId + ") and placementId (" + placementId + ") is not validate."));
                return null;
            }
            return new AdConfig(adUnitId, placementId);
        }
    }
}
