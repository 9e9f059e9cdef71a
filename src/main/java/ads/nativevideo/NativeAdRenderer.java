/*
 * Ad callback that can also be asked to render.
 */
package ads.nativevideo;

import fenreria.core.AdCallback;

public interface NativeAdRenderer extends AdCallback {
    void render();
}
