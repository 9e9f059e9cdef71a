/*
 * Generic result callback: onResult delivers a value and onComplete signals the end.
 */
package app.ads4;

public interface Callback<T> {
    void onResult(T result);
    void onComplete();
}
