package app.rewarded;

import errors.CodedError;
import failures.AdFailure;

/**
 * 自定义错误类
 */

public final class AdError2 extends CodedError {

    /**
     * The constants use codes 5001–5003 and 5010–5011, so a new constant that repeats one of these
     * codes cannot be told apart by code alone.
     */
    public static final AdError2 AD_TIMEOUT = new AdError2(5001, "Ad timeout");

    public static final AdError2 AD_INVALID = new AdError2(5002, "Ad invalid");

    public static final AdError2 NOT_FILL = new AdError2(5003, "Not fill");

    public static final AdError2 SDK_NOT_INITIALIZED = new AdError2(5010, "sdk is not initialize finished");

    public static final AdError2 INVALID_UNIT_ID = new AdError2(5011, "Invalid UnitId");

    public AdError2(int code, String message) {
        super(code, message);
    }

    /**
     * Copies code and message from the failure unchanged; error must be non-null.
     */
    public AdError2(AdFailure error) {
        super(error.getErrorCode(), error.getErrorMessage());
    }
}
