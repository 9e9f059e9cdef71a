/*
 * Runs the app under Robolectric against a LocalAdServer while the AdMob and AppLovin placeholder
 * networks are marked failing, so the downloads tab's Videos list gets its ad row from the
 * in-house network. setUp starts the server and publishes its URL through the adserver.url
 * property before any test builds the activity; tearDown undoes both and empties the failing set.
 * Both tests go through openVideoListAdRow, which finishes one download, opens MainActivity on the
 * downloads tab and waits for the in-house row. One test checks that row's content and click; the
 * other checks that destroying the activity stops the row's refresh.
 */
package inhouse

import adserver.LocalAdServer
import adstub.PlaceholderAds
import ads.media.NativeMediaView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppOnLocalSite
import app.download.video.VideoFragment
import app.download2.TikDownloadManager
import app.download4.DownloadStatus
import app.find
import app.recycle.RecycleAdController
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.garterix.ads.mediation.adapter.ui.MediaView
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import com.snapmate.tiktokdownloadernowatermark.R
import holders.NativeAdViewHolder
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The downloads tab's Videos list filled by the in-house network when the other networks of its ad unit have no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InHouseNativeAdTest {
    @get:Rule
    val local = AppOnLocalSite()
    private lateinit var server: LocalAdServer

    @Before
    fun setUp() {
        // Port 0 picks a free port, so the URL differs from run to run and is read back through
        // baseUrl() wherever it is needed.
        server = LocalAdServer.start(0)
        System.setProperty(LocalAdServer.URL_PROPERTY, server.baseUrl())
        PlaceholderAds.failing.addAll(listOf("admob", "applovin"))
    }

    @After
    fun tearDown() {
        PlaceholderAds.failing.clear()
        server.stop()
        System.clearProperty(LocalAdServer.URL_PROPERTY)
    }

    /** Downloads a video and opens the Videos list, whose ad row the in-house network fills. */
    private fun openVideoListAdRow(): Triple<ActivityController<MainActivity>, RecyclerView, View> {
        val app = BaseApplication.instance!!
        // The link is caught first because the download's cookies come from getSessionId(), which
        // the !! further down requires to be non-null.
        app.catcher.catchLink("https://vm.tiktok.com/ZMsample1/")
        app.downloader.enqueue(TikDownloadManager.Builder("Alpha")
            .setDownloadUrl("${local.site.baseUrl}/media/7300000000000000001/video.mp4")
            .setCaption("Alpha").setUserName("sample.creator")
            .apply { outputPath = File(app.getExternalFilesDir(null), "Alpha.mp4").path; duration = 10
                cookies = app.catcher.getSessionId()!! }.build())
        // takeIf keeps the item only once its status is COMPLETED, so the wait covers the whole
        // download and not just its enqueueing.
        waitFor("download") { runBlocking { app.downloader.findItem("Alpha") }?.takeIf { it.status == DownloadStatus.COMPLETED } }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        waitFor("tab bar") { main.findViewById<View>(R.id.download) }.performClick()
        // resumed = true skips a VideoFragment that has not reached the resumed state yet.
        val tab = waitFor("video tab") { main.supportFragmentManager.find(VideoFragment::class.java, resumed = true)?.view as? ViewGroup }
        val list = (0 until tab.childCount).map { tab.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // The row must belong to a NativeAdViewHolder, be shown and carry the headline "Ad 1", the
        // title LocalAdServer gives the first of its two apps.
        val row = waitFor("in-house ad row") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is NativeAdViewHolder<*> && it.isShown
                && it.findViewById<TextView>(R.id.native_headline)?.text.toString() == "Ad 1" }
        }
        return Triple(controller, list, row)
    }

    @Test
    fun inHouseNativeAdFillsTheVideoListsAdRow() {
        val (controller, _, row) = openVideoListAdRow()
        val main = controller.get()
        assertEquals("Install", row.findViewById<TextView>(R.id.native_call_to_action)!!.text.toString())
        waitFor("icon") { row.findViewById<MediaView>(R.id.native_icon)!!.imageView.drawable }
        // The media shows the app's banner or its screenshots, whichever the binder picked.
        waitFor("media") { (row.findViewById<MediaView>(R.id.native_media_container)!!.getChildAt(0) as? NativeMediaView)
            ?.takeIf { it.imageView.drawable != null || (it.recyclerView.childCount > 0 && it.recyclerView.isShown) } }
        row.findViewById<View>(R.id.native_call_to_action)!!.performClick()
        // The click target is the first app's clickUrl, which the server builds from its own base
        // URL plus /click/app1.
        assertEquals("${server.baseUrl()}/click/app1", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun closingTheVideoListStopsTheRefreshOfItsAdRow() {
        val (controller, list, _) = openVideoListAdRow()
        val ads = (list.adapter as ListAdAdapter<*, *>).helper as RecycleAdController<*, *>
        // A refresh must be pending before the activity is closed, or the check after destroy
        // would prove nothing.
        assertTrue(ads.handler.hasCallbacks(ads.refreshRunnable))
        controller.pause().stop().destroy()
        assertFalse(ads.handler.hasCallbacks(ads.refreshRunnable))
    }
}
