/*
 * Delivers either a typed success response or an error type with two text strings.
 */
package app.ads4;

public interface Callback2<T> {

    void onSuccess(T response);

    void onError(int type, String tip, String extra);
}
