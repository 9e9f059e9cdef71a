/*
 * Runnable that, when run, calls the loaded page's mute() function by loading a javascript: URL
 * into the stored web view.
 */
package yj;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

/**
 * Mutes the player (YoutubeWebView.mutePlayer) through the control script's mute().
 */
public final class PlayRunnable implements Runnable {
    public final YoutubeWebView webView;
    public final int kind;

    public PlayRunnable(YoutubeWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:mute()");
    }
}
