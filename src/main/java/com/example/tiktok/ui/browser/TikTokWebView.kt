/*
 * Configures a WebView with JavaScript and DOM storage enabled, a fixed mobile browser user agent,
 * a wide viewport, forced dark mode that follows the system night setting, and a
 * HiddenScriptWebViewClient. The view registers itself as the JavaScript object TikTokVideo, so
 * page scripts can call sendUrlVideo, which hands the URL to an AppOpenPostTask on the UI thread.
 * onPause and onResume switch the client's script injection off and on.
 */
package com.example.tiktok.ui.browser

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.browser2.HiddenScriptWebViewClient
import app.browser2.WebViewCallbackAdapter
import common.AppOpenPostTask
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

internal class TikTokWebView : WebView {


    /**
     * Kept as a field so onPause and onResume can toggle injection; the only constructor assigns
     * it, so it is set before either runs.
     */
    private lateinit var webViewClient: HiddenScriptWebViewClient

    var listener: WebViewListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/98.0.4758.109 Mobile Safari/537.36"
        webChromeClient = WebChromeClient()
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true

        // Lets page scripts call sendUrlVideo
        addJavascriptInterface(this, "TikTokVideo")

        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true

        // Remote content debugging follows the app's debuggable flag, so only debuggable builds
        // enable it.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // Injecting DarkMode; mode values: 0 = off, 1 = auto, 2 = on
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Night-mode values other than YES, NO and UNDEFINED fall back to 1, the same as
            // UNDEFINED.
            val mode = when (nightModeFlags) {
                Configuration.UI_MODE_NIGHT_YES -> 2

                Configuration.UI_MODE_NIGHT_NO -> 0

                Configuration.UI_MODE_NIGHT_UNDEFINED -> 1

                else -> 1
            }
            WebSettingsCompat.setForceDark(settings, mode)
        }

        webViewClient = HiddenScriptWebViewClient(this, WebViewCallbackAdapter(this))
        // The private field shadows WebView's own client property, so the client has to be
        // installed explicitly through setWebViewClient.
        webViewClient.let { setWebViewClient(it) }
    }

    interface WebViewListener {
        fun onPageStarted()
        fun onPageFinished()
        fun onVideoUrl(videoUrl: String)
    }

    override fun onPause() {
        super.onPause()
        webViewClient.injectCatchScripts(false)
    }

    override fun onResume() {
        super.onResume()
        webViewClient.injectCatchScripts(true)
    }

    @JavascriptInterface
    fun sendUrlVideo(url: String?) {
        // JavascriptInterface methods are called on a WebView background thread, so the work is
        // posted to this view's UI thread; the nullable url is passed on unchanged.
        post(AppOpenPostTask(url, this, 4))
    }

    companion object {
        const val UNSET = 0
    }
}
