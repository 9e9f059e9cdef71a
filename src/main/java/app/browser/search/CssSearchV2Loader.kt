package app.browser.search

import app.ui.readAssetText
import com.example.tiktok.ui.browser.search.TikTokDesktopWebView

/**
 * Reads search_v2.css (the fixes for the newer search page) from assets.
 */
class CssSearchV2Loader(val webView: TikTokDesktopWebView) : () -> String {
    override fun invoke(): String = webView.context.readAssetText("search_v2.css")
}
