package time2;

import time.ProviderException;

/**
 * Exception for text that cannot be parsed to a Period; the message is the same fixed text
 * whatever the input.
 */
public final class PeriodParseException extends ProviderException {
    public PeriodParseException(CharSequence text) {
        super("Text cannot be parsed to a Period");
        text.toString();
    }
}
