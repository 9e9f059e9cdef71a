package p8;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import player.PlayerState;

/**
 * Passes a player state the page reported (YoutubeWebView.sendEvent) to the listener on the main
 * thread; PLAY also counts as the video's start and ENDED as its end.
 */
public final class PlayerEventRunnable implements Runnable {
    public final YoutubeWebView webView;
    public final PlayerState state;
    public final int kind;

    public PlayerEventRunnable(YoutubeWebView webView, PlayerState state, int kind) {
        this.webView = webView;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (webView.playerListener == null) {
            return;
        }
        webView.playerListener.onPlayerStateChanged(state);
        if (state == PlayerState.PLAY) {
            webView.playerListener.onVideoStart();
        } else if (state == PlayerState.ENDED) {
            webView.playerListener.onVideoEnd();
        }
    }
}
