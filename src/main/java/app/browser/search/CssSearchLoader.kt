package app.browser.search

import app.ui.readAssetText
import com.example.tiktok.ui.browser.search.TikTokDesktopWebView

/**
 * Reads search.css (the search page's layout fixes) from assets.
 */
class CssSearchLoader(val webView: TikTokDesktopWebView) : () -> String {
    override fun invoke(): String = webView.context.readAssetText("search.css")
}
