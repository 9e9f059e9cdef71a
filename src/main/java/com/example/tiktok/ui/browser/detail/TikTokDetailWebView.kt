/*
 * A WebView for a video detail page that, when built, calls addJsInterface with null and installs
 * a DetailWebViewClient given this view. It lazily holds CSS and JS strings from provider objects
 * and keeps one optional DetailListener for play, loading and close events.
 */
package com.example.tiktok.ui.browser.detail

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.browser.detail.DetailCssProvider
import app.browser.detail.DetailJsProvider
import app.browser.detail.DetailWebViewClient
import app.ui.addJsInterface

/**
 * WebView cho Video Detail Page
 */
class TikTokDetailWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {
    internal val cssDetail by lazy(DetailCssProvider(context))
    internal val detailJs by lazy(DetailJsProvider(context))

    interface DetailListener {
        fun onPlay()
        fun onLoading()
        fun onClose()
    }

    /**
     * Only setDetailListener assigns this, and it stays null until then, so every caller must use
     * a safe call.
     */
    var listener: DetailListener? = null
        private set

    init {
        addJsInterface(null)
        webViewClient = DetailWebViewClient(this)
    }

    fun setDetailListener(event: DetailListener) {
        listener = event
    }

    companion object {
        /**
         * These let code outside the class read the internal lazy strings. The first read of each
         * one runs its provider.
         */
        fun detailJsOf(view: TikTokDetailWebView): String = view.detailJs

        fun cssDetailOf(view: TikTokDetailWebView): String = view.cssDetail
    }
}
