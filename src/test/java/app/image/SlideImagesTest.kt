package app.image

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.download.image.ImageFragment
import download.DownloadFragment
import app.imagedetail.ImageDetailFragment
import app.review.AppSettings
import app.ui.MediaPaths
import catcher.SiteAddress
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.ImagePreviewActivity
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.screen.images.ChooseCatchImageFragment
import com.garterix.ads.mediation.provider.MediationAdInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tiktoksite.LocalTikTokSite

/** A shared photo post's slides are saved as images from the slides screen, and a saved image opens in the preview. */
@RunWith(RobolectricTestRunner::class)
class SlideImagesTest {
    private val post = File("stubs/tiktoksite/posts/7300000000000000002")
    private lateinit var site: LocalTikTokSite
    private val app get() = BaseApplication.instance!!

    @Before
    fun start() {
        site = LocalTikTokSite(0, post.parentFile).start()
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
        type.takeIf { t -> t.isInstance(it) && it.isResumed }?.cast(it) ?: it.childFragmentManager.find(type)
    }

    private fun rows(list: RecyclerView?): List<View> = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /** Shares the photo post, selects all its slides and saves them with the slides screen's save button. */
    private fun saveSlides(): Pair<MainActivity, List<File>> {
        shadowOf(app).grantPermissions(*AppSettings.permissions.toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vm.tiktok.com/ZMsample2/")
                .setClassName(app, MainActivity::class.java.name)).setup().get()
        val slides = waitFor("slides screen") { main.supportFragmentManager.find(ChooseCatchImageFragment::class.java)?.view }
        val list = slides.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("slides") { rows(list).takeIf { it.size == 2 } }
        slides.findViewById<View>(R.id.select_all_txt)!!.performClick()
        waitFor("save button") { slides.findViewById<View>(R.id.save_btn)!!.takeIf { it.isShown } }.performClick()

        // Each slide's row shows it saved (its done mark in place of its checkbox).
        waitFor("slides shown as saved") {
            rows(list).takeIf { r -> r.size == 2 && r.all { it.findViewById<View>(R.id.done_img)!!.isShown && !it.findViewById<View>(R.id.checkbox_img)!!.isShown } }
        }
        val files = MediaPaths.paths.getImageDir().listFiles()!!.sortedBy { it.name }
        return main to files
    }

    @Test
    fun selectedSlidesSavedFromTheSlidesScreenLandAsImageFilesAndShowAsSaved() {
        val (_, files) = saveSlides()
        assertEquals(listOf("73000000000000000020_cover.png", "73000000000000000021_cover.png"), files.map { it.name })
        assertArrayEquals(File(post, "slide1.png").readBytes(), files[0].readBytes())
        assertArrayEquals(File(post, "slide2.png").readBytes(), files[1].readBytes())
    }

    @Test
    fun aSavedImageTappedOnTheDownloadsTabOpensThePreviewAtItsPage() {
        val (main, _) = saveSlides()
        // The slides screen's own back button returns to the main screen (which does not catch the shared link again).
        main.supportFragmentManager.find(ChooseCatchImageFragment::class.java)!!.requireView().findViewById<View>(R.id.back_img)!!.performClick()
        waitFor("tab bar") { main.findViewById<View>(R.id.navigation_bottom)?.findViewById<View>(R.id.download)?.takeIf { it.isShown } }.performClick()
        waitFor("downloads pages") { main.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.currentItem == 1 } }
        val downloads = waitFor("downloads tab") { main.supportFragmentManager.find(DownloadFragment::class.java)?.view }
        // The downloads page's second tab lists the saved images.
        (downloads.findViewById<ViewGroup>(R.id.tab_layout)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val images = waitFor("images tab") { main.supportFragmentManager.find(ImageFragment::class.java)?.binding?.recyclerView }
        // The list shows the newest first; its first row is not the preview's last page.
        val row = waitFor("image rows") { rows(images).mapNotNull { it.findViewById<View>(R.id.click_bound) }.takeIf { it.size == 2 } }
        row[0].performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component?.className)
        val tapped = started.getStringExtra("key_path_image")!!
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
        val page = waitFor("preview page") { preview.supportFragmentManager.find(ImageDetailFragment::class.java) }
        assertEquals(tapped, page.requireArguments().getString("key_path_image"))
    }
}
