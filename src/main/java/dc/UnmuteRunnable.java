/*
 * Runs the loaded page's unMute() function in the given YoutubeWebView through a javascript: URL.
 */
package dc;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

/**
 * Unmutes the player (YoutubeWebView.unmutePlayer) through the control script's unMute().
 */
public final class UnmuteRunnable implements Runnable {
    public final YoutubeWebView webView;
    public final int kind;

    public UnmuteRunnable(YoutubeWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A javascript: URL runs its script in the current page instead of navigating away, so the
        // page must define unMute.
        webView.loadUrl("javascript:unMute()");
    }
}
