/*
 * End-to-end Robolectric tests of the downloads tab's Videos list on an h1600dp screen, tall
 * enough that every row is laid out as a child. download() catches a sample link to get the site's
 * session cookie, enqueues the local video under a caption and duration, and waits until it
 * completes. videosTab() opens the tab and returns the first RecyclerView in VideoFragment's view.
 * Titles are read only from rows with an author view, which skips the ad row. Tests poll with
 * waitFor because downloads and list updates finish on real threads.
 */
package app.download

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.AppOnLocalSite
import app.download.video.VideoFragment
import app.download2.TikDownloadManager
import app.download4.DownloadStatus
import app.find
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.snapmate.tiktokdownloadernowatermark.R
import holders.NativeAdViewHolder
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The downloads tab's Videos list (its order, its native ad row, its empty state) and back from the tab, on a screen tall enough for all rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DownloadsTabTest {
    @get:Rule
    val local = AppOnLocalSite()
    private val app get() = BaseApplication.instance!!

    /** Downloads the post's video under [caption] (with a duration of [seconds]) till it is finished. */
    private fun download(caption: String, seconds: Long) {
        // Catching the link gives the catcher the site's session cookie. The enqueue below passes
        // it, since the site serves video only with that cookie.
        app.catcher.catchLink("https://vm.tiktok.com/ZMsample1/")
        app.downloader.enqueue(TikDownloadManager.Builder(caption)
            .setDownloadUrl("${local.site.baseUrl}/media/7300000000000000001/video.mp4")
            .setCaption(caption).setUserName("sample.creator")
            .apply { outputPath = File(app.getExternalFilesDir(null), "$caption.mp4").path; duration = seconds
                cookies = app.catcher.getSessionId()!! }.build())
        // The caption is also the item id given to the Builder, so findItem looks the item up by
        // caption.
        waitFor("download") { runBlocking { app.downloader.findItem(caption) }?.takeIf { it.status == DownloadStatus.COMPLETED } }
    }

    /** Starts the app, opens the downloads tab and gives its Videos list. */
    private fun videosTab(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("tab bar") { main.findViewById<View>(R.id.download) }.performClick()
        val tab = waitFor("video tab") { main.supportFragmentManager.find(VideoFragment::class.java, resumed = true)?.view as? ViewGroup }
        // The tab's view can hold other children; the list is its first RecyclerView.
        return main to (0 until tab.childCount).map { tab.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
    }

    private fun threeVideosTab(): Pair<MainActivity, RecyclerView> {
        // The downloads run in the order Bravo, Alpha, Charlie, with 30, 10 and 20 s, so each sort
        // gives a different order.
        listOf("Bravo" to 30L, "Alpha" to 10L, "Charlie" to 20L).forEach { (caption, seconds) -> download(caption, seconds) }
        return videosTab()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titles(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.author) != null }
        .map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

    @Test
    fun finishedVideosFollowTheSortChosenInTheSortDialog() {
        val (main, list) = threeVideosTab()
        // By time (the default): newest first.
        waitFor("newest first") { titles(list).takeIf { it == listOf("Charlie", "Alpha", "Bravo") } }
        // By title gives Alpha, Bravo, Charlie; by duration (10, 20, 30 s) gives Alpha, Charlie,
        // Bravo.
        for ((button, order) in listOf(R.id.sort_title_btn to listOf("Alpha", "Bravo", "Charlie"),
                                       R.id.sort_duration_btn to listOf("Alpha", "Charlie", "Bravo"))) {
            main.findViewById<View>(R.id.sort_btn)!!.performClick()
            // Each pass reopens the sort dialog and clicks its button only once the dialog is
            // showing.
            waitFor("sort dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(button) }.performClick()
            waitFor("order $order") { titles(list).takeIf { it == order } }
        }
    }

    @Test
    fun aFilledVideoListShowsANativeAdRow() {
        val (_, list) = threeVideosTab()
        // The ad row is found by its view holder type and must also be shown, not only bound.
        waitFor("native ad row") { rows(list).firstOrNull { list.getChildViewHolder(it) is NativeAdViewHolder<*> && it.isShown } }
    }

    @Test
    fun theVideosTabShowsAFreeUserItsEmptyStateAndAPremiumUserItsVideos() {
        val (_, list) = videosTab()
        val empty = waitFor("empty state") {
            // Exactly one view with that text, shown, while the list itself is hidden.
            ArrayList<View>().also { (list.parent as View).findViewsWithText(it, "No videos yet", View.FIND_VIEWS_WITH_TEXT) }.singleOrNull()?.takeIf { it.isShown && !list.isShown }
        }

        // A lifetime purchase (set by the test: the billing stand-in answers unpaid) makes the user premium.
        val manager = app.subscriptionManager
        // expiryTime -1 with isPremium true marks a purchase with no end. accounts is set directly
        // from getSavedData's result.
        manager.accounts.value = manager.getSavedData(JSONArray().put(JSONObject().put("productId", "snaptok_lifetime_premium")
            .put("productType", "inapp").put("purchaseTime", 1L).put("expiryTime", -1L).put("isPremium", true).toString()).toString())
        download("Alpha", 10L)
        // After the purchase, the list shows Alpha and the empty-state view is hidden.
        waitFor("premium user's list") { titles(list).takeIf { it == listOf("Alpha") && list.isShown && !empty.isShown } }
    }

    @Test
    fun backFromTheDownloadsTabReturnsHomeAfterAnExitWasCancelled() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = waitFor("pages") { main.findViewById<ViewPager>(R.id.view_pager) }
        // Back on the home page opens the exit dialog instead of finishing.
        @Suppress("DEPRECATION") main.onBackPressed()
        val exit = waitFor("exit dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Cancelling leaves the app running; back is then tested from the downloads page.
        exit.findViewById<View>(R.id.ad_matrix_dialog_exit_with_ad_cancel)!!.performClick()

        main.findViewById<View>(R.id.download)!!.performClick()
        // Page 1 is the downloads page and page 0 is home.
        waitFor("downloads page") { pager.takeIf { it.currentItem == 1 } }
        @Suppress("DEPRECATION") main.onBackPressed()
        // Back from downloads returns home, without showing the exit dialog again or finishing.
        waitFor("home page") { pager.takeIf { it.currentItem == 0 } }
        assertFalse(exit.isShowing)
        assertFalse(main.isFinishing)
    }
}
