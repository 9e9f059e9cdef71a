/*
 * Tests the home tab end to end against the local site that AppOnLocalSite provides. Shared links
 * are sent to the main screen as ACTION_SEND text, so the home tab picks them up. The tests check
 * the downloads, the free-download counter, the notification that opens the downloads page, slides
 * turned into a video, and the error cards. One test also starts its own local ad server to check
 * the app wall that the splash loads. Downloads are read back through the suspending findItem
 * inside runBlocking, polled until their status is COMPLETED.
 */
package app.home

import ad.helper.CarouselClickListener
import adserver.LocalAdServer
import ads.appwall.AppWallPlainAds
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.AppOnLocalSite
import app.download4.DownloadStatus
import app.find
import app.media.DataItem
import app.review.AppSettings
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.SplashActivity
import com.example.tiktok.screen.images.ChooseCatchImageFragment
import com.garterix.inhouse.activity.InHouseAdActivity
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A link shared to the app is caught on the home tab, its no-watermark video downloads, and its notification opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val local = AppOnLocalSite()

    /**
     * Builds and fully sets up the main screen with an explicit ACTION_SEND text/plain intent
     * carrying the link, as another app's share would deliver it.
     */
    private fun share(link: String): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            .setClassName(BaseApplication.instance!!, MainActivity::class.java.name)).setup()

    @Test
    fun sharedLinkShowsThePostAndItsNoWatermarkVideoDownloadsForOneFreeDownloadAndItsNotificationOpensIt() {
        val app = BaseApplication.instance!!
        val controller = share("https://vm.tiktok.com/ZMsample1/")
        val main = controller.get()
        val home = waitFor("home tab") { main.supportFragmentManager.find(HomeFragment::class.java) }
        val video = waitFor("caught post") {
            home.homeViewModel.resultList.value?.filterIsInstance<DataItem.Video>()?.firstOrNull()
        }
        // The post offers both a watermarked and a no-watermark video. Picking the latter is what
        // this test downloads.
        assertNotNull(video.waterMark)
        // The same post also yields exactly one audio item.
        assertEquals(1, home.homeViewModel.resultList.value!!.filterIsInstance<DataItem.Audio>().size)
        // The free-download count before the download, which the download below must lower by
        // exactly 1.
        val before = app.downloadCountManager.countLiveData.value!!

        home.homeViewModel.select(video.noWaterMark!!)
        val done = waitFor("download") {
            runBlocking { app.downloader.findItem(video.noWaterMark!!.id) }?.takeIf { it.status == DownloadStatus.COMPLETED }
        }
        assertEquals(before - 1, app.downloadCountManager.countLiveData.value)
        // The saved file must match the served no-watermark file byte for byte.
        assertArrayEquals(File(local.posts, "7300000000000000001/video.mp4").readBytes(), File(done.path).readBytes())

        // Tapping the download's notification brings the main screen to its downloads page.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is looked up under the hash code of the download's id. Its content
        // intent is what a tap would send.
        val tap = waitFor("notification") { notifications.getNotification(done.id.hashCode()) }.contentIntent
        // Hands the intent saved in the pending intent to the existing main screen as a new
        // intent, as a tap would.
        controller.newIntent(shadowOf(tap).savedIntent)
        // Page 1 of the main view pager is the downloads page.
        waitFor("downloads page") { main.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.currentItem == 1 } }
    }

    @Test
    fun presentIconOfTheFirstHomeTabAfterTheSplashOpensTheWallListingTheServedApps() {
        // This test runs its own ad server inside try/finally, so the address property and the
        // server are cleaned up even when an assertion fails.
        val server = LocalAdServer.start(0)
        System.setProperty(LocalAdServer.URL_PROPERTY, server.baseUrl())
        try {
            // The splash starts the app wall's load, then opens the main screen.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash opens the main screen by starting it, so the test takes that intent and
            // builds the main screen from it.
            val next = waitFor("main screen") { shadowOf(splash).nextStartedActivity }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            val home = waitFor("home tab") { main.supportFragmentManager.find(HomeFragment::class.java) }
            val present = home.requireView().findViewById<View>(R.id.present)!!
            assertEquals(View.VISIBLE, present.visibility)
            present.performClick()
            // The present icon starts the wall screen, which is built from main's next started
            // intent.
            val wall = Robolectric.buildActivity(InHouseAdActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // The wall must be driven by the plain app-wall controller.
            assertTrue(wall.controller is AppWallPlainAds)
            val apps = wall.findViewById<RecyclerView>(R.id.rv_app)!!
            // A bound holder at position 1 means at least two served apps have been laid out.
            waitFor("served apps") { apps.findViewHolderForAdapterPosition(1) }
            // Each row's title is the first of its texts starting with "Ad ", which leaves out
            // other labels in the row.
            assertEquals(listOf("Ad 1", "Ad 2"), (0..1).map { texts(apps.findViewHolderForAdapterPosition(it)!!.itemView) }.map { t -> t.first { it.startsWith("Ad ") } })
        } finally {
            // carousel is static, and clearing it keeps this wall's state out of other tests.
            CarouselClickListener.carousel = null
            server.stop()
            System.clearProperty(LocalAdServer.URL_PROPERTY)
        }
    }

    /**
     * Collects the text of every TextView under the view, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun sharedPhotoPostsOfTwoSlidesAndOfOneOpenTheirSlidesWhichBecomeOneVideo() {
        val app = BaseApplication.instance!!
        // Grants every permission the app asks for, so saving and converting are not stopped
        // waiting for a permission.
        shadowOf(app).grantPermissions(*AppSettings.permissions.toTypedArray())
        // Each pair is a shared link and the music id that the resulting video's download id is
        // built from.
        for ((link, music) in listOf("ZMsample2" to "7300000000000000902", "ZMsample3" to "7300000000000000903")) {
            val main = share("https://vm.tiktok.com/$link/").get()
            val slides = waitFor("slides screen") { main.supportFragmentManager.find(ChooseCatchImageFragment::class.java) }
            waitFor("slides") { slides.view?.findViewById<View>(R.id.convert_video_btn)?.takeIf { it.isShown } }.performClick()
            val video = waitFor("video of $link") {
                // The converted video is stored under an id made of "make_video_", the music id
                // and "_no_watermark".
                runBlocking { app.downloader.findItem("make_video_${music}_no_watermark") }?.takeIf { it.status == DownloadStatus.COMPLETED }
            }
            // An MP4 file: its first box is "ftyp".
            assertEquals("ftyp", String(File(video.path).readBytes().copyOfRange(4, 8)))
        }
    }

    @Test
    fun aVideoWhoseLogoCannotBeRemovedShowsItsRowFailed() {
        // The post has only its watermarked file, a placeholder holding no video stream the remover could read.
        val main = share("https://vm.tiktok.com/ZMsample4/").get()
        val home = waitFor("home tab") { main.supportFragmentManager.find(HomeFragment::class.java) }
        val video = waitFor("caught post") { home.homeViewModel.resultList.value?.filterIsInstance<DataItem.Video>()?.firstOrNull() }
        // Selecting the no-watermark video starts the logo removal, which fails on this
        // placeholder file.
        home.homeViewModel.select(video.noWaterMark!!)
        val list = main.findViewById<RecyclerView>(R.id.list_rv)!!
        // Polls the list for the no-watermark row's state text until it is shown and reads the
        // app's download_fail string.
        waitFor("failed row") {
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.no_watermark_view_group) }.firstOrNull()
                ?.findViewById<TextView>(R.id.state_txt)?.takeIf { it.isShown && it.text == main.getString(R.string.download_fail) }
        }
    }

    @Test
    fun slidesScreenShowsThePostsAuthorAndItsMusic() {
        val main = share("https://vm.tiktok.com/ZMsample2/").get()
        val slides = waitFor("slides screen") { main.supportFragmentManager.find(ChooseCatchImageFragment::class.java)?.view }
        val texts = listOf(R.id.user_txt, R.id.audio_caption_txt, R.id.audio_user_txt).map { slides.findViewById<TextView>(it)!!.text.toString() }
        // Expected in order: the author's handle with "@", then the music title, then the music
        // author without "@".
        assertEquals(listOf("@sample.creator", "original sound", "sample.creator"), texts)
    }

    @Test
    fun aLinkThatIsNotTikToksAndAPostTheSiteLacksEachShowTheirStateInWords() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home fragment's binding exists only once its view does, so the wait also requires
        // view to be non-null.
        val list = waitFor("home tab") { main.supportFragmentManager.find(HomeFragment::class.java)?.takeIf { it.view != null }?.binding?.listView }
        // The link typed and sent shows the home list's state card with just the texts [shown].
        fun catch(link: String, vararg shown: String) {
            waitFor("link field") { list.findViewById<EditText>(R.id.link_edt) }.setText(link)
            list.findViewById<View>(R.id.download_btn)!!.performClick()
            waitFor("state card ${shown.toList()}") {
                list.findViewById<View>(R.id.parent_cl)?.let { card -> listOf(R.id.title_txt, R.id.subtitle_txt, R.id.status_txt, R.id.resume_txt)
                    .map { card.findViewById<TextView>(it)!! }.filter { it.isShown }.map { it.text.toString() } }?.takeIf { it == shown.toList() }
            }
        }
        catch("https://example.com/watch/1", "This link is not a TikTok link", "Try again")
        catch("https://vm.tiktok.com/ZMnosuchpost/", "No result found", "Try again")
    }

    @Test
    fun watchingARewardedAdAddsFiveFreeDownloads() {
        val app = BaseApplication.instance!!
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val counter = app.downloadCountManager
        val before = counter.countLiveData.value!!
        // showRewardedAds is a suspend function, so it is launched on the counter's own scope.
        counter.scope.launch { counter.showRewardedAds() }
        // The reward adds exactly 5 to the count read before the ad.
        waitFor("reward") { counter.countLiveData.value?.takeIf { it == before + 5 } }
    }
}
