/*
 * Tests that a shared photo post's slides are saved as image files and that a saved image works in
 * the preview. Every test begins with saveSlides, which shares the post, selects all slides, saves
 * them and returns the main screen with the saved files sorted by name. The other tests then open
 * the saved images through the downloads tab or straight into the preview. From the preview they
 * share an image through a chooser and delete it. Fragments are looked up with resumed = true, so
 * a screen that is still showing but no longer current is not picked.
 */
package app.image

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.AppOnLocalSite
import app.download.image.ImageFragment
import app.download2.SilentMediaScanner
import app.find
import app.waitFor
import download.DownloadFragment
import app.imagedetail.ImageDetailFragment
import app.review.AppSettings
import app.ui.MediaPaths
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.ImagePreviewActivity
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.screen.images.ChooseCatchImageFragment
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A shared photo post's slides are saved as images from the slides screen, and a saved image opens in the preview. */
@RunWith(RobolectricTestRunner::class)
class SlideImagesTest {
    /**
     * A getter, so local.posts is read only when a test runs, after the rule has set up the site.
     */
    private val post get() = File(local.posts, "7300000000000000002")
    @get:Rule
    val local = AppOnLocalSite()
    /**
     * A getter, so the application instance is read when a test runs rather than when the class is
     * built.
     */
    private val app get() = BaseApplication.instance!!

    /**
     * Returns the list's attached child views in order, or an empty list when there is no list.
     */
    private fun rows(list: RecyclerView?): List<View> = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()

    /** Shares the photo post, selects all its slides and saves them with the slides screen's save button. */
    private fun saveSlides(): Pair<MainActivity, List<File>> {
        shadowOf(app).grantPermissions(*AppSettings.permissions.toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vm.tiktok.com/ZMsample2/")
                .setClassName(app, MainActivity::class.java.name)).setup().get()
        val slides = waitFor("slides screen") { main.supportFragmentManager.find(ChooseCatchImageFragment::class.java, resumed = true)?.view }
        val list = slides.findViewById<RecyclerView>(R.id.recycler_view)
        // The post has two slides, so the wait goes on until both rows are attached.
        waitFor("slides") { rows(list).takeIf { it.size == 2 } }
        slides.findViewById<View>(R.id.select_all_txt)!!.performClick()
        // The save button is waited for until it is shown, after select-all has taken effect.
        waitFor("save button") { slides.findViewById<View>(R.id.save_btn)!!.takeIf { it.isShown } }.performClick()

        // Each slide's row shows it saved (its done mark in place of its checkbox).
        waitFor("slides shown as saved") {
            // Both rows must show their done mark with the checkbox hidden before the files are
            // read.
            rows(list).takeIf { r -> r.size == 2 && r.all { it.findViewById<View>(R.id.done_img)!!.isShown && !it.findViewById<View>(R.id.checkbox_img)!!.isShown } }
        }
        // Sorting by name puts slide 1's file before slide 2's, which the byte checks below depend
        // on.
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
        main.supportFragmentManager.find(ChooseCatchImageFragment::class.java, resumed = true)!!.requireView().findViewById<View>(R.id.back_img)!!.performClick()
        waitFor("tab bar") { main.findViewById<View>(R.id.navigation_bottom)?.findViewById<View>(R.id.download)?.takeIf { it.isShown } }.performClick()
        // Page 1 of the main view pager is the downloads page.
        waitFor("downloads pages") { main.findViewById<ViewPager>(R.id.view_pager)?.takeIf { it.currentItem == 1 } }
        val downloads = waitFor("downloads tab") { main.supportFragmentManager.find(DownloadFragment::class.java, resumed = true)?.view }
        // The downloads page's second tab lists the saved images.
        (downloads.findViewById<ViewGroup>(R.id.tab_layout)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val images = waitFor("images tab") { main.supportFragmentManager.find(ImageFragment::class.java, resumed = true)?.binding?.recyclerView }
        // The list shows the newest first; its first row is not the preview's last page.
        val row = waitFor("image rows") { rows(images).mapNotNull { it.findViewById<View>(R.id.click_bound) }.takeIf { it.size == 2 } }
        // Row 0 is the newest image, so the check below proves the preview opens at the tapped
        // page rather than at the last one.
        row[0].performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component?.className)
        val tapped = started.getStringExtra("key_path_image")!!
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
        val page = waitFor("preview page") { preview.supportFragmentManager.find(ImageDetailFragment::class.java, resumed = true) }
        // The preview's current page must be built for the same path the tap passed in.
        assertEquals(tapped, page.requireArguments().getString("key_path_image"))
    }

    @Test
    @Config(shadows = [SilentMediaScanner::class])
    fun aSavedImageIsSharedFromThePreviewAsItsContentUriAndDeletedFromIt() {
        val (_, files) = saveSlides()
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java)
            .putExtra("key_path_image", files[0].path)).setup().get()
        waitFor("preview page") { preview.supportFragmentManager.find(ImageDetailFragment::class.java, resumed = true) }
        val page = preview.findViewById<ViewPager>(R.id.viewpager)!!.currentItem
        // The preview's current page decides which saved file is being shown, so the later checks
        // use that file and not files[0].
        val shown = files.single { it.path == preview.viewModel.getPathAt(page) }

        // The left button shares. It must start a chooser whose inner intent carries the image as
        // EXTRA_STREAM.
        preview.findViewById<View>(R.id.view_left)!!.performClick()
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The URI must resolve through the content resolver to the same bytes as the shown file.
        assertArrayEquals(shown.readBytes(), app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        // Delete (after an interstitial ad, which closes itself) removes the shown image.
        preview.findViewById<View>(R.id.view_right)!!.performClick()
        // Polls until the shown file is gone. The interstitial shown before the delete closes
        // itself, so nothing has to close it.
        waitFor("image deleted") { (!shown.exists()).takeIf { it } }
    }
}
