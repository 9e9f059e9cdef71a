/*
 * Signals zone rules failures, such as a zone ID that is already registered, with or without a
 * cause.
 */
package app.timezone;

import time.ProviderException;

public final class ZoneRulesException extends ProviderException {

    public ZoneRulesException(String s) {
        super(s);
    }

    public ZoneRulesException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
