/*
 * Tests that a finished video on the downloads tab opens the player on its file. The test catches
 * a link first, so the catcher has a session id to use as cookies. It then enqueues the post's
 * no-watermark and watermarked videos one at a time, each finished before the next starts. It
 * opens the downloads tab, taps the older of the two rows and builds the player screen from the
 * intent that tap starts. Finally it checks the media item, the file bytes and the play state of
 * the player the detail page holds. The tall screen qualifier lets both rows be laid out at once.
 */
package app.player

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppOnLocalSite
import app.download.video.VideoFragment
import app.download2.TikDownloadManager
import app.download4.DownloadStatus
import app.find
import app.player.detail.PlayerDetailFragment
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.VideoPlayerActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A finished video on the downloads tab opens the player, which plays its file (on a screen tall enough for the list's rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PlayDownloadTest {
    @get:Rule
    val local = AppOnLocalSite()

    /**
     * Checks this view first, then its children depth-first in order, and returns the first view
     * of the given type, or null.
     */
    private fun <T : View> View.findView(type: Class<T>): T? = type.takeIf { it.isInstance(this) }?.cast(this)
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findView(type) } }

    @Test
    fun tappingAFinishedVideoOnTheDownloadsTabPlaysItsFile() {
        val app = BaseApplication.instance!!
        // Catching the link first gives the catcher the session id that each download below passes
        // as cookies.
        app.catcher.catchLink("https://vm.tiktok.com/ZMsample1/")
        // Two videos of the post, one after the other: the list (by time) and the player both show the newer first; the older is tapped.
        for ((id, file) in listOf("7300000000000000001_no_watermark" to "video.mp4", "7300000000000000001_watermark" to "video_watermark.mp4")) {
            app.downloader.enqueue(TikDownloadManager.Builder(id)
                .setDownloadUrl("${local.site.baseUrl}/media/7300000000000000001/$file")
                .setCaption("Sample video post #sample").setUserName("sample.creator")
                .apply { outputPath = File(app.getExternalFilesDir(null), file).path; cookies = app.catcher.getSessionId()!! }.build())
            // Waiting for each download to finish before enqueuing the next gives the two a fixed
            // order in time.
            waitFor("download") { runBlocking { app.downloader.findItem(id) }?.takeIf { it.status == DownloadStatus.COMPLETED } }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("tab bar") { main.findViewById<View>(R.id.download) }.performClick()
        val videos = waitFor("video tab") { main.supportFragmentManager.find(VideoFragment::class.java, resumed = true)?.view }
        // Polls until exactly two rows show a play button and takes the last one, which is the
        // older download.
        val row = waitFor("video row") {
            videos.findView(RecyclerView::class.java)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                ?.filter { it.findViewById<View>(R.id.play_img)?.isShown == true }?.takeIf { it.size == 2 }?.last()
        }
        row.findViewById<View>(R.id.play_img)!!.performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        val detail = waitFor("player page shown") { player.supportFragmentManager.find(PlayerDetailFragment::class.java, resumed = true)?.view }
        // The player view's player is set after the page appears, so it is waited for as well.
        val exo = waitFor("player") { detail.findViewById<PlayerView>(R.id.player_view)?.player }
        // The player is handed the downloaded file (where the media store keeps it) and told to play.
        val done = runBlocking { app.downloader.findItem("7300000000000000001_no_watermark") }!!
        // The player's media item must point at the path the downloader recorded for the download.
        assertEquals(Uri.parse(done.path), exo.currentMediaItem!!.localConfiguration!!.uri)
        assertArrayEquals(File(local.posts, "7300000000000000001/video.mp4").readBytes(), File(done.path).readBytes())
        // playWhenReady shows the player was told to start on its own.
        assertTrue(exo.playWhenReady)
    }
}
