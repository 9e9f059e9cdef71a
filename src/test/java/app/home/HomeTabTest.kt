package app.home

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.download4.DownloadStatus
import app.media.DataItem
import app.review.AppSettings
import catcher.SiteAddress
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.screen.images.ChooseCatchImageFragment
import com.garterix.ads.mediation.provider.MediationAdInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tiktoksite.LocalTikTokSite

/** A link shared to the app is caught on the home tab, its no-watermark video downloads, and its notification opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val posts = File("stubs/tiktoksite/posts")
    private lateinit var site: LocalTikTokSite

    @Before
    fun start() {
        site = LocalTikTokSite(0, posts).start()
        System.setProperty(SiteAddress.PROPERTY, site.baseUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(MediationAdInitProvider::class.java)
    }

    @After
    fun stop() {
        site.stop()
        System.clearProperty(SiteAddress.PROPERTY)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: it.childFragmentManager.find(type)
    }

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
        assertNotNull(video.waterMark)
        assertEquals(1, home.homeViewModel.resultList.value!!.filterIsInstance<DataItem.Audio>().size)
        val before = app.downloadCountManager.countLiveData.value!!

        home.homeViewModel.select(video.noWaterMark!!)
        val done = waitFor("download") {
            runBlocking { app.downloader.findItem(video.noWaterMark!!.id) }?.takeIf { it.status == DownloadStatus.COMPLETED }
        }
        assertEquals(before - 1, app.downloadCountManager.countLiveData.value)
        assertArrayEquals(File(posts, "7300000000000000001/video.mp4").readBytes(), File(done.path).readBytes())

        // Tapping the download's notification brings the main screen to its downloads page.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val tap = waitFor("notification") { notifications.getNotification(done.id.hashCode()) }.contentIntent
        controller.newIntent(shadowOf(tap).savedIntent)
        waitFor("downloads page") { main.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.currentItem == 1 } }
    }

    @Test
    fun sharedPhotoPostOpensItsSlidesWhichBecomeOneVideo() {
        val app = BaseApplication.instance!!
        shadowOf(app).grantPermissions(*AppSettings.permissions.toTypedArray())
        val main = share("https://vm.tiktok.com/ZMsample2/").get()
        val slides = waitFor("slides screen") { main.supportFragmentManager.find(ChooseCatchImageFragment::class.java) }
        waitFor("slides") { slides.view?.findViewById<View>(R.id.convert_video_btn)?.takeIf { it.isShown } }.performClick()
        val id = "make_video_7300000000000000902_no_watermark"
        val video = waitFor("video") {
            runBlocking { app.downloader.findItem(id) }?.takeIf { it.status == DownloadStatus.COMPLETED }
        }
        // An MP4 file: its first box is "ftyp".
        assertEquals("ftyp", String(File(video.path).readBytes().copyOfRange(4, 8)))
    }

    @Test
    fun watchingARewardedAdAddsFiveFreeDownloads() {
        val app = BaseApplication.instance!!
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val counter = app.downloadCountManager
        val before = counter.countLiveData.value!!
        counter.scope.launch { counter.showRewardedAds() }
        waitFor("reward") { counter.countLiveData.value?.takeIf { it == before + 5 } }
    }
}
