package common

import com.example.tiktok.ui.browser.TikTokWebView

/**
 * Work posted to the UI thread; kind picks the job. 4: a video url the page script sent to
 * TikTokWebView, handed to its listener (a null url is dropped).
 */
internal class AppOpenPostTask(
    val url: String?,
    val webView: TikTokWebView,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> url?.let { webView.listener?.onVideoUrl(it) }
        }
    }
}
