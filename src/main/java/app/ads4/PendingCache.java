/*
 * Text appended to buffer becomes a stored entry on flushBuffer. markUploading moves an entry to
 * pending, resume moves it back, and remove deletes it only from stored. read sees only pending
 * entries, so a key must be marked uploading before it can be read.
 */
package app.ads4;

import java.util.Hashtable;

/**
 * In-memory entries that move between the stored table and the pending table.
 */
public final class PendingCache implements StatsManager.LogStore {
    public StringBuffer buffer = new StringBuffer();

    public Hashtable<String, String> stored = new Hashtable<String, String>();

    public Hashtable<String, String> pending = new Hashtable<String, String>();

    @Override
    public final boolean resume(String key) {
        String text = pending.remove(key);
        if (text != null) {
            stored.put(key, text);
            return true;
        }
        return false;
    }

    @Override
    public final boolean remove(String key) {
        boolean result;
        String text;
        text = stored.remove(key);
        if (text != null) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    // Moves the buffered text into a stored entry keyed by time and length.
    public final boolean flushBuffer() {
        if (buffer.length() <= 0) {
            return false;
        }
        String text = buffer.toString();
        buffer.delete(0, buffer.length());
        // Example: flushing abc gives key T:3, where T is the current time in milliseconds; two
        // equal-length flushes in the same millisecond share a key, and the later replaces the
        // earlier.
        String key = System.currentTimeMillis() + ":" + text.length();
        stored.put(key, text);
        return true;
    }

    @Override
    public final boolean markUploading(String key) {
        String text = stored.remove(key);
        if (text != null) {
            pending.put(key, text);
            return true;
        }
        return false;
    }

    @Override
    public final String read(String key) {
        return pending.get(key);
    }
}
