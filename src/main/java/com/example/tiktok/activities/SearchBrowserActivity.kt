/*
 * Hosts a search screen built around a desktop-mode web view. The web view reports loading,
 * errors, found URLs and user validity through the SearchListener callbacks, and the activity
 * turns these into visibility changes, view-model updates and fragment pushes. The shared
 * TiktokSearchViewModel is the hub: its searchUrl decides what the web view loads, its isLoading
 * drives the progress group, and its autoPlay flag decides whether back navigation walks the web
 * history. While alive, the activity is registered under its class name in the application's
 * downloadCountManager and is removed again in onDestroy.
 */
package com.example.tiktok.activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import ad.helper.AdPlacement
import ad.helper.InterstitialHelper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.callbacks.SearchEditorActionListener
import app.callbacks.SearchTextWatcher
import app.callbacks.TiktokSearchViewModel
import app.ui.setOnClickListeners
import com.example.tiktok.BaseApplication
import com.example.tiktok.ui.browser.search.TikTokDesktopWebView
import app.binding.BrowserActivityBinding
import search.detail.SearchDetailFragment
import app.ui.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchBrowserActivity : AppCompatActivity(), TikTokDesktopWebView.SearchListener, View.OnClickListener {
    lateinit var binding: BrowserActivityBinding
    val viewModel: TiktokSearchViewModel by viewModels()

    override fun onLoadError() {
        // Passing true shows the no-internet panel and hides the web view; false does the reverse.
        updateWebViewVisibility(true)
    }

    override fun onLoadStarted() {
        // The isLoading observer set up in onCreate shows the progress group in response.
        viewModel.isLoading.value = true
    }

    override fun onUrl(url: String) {
        val detailFragment = SearchDetailFragment().apply {
            arguments = bundleOf("url" to url)
        }

        val fragmentManager = supportFragmentManager
        // Committing on a destroyed manager would throw, so a URL that arrives after teardown is
        // dropped.
        if (!fragmentManager.isDestroyed) {
            fragmentManager.beginTransaction().apply {
                // The fragment is laid over the whole content rather than replacing it, and the
                // back-stack entry lets a back press pop it and return to the web view.
                add(android.R.id.content, detailFragment)
                addToBackStack(SearchDetailFragment::class.java.name)
                commit()
            }
        }
    }

    override fun onProgress(isLoading: Boolean) {
        viewModel.isLoading.value = false
        // The visibility helper receives isLoading unchanged, so true here shows the no-internet
        // panel and false shows the web view.
        updateWebViewVisibility(isLoading)
        setProgressVisible(false)
    }


    override fun onValidUser(isValidUser: Boolean) {
        viewModel.autoPlay = isValidUser
    }

    override fun onBackPressed() {
        // Web history is walked only when no detail fragment is stacked on top and autoPlay is
        // set; otherwise the dispatcher handles back, which pops a stacked fragment first.
        if (supportFragmentManager.backStackEntryCount == 0 && binding.webView.canGoBack() && viewModel.autoPlay) {
            binding.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.backButton.id -> {
                if (binding.webView.canGoBack() && viewModel.autoPlay) {
                    binding.webView.goBack()
                } else {
                    // This falls back to onBackPressed, which repeats the history check and also
                    // takes the fragment back stack into account.
                    onBackPressed()
                }
            }
            binding.clearTextButton.id -> with(binding.searchEditText) {
                setText("")
                showKeyboard()
            }
            binding.noInternetBinding.retryButton.id -> {
                // Progress is shown before the reload; onProgress hides it again when the web view
                // reports back.
                setProgressVisible(true)
                binding.webView.reload()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The entry is keyed by class name, so a second instance replaces the first, and the
        // onDestroy of either one removes it.
        BaseApplication.instance!!.downloadCountManager.activities[javaClass.name] = this

        setOnClickListeners(
            binding.backButton,
            binding.clearTextButton,
            binding.noInternetBinding.retryButton,
        )

        binding.webView.apply {
            val udString = settings.userAgentString
            // Swap the platform part of the user agent for a desktop Linux one
            settings.userAgentString = try {
                val udUserAgent = settings.userAgentString
                // The text from the first "(" through the first ")" is replaced, e.g. "Mozilla/5.0
                // (Linux; Android 13) AppleWebKit" becomes "Mozilla/5.0 (X11; Linux x86_64)
                // AppleWebKit". If either parenthesis is missing or ")" comes first, substring
                // throws and the original agent is kept.
                udUserAgent.replace(udUserAgent.substring(udUserAgent.indexOf("("), udUserAgent.indexOf(")") + 1), "(X11; Linux x86_64)")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                udString
            }
            setListener(this@SearchBrowserActivity)
        }
        binding.searchEditText.apply {
            // Focus and the keyboard are requested through the view's message queue, so they run
            // after the field is attached.
            post {
                requestFocus()
                showKeyboard()
            }
            addTextChangedListener(SearchTextWatcher(this@SearchBrowserActivity))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchBrowserActivity, this))
            // A query handed over by urlSearch is searched as if typed and submitted.
            intent.getStringExtra("query")?.let { query ->
                setText(query)
                onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
        }

        // Only the first part of the emitted pair is used, and a null or empty URL leaves the
        // current page in place.
        viewModel.searchUrl.observe(this) { (url, _) ->
            if (!url.isNullOrEmpty()) {
                binding.webView.loadUrl(url)
            }
        }
        viewModel.isLoading.observe(this) {
            if (it != null) setProgressVisible(it)
        }
        viewModel.adsEmpty.observe(this) { isEmpty ->
            if(isEmpty){
                // The delay runs in lifecycleScope, so the interstitial is skipped if the activity
                // is destroyed within 200 ms; its completion callback does nothing.
                lifecycleScope.launch {
                    delay(200)
                    InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER) {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.instance!!.downloadCountManager.activities.remove(javaClass.name)
    }

    private fun updateWebViewVisibility(hasInternetConnection: Boolean) {
        if(hasInternetConnection){
            binding.noInternetBinding.root.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        } else {
            binding.noInternetBinding.root.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
