/*
 * A WebView for search pages that, when built, calls addJsInterface with the name TiktokSearch and
 * installs a SearchWebViewClient given this view. It lazily builds two CSS strings and one JS
 * string from loader objects. It forwards results to a single SearchListener that is set through
 * setListener.
 */
package com.example.tiktok.ui.browser.search

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.browser.search.CssSearchLoader
import app.browser.search.CssSearchV2Loader
import app.browser.search.SearchJsLoader
import app.browser.search.SearchWebViewClient
import app.ui.addJsInterface

class TikTokDesktopWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {

    internal val cssSearch by lazy(CssSearchLoader(this))
    internal val cssSearchV2 by lazy(CssSearchV2Loader(this))
    internal val searchJs by lazy(SearchJsLoader(context))

    var err: Boolean = false

    interface SearchListener {
        fun onLoadStarted()
        fun onLoadError()
        fun onUrl(url: String)
        fun onProgress(param: Boolean)
        fun onValidUser(valid: Boolean)
    }

    var searchListener: SearchListener? = null
        private set

    init {
        addJsInterface("TiktokSearch")
        webViewClient = SearchWebViewClient(this)
    }

    /**
     * Android calls this from page JavaScript on a background thread rather than the main thread.
     * It only relays the flag, and the flag is dropped while no listener is set.
     */
    @JavascriptInterface
    fun checkValidUser(valid: Boolean) {
        searchListener?.onValidUser(valid)
    }

    fun setListener(event: SearchListener) {
        searchListener = event
    }
}
