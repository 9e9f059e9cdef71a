package sl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

/**
 * Once the embed page has loaded, runs the player control script (YoutubeWebView.hiddenJs) in it
 * and tells the listener the video is ready. The blank page clearPage loads is left alone.
 */
public final class YoutubeWebViewClient extends WebViewClient {
    public final YoutubeWebView player;

    public YoutubeWebViewClient(YoutubeWebView player) {
        this.player = player;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url == null || url.startsWith("about:")) {
            return;
        }
        view.evaluateJavascript(player.hiddenJs, null);
        if (player.playerListener != null) {
            player.playerListener.onVideoReady();
        }
    }
}
