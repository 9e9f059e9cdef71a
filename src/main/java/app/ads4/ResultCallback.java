/*
 * A single-method callback that reports that an operation has completed.
 */
package app.ads4;

public interface ResultCallback {
    void onComplete();
}
