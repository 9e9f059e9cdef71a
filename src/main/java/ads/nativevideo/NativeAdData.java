/*
 * Mutable holder for a native ad's headline, text, load time and expired flag.
 */
package ads.nativevideo;

public final class NativeAdData {
    public boolean expired;
    public String headline;
    public long loadTime;
    public String text;
}
