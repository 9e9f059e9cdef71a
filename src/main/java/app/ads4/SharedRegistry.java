/*
 * Holds one lazily created, process-wide HashMap; the volatile instance and double-checked lock
 * create a single registry that every thread sees fully built.
 */
package app.ads4;

import java.util.HashMap;

public final class SharedRegistry {
    public HashMap map = new HashMap();
    public static volatile SharedRegistry instance;
    public static final Object lock = new Object();

    public static SharedRegistry getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SharedRegistry();
                }
            }
        }
        return instance;
    }
}
