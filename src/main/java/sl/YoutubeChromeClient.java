package sl;

import android.webkit.WebChromeClient;

/**
 * The YouTube player's chrome client: the default behaviour (it lets the embed page run its
 * script dialogs and progress like a browser).
 */
public final class YoutubeChromeClient extends WebChromeClient {
}
