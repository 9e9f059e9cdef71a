/* Stand-in for the Fenreria ad SDK (com.fenreria.sdk 0.20.1, not in the tree; its decompiled
 * internals under src/main/java/fenreria/core do not build): SdkConfig, the publisher's keys. */
package sdk;

public final class SdkConfig {
    public String appKey;
    public String appSecret;
}
