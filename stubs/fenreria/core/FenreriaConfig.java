/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1; this piece is not in the tree):
 * FenreriaConfig, the publisher's keys handed to the SDK's init. */
package fenreria.core;

public final class FenreriaConfig {
    public String appKey;
    public String appSecret;
}
