/*
 * Immutable ad error holding a numeric code and a message, with two shared constants: 5001 for a
 * timeout and 5011 for an invalid unit ID. NativeAdLoader reports INVALID_UNIT_ID through
 * notifyError and logs it through toString.
 */
package ads.nativevideo;

import fenreria.core.AdError;

public final class AdError2 implements AdError {
    public static final AdError2 AD_TIMEOUT = new AdError2(5001, "Ad timeout");
    public static final AdError2 INVALID_UNIT_ID = new AdError2(5011, "Invalid UnitId");
    public final int code;
    public final String message;

    public AdError2(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public final String getErrorMessage() {
        return this.message;
    }

    @Override
    public final int getErrorCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.a_2.a("code: ");
        // The code is appended before the message, so a log line reads "loadAd fail: " followed by
        // the code and then the message.
        sb.append(this.code);
        sb.append(", message: ");
        sb.append(this.message);
        return sb.toString();
    }
}
