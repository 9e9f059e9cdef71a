package sl;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

/**
 * Tells the player's listener, on the main thread, that the page muted or unmuted the video.
 */
public final class MuteRunnable implements Runnable {
    public final YoutubeWebView webView;
    public final boolean muted;

    public MuteRunnable(YoutubeWebView webView, boolean muted) {
        this.webView = webView;
        this.muted = muted;
    }

    @Override
    public void run() {
        if (webView.playerListener != null) {
            webView.playerListener.onMuteChanged(muted);
        }
    }
}
