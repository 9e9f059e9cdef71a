package time3;

/**
 * A source of the current time in milliseconds.
 */
public interface Clock {
    long currentMillis();
}
