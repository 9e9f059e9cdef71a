/*
 * Replaces each char above 0x7F with '?', so "café" becomes "caf?".
 */
package app.ads4;

public final class AsciiUtil {
    public static String sanitizeAscii(String raw) {
        return raw.replaceAll("[^\\x00-\\x7F]", "?");
    }
}
