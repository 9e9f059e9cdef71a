/*
 * End-to-end Robolectric tests that start MainActivity against a local TikTok site and drive the
 * popup catcher. reportOnTrending opens the Trending tab, marks its WebView as loaded, calls the
 * page's TikTokVideo interface by reflection, then waits for a resumed TelvoNoFragment.
 * openSearchDetail builds on it: the popup's search starts SearchBrowserActivity from the intent
 * MainActivity recorded, and a simulated history update on its page opens SearchDetailFragment.
 * waitFor polls throughout because the app's IO runs on real threads.
 */
package app.browser

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.AppOnLocalSite
import app.download4.DownloadStatus
import app.find
import app.review.AppSettings
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.SearchBrowserActivity
import com.example.tiktok.screen.popup.TelvoNoFragment
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.detail.SearchDetailFragment

/** A post the Trending tab's page reports opens the popup catcher, which lists it from the site and downloads it, or searches. */
@RunWith(RobolectricTestRunner::class)
class PopupCatcherTest {
    @get:Rule
    val local = AppOnLocalSite()

    /**
     * The local site serves post 7300000000000000001 from stubs/tiktoksite/posts; the download
     * test compares against that folder's video.mp4.
     */
    private val post = "https://www.tiktok.com/@sample.creator/video/7300000000000000001"

    /** The Trending tab's page sends [url] through its script interface, as the page's script does. */
    private fun reportOnTrending(url: String): Pair<MainActivity, TelvoNoFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // waitFor returns the view once it exists, so the click happens only after the tab bar is
        // built.
        waitFor("tab bar") { main.findViewById<View>(R.id.trending) }.performClick()
        val web = waitFor("trending page") {
            main.supportFragmentManager.find(BrowserFragment::class.java, resumed = true)?.view?.findViewById<WebView>(R.id.web_view)
        }
        finishLoading(web)
        val page = shadowOf(web).getJavascriptInterface("TikTokVideo")
        // The interface object's class is not referenced directly, so sendUrlVideo is looked up
        // and called by reflection, as the page's script would call it.
        page.javaClass.getMethod("sendUrlVideo", String::class.java).invoke(page, url)
        // Only a resumed popup counts, so the test waits until it is actually in front.
        return main to waitFor("popup") { main.supportFragmentManager.find(TelvoNoFragment::class.java, resumed = true) }
    }

    /** The page ends loading, as the WebView reports it (Robolectric loads no page). */
    private fun finishLoading(web: WebView) = shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

    /** The popup's row that has a view [id] shown. */
    private fun row(popup: TelvoNoFragment, id: Int): View = waitFor("popup row") {
        val list = popup.view?.findViewById<RecyclerView>(R.id.list_rv)
        // Picks the first attached row whose view with that id is shown. While no row qualifies
        // this gives null, and waitFor tries again.
        list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> row.findViewById<View>(id)?.isShown == true } }
    }

    @Test
    fun videoReportedOnTrendingOpensThePopupWhichListsThePostAndDownloadsItsNoWatermarkVideo() {
        val app = BaseApplication.instance!!
        // Grants each permission that AppSettings lists, so the download step does not wait on the
        // user granting them.
        shadowOf(app).grantPermissions(*AppSettings.permissions.toTypedArray())
        val (_, popup) = reportOnTrending(post)
        // The row showing the no-watermark group; its own download button starts that variant's
        // download.
        row(popup, R.id.no_watermark_view_group).findViewById<View>(R.id.no_watermark_view_group)!!
            .findViewById<View>(R.id.download_btn)!!.performClick()
        val done = waitFor("download") {
            // The item id is the post id plus _no_watermark. findItem suspends, hence runBlocking
            // inside the poll.
            runBlocking { app.downloader.findItem("7300000000000000001_no_watermark") }?.takeIf { it.status == DownloadStatus.COMPLETED }
        }
        // Byte-for-byte equality with the site's stored video shows the whole no-watermark file
        // arrived.
        assertArrayEquals(File(local.posts, "7300000000000000001/video.mp4").readBytes(), File(done.path).readBytes())
    }

    /** Searches from the popup, and the search page opens [post] in its detail. */
    private fun openSearchDetail(): Pair<SearchBrowserActivity, View> {
        val (main, popup) = reportOnTrending(post)
        popup.onSearchQuery("sample")
        // The popup only fires an intent, so the search activity is built from the intent
        // MainActivity recorded as started.
        val search = Robolectric.buildActivity(SearchBrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = search.findViewById<WebView>(R.id.web_view)!!
        val searched = waitFor("search page") { shadowOf(page).lastLoadedUrl }
        // The query must end with &q=sample, the term given to onSearchQuery.
        assertTrue(searched, searched.startsWith("https://www.tiktok.com/search?") && searched.endsWith("&q=sample"))

        finishLoading(page)
        // The search page opens a post of its results in place (a history push).
        shadowOf(page).webViewClient.doUpdateVisitedHistory(page, post, false)
        // Runs the fragment transaction the history update queued, so the detail fragment is
        // resumed when looked up.
        search.supportFragmentManager.executePendingTransactions()
        return search to search.supportFragmentManager.find(SearchDetailFragment::class.java, resumed = true)!!.requireView()
    }

    @Test
    fun searchFromThePopupOpensTheSearchPageWhosePostOpensItsDetailWhoseDownloadOpensThePopup() {
        val (search, detail) = openSearchDetail()
        val detailPage = detail.findViewById<WebView>(R.id.web_view)!!
        // The detail's own WebView loads the post URL.
        assertEquals(post, shadowOf(detailPage).lastLoadedUrl)
        finishLoading(detailPage)
        detail.findViewById<View>(R.id.download_btn)!!.performClick()
        search.supportFragmentManager.executePendingTransactions()
        // The popup opened from the detail receives the post URL as its url argument.
        assertEquals(post, search.supportFragmentManager.find(TelvoNoFragment::class.java)!!.requireArguments().getString("url"))
    }

    @Test
    fun backOnTheSearchDetailClosesItAndLeavesTheSearchPageWhereItWas() {
        val (search, _) = openSearchDetail()
        val page = search.findViewById<WebView>(R.id.web_view)!!
        // Calls checkValidUser(true) through the page interface, as the page's script would.
        shadowOf(page).getJavascriptInterface("TiktokSearch").let { it.javaClass.getMethod("checkValidUser", Boolean::class.java).invoke(it, true) }
        // The search page, then the post it opened, as the page's history holds them.
        listOf(shadowOf(page).lastLoadedUrl, post).forEach(shadowOf(page)::pushEntryToHistory)
        // This is a precondition: the WebView could go back itself, so the test shows that back
        // closes the detail instead.
        assertTrue(page.canGoBack())
        search.onBackPressed()
        search.supportFragmentManager.executePendingTransactions()
        assertNull(search.supportFragmentManager.find(SearchDetailFragment::class.java))
        // goBack was never called on the WebView, so the search page keeps its place.
        assertEquals(0, shadowOf(page).goBackInvocations)
    }

    @Test
    fun unknownPostShowsThePopupsNoDataState() {
        // An id the local site has no post for.
        val (_, popup) = reportOnTrending("https://www.tiktok.com/@sample.creator/video/7399999999999999999")
        val state = row(popup, R.id.status_txt)
        // In the no-data row the title is GONE and only the status text shows.
        assertEquals(View.GONE, state.findViewById<View>(R.id.title_txt)!!.visibility)
    }
}
