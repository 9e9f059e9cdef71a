/*
 * Immutable code and message pair implementing AdError. For example, toString on INVALID_UNIT_ID
 * yields "code: 5011, message: Invalid UnitId".
 */
package interactive;

import fenreria.core.AdError;

public final class AdError2 implements AdError {
    /**
     * Shared instance that InteractiveAdView logs when a unit id fails the widget-id check.
     */
    public static final AdError2 INVALID_UNIT_ID = new AdError2(5011, "Invalid UnitId");

    public final String message;
    public final int code;

    public AdError2(int code, String str) {
        this.code = code;
        this.message = str;
    }

    @Override
    public final int getErrorCode() {
        return this.code;
    }

    @Override
    public final String getErrorMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        return new StringBuilder("code: ").append(this.code).append(", message: ").append(this.message).toString();
    }
}
