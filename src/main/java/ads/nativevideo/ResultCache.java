/*
 * Holds a map of entries that can be cleared, with mode fixed to "normal".
 */
package ads.nativevideo;

import java.util.HashMap;

public final class ResultCache {
    public final HashMap entries = new HashMap<>();
    public final String mode;

    public final void clearEntries() {
        entries.clear();
    }

    public ResultCache() {
        this.mode = "normal";
    }
}
