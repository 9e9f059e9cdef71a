/*
 * Shows a page in TikTokDetailWebView, loaded from the "url" argument, with back, retry and
 * download buttons. The web view reports back through DetailListener: onPlay shows the no-internet
 * panel, onLoading shows the progress group and onClose hides it. Download opens a TelvoNoFragment
 * dialog with the same url. The binding exists only from onCreateView to onDestroyView, where the
 * web view is destroyed before the binding is cleared.
 */
package search.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import app.binding.BrowserBinding2 as BrowserBinding
import app.catcher.BaseFragment

import app.ui.setOnClickListeners

import com.example.tiktok.screen.popup.TelvoNoFragment
import com.example.tiktok.ui.browser.detail.TikTokDetailWebView

import com.snapmate.tiktokdownloadernowatermark.R

class SearchDetailFragment  : BaseFragment(), TikTokDetailWebView.DetailListener, View.OnClickListener {

    /**
     * Read once on first use; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val urlLazy by lazy {
        requireArguments().getString("url") ?: ""
    }
    private var binding: BrowserBinding? = null

    override fun onPlay() {
        binding!!.noInternetBinding.root.visibility = View.VISIBLE
    }

    override fun onLoading() {
        binding!!.groupProgress.visibility = View.VISIBLE
    }

    override fun onClose() {
        // The progress group is hidden only while the fragment is still attached to its activity.
        if (isAdded) {
            binding!!.groupProgress.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // The parent's back stack is popped if it has entries; otherwise the activity handles
        // back.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares against ids read from the binding, so a click must arrive while the
        // view exists.
        when (v?.id) {
            binding!!.noInternetBinding.retryButton.id -> {
                binding!!.webView.reload()
                binding!!.noInternetBinding.root.visibility = View.GONE
            }
            binding!!.backButton.id -> {
                this.onBackPressed()

            }
            binding!!.downloadButton.id -> {
                val url = urlLazy
                TelvoNoFragment().apply {
                    arguments = bundleOf("url" to url)
                    show(
                        this@SearchDetailFragment.parentFragmentManager,
                        TelvoNoFragment::class.java.name
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<BrowserBinding>(inflater, R.layout.fragment_search_detail, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed while the binding is still set; the order matters because the
        // next line clears it.
        binding!!.webView.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = urlLazy
        binding!!.run {
            // Registers the three buttons so that their clicks reach onClick.
            this@SearchDetailFragment.setOnClickListeners(binding!!.noInternetBinding.retryButton, binding!!.backButton, binding!!.downloadButton)
            webView.loadUrl(url)
            // From here the web view's callbacks arrive through onPlay, onLoading and onClose.
            webView.setDetailListener(this@SearchDetailFragment)
        }
    }

    companion object
}
