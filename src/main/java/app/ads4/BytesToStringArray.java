/*
 * Turns downloaded bytes into an Observable of URL strings found by
 * ResourceLoader.extractResourceUrls with the stored key; the only constructor leaves filters
 * null.
 */
package app.ads4;

import java.util.Set;

public final class BytesToStringArray implements io.reactivex.functions.Function {
    public final String key;
    public final String[] filters;

    public BytesToStringArray(String key) {
        this.key = key;
        this.filters = null;
    }

    @Override
    public final Object apply(Object o) {
        byte[] bytes = (byte[]) o;
        Set<String> set = ResourceLoader.extractResourceUrls(key, bytes, filters);
        set.toString();
        Thread.currentThread().getName();
        return io.reactivex.Observable.fromArray(set.toArray(new String[0]));
    }
}
