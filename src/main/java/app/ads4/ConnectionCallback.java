/*
 * Receives the custom tabs client when a service connects, and its closure.
 */
package app.ads4;

public interface ConnectionCallback {
    public abstract void onClosed();

    public abstract void onConnected(androidx.browser.customtabs.CustomTabsClient client);
}
