/*
 * Implements Clock with wall-clock time in milliseconds since the Unix epoch.
 */
package time3;

public final class SystemClock2 implements Clock {
    @Override
    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
