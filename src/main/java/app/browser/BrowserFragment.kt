/*
 * Hosts a web view that loads a TikTok page and shows a coloured loading overlay until the page
 * finishes. The page URL comes from the "url" argument that newInstance sets. The fragment
 * registers itself as the web view's listener in onViewCreated and clears it in onDestroyView.
 * Pause and resume are passed on to the web view and also switch enableBackPressed. Back presses
 * step through the web history before being handed to the activity.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.BrowserBaseBinding
import app.catcher.BaseFragment
import app.navigation.actions.TelvoNoAction
import app.navigation.enqueueIfAbsent
import com.example.tiktok.ui.browser.TikTokWebView
import com.snapmate.tiktokdownloadernowatermark.R

class BrowserFragment : BaseFragment(), TikTokWebView.WebViewListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every !! access assumes the view
     * currently exists.
     */
    private var binding: BrowserBaseBinding? = null

    override fun onPageStarted() {
        binding!!.toolbar.root.visibility = View.VISIBLE
    }

    override fun onPageFinished() {

        // Keep the webView paused if the page finished while in background
        if (!isResumed && isAdded) binding!!.webView.onPause()

        // Hides the loading overlay shown in onViewCreated, but only while the fragment is still
        // attached.
        if (isAdded) binding!!.rootLayout.visibility = View.GONE
    }

    override fun onVideoUrl(url: String) {
        // Each reported video URL becomes a TelvoNoAction destination that is passed to
        // enqueueIfAbsent on the nav controller.
        TelvoNoAction(url).let { destination ->
            findNavController().enqueueIfAbsent(destination)
        }
    }

    override fun onBackPressed() {
        // A hidden fragment ignores back presses and leaves the web history untouched.
        if (!isVisible) return
        binding!!.let { binding ->
            if (binding.webView.canGoBack()) binding.webView.goBack()
            else {
                // Turns enableBackPressed off before delegating, once the web view has no history
                // left.
                enableBackPressed = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BrowserBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before destroy, so the destroyed web view no longer calls back
        // into this fragment.
        binding!!.webView.apply {
            listener = null
            destroy()
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.webView.onPause()
        enableBackPressed = false
    }

    override fun onResume() {
        super.onResume()
        binding!!.webView.onResume()
        enableBackPressed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "url" argument the home page loads.
        val url = arguments?.getString("url") ?: "https://www.tiktok.com"

        binding!!.webView.apply {
            loadUrl(url)
            listener = this@BrowserFragment
        }

        binding!!.let { binding ->
            binding.toolbar.apply {
                // The retry button behaves like back: it steps back in history, or asks the
                // activity to go back when there is none.
                retryButton.setOnClickListener {
                    if (binding.webView.canGoBack()) binding.webView.goBack()
                    else activity?.onBackPressed()
                }
            }

            // Loading background matches the page being opened
            binding.rootLayout.apply {
                // This is an exact string match. The home URL picks the trending colour, and any
                // other URL, such as the discover URL from newInstance, picks the discovery
                // colour.
                val colorRes = if (url == "https://www.tiktok.com")
                    R.color.loading_background_trending
                else
                    R.color.loading_background_discovery

                val color = ContextCompat.getColor(requireContext(), colorRes)
                setBackgroundColor(color)
                visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * A true openDiscover yields the discover URL, and false yields the home URL. The choice
         * is stored under the "url" key that onViewCreated reads.
         */
        fun newInstance(openDiscover: Boolean): Fragment = BrowserFragment().apply {
            val url = if (openDiscover) "https://www.tiktok.com/discover"
            else "https://www.tiktok.com"
            arguments = bundleOf("url" to url)
        }
    }
}
