/*
 * Ad failures as a code and message: fixed shared instances for a timeout, an invalid ad, no fill,
 * an unready SDK and a bad unit id, or a copy of a fenreria.core error's own code and message.
 */
package app.rewarded;

import errors.CodedError;

/**
 * 自定义错误类
 */

public final class AdError extends CodedError {

    public static final AdError AD_TIMEOUT = new AdError(5001, "Ad timeout");

    public static final AdError AD_INVALID = new AdError(5002, "Ad invalid");

    public static final AdError NOT_FILL = new AdError(5003, "Not fill");

    public static final AdError SDK_NOT_INITIALIZED = new AdError(5010, "sdk is not initialize finished");

    public static final AdError INVALID_UNIT_ID = new AdError(5011, "Invalid UnitId");

    public AdError(int code, String message) {
        super(code, message);
    }

    public AdError(fenreria.core.AdError error) {
        super(error.getErrorCode(), error.getErrorMessage());
    }
}
