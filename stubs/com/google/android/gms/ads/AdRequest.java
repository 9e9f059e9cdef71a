/* Stand-in for Google Mobile Ads (AdMob): AdRequest (carries nothing; the stand-in ads need no targeting). */
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code the SDK gives when a unit has no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
