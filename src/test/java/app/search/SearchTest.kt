/*
 * Tests the downloads tab's search. The test catches a link to get a session id, then downloads
 * the post's video and its music with their captions and author. It opens the search screen from
 * the downloads tab and runs queries by typing text and firing the search editor action. The tests
 * check that a caption query, an author query and a query with no match give the expected rows or
 * the empty state. A video row is then tapped, and it must start the player with that download's
 * id.
 */
package app.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppOnLocalSite
import app.download2.TikDownloadManager
import app.download4.DownloadStatus
import app.find
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.VideoPlayerActivity
import com.example.tiktok.screen.search.SearchFragment
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The downloads tab's search finds downloaded posts by caption or author, and a found video opens the player. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val local = AppOnLocalSite()

    @Test
    fun searchFindsTheDownloadedVideoByItsCaptionAndItOpensInThePlayer() {
        val app = BaseApplication.instance!!
        // Catching the link first gives the catcher the session id that each download below passes
        // as cookies.
        app.catcher.catchLink("https://vm.tiktok.com/ZMsample1/")
        // The post's video and its music, as the site describes them.
        for ((id, file, caption) in listOf(Triple("7300000000000000001_no_watermark", "video.mp4", "Sample video post #sample"),
                                           Triple("7300000000000000901", "music.mp3", "original sound"))) {
            app.downloader.enqueue(TikDownloadManager.Builder(id)
                .setDownloadUrl("${local.site.baseUrl}/media/7300000000000000001/$file")
                .setCaption(caption).setUserName("sample.creator")
                .apply { outputPath = File(app.getExternalFilesDir(null), file).path; isAudio = file.endsWith("mp3")
                    cookies = app.catcher.getSessionId()!! }.build())
            waitFor("download") { runBlocking { app.downloader.findItem(id) }?.takeIf { it.status == DownloadStatus.COMPLETED } }
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("tab bar") { main.findViewById<View>(R.id.download) }.performClick()
        waitFor("search button") { main.findViewById<View>(R.id.search_btn)?.takeIf { it.isShown } }.performClick()
        val search = waitFor("search screen") { main.supportFragmentManager.find(SearchFragment::class.java)?.view }
        val field = search.findViewById<EditText>(R.id.edt_txt)!!
        val list = search.findViewById<RecyclerView>(R.id.list_view)!!
        // Runs a search the way the keyboard does: the text is set, then the search editor action
        // is sent.
        fun query(text: String) {
            field.setText(text)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The titles of the result rows (the section headers carry no author).
        fun titles() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.author) != null }
            .map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

        query("video post")
        // "video post" appears only in the video's caption, so the music must not be listed.
        waitFor("one result") { titles().takeIf { it == listOf("Sample video post #sample") } }
        query("sample.creator")
        // Both downloads share the author "sample.creator", so an author query lists both.
        waitFor("both results") { titles().takeIf { it.size == 2 } }
        query("no such post")
        // With no match, the empty view is shown and the list is hidden.
        waitFor("empty state") { search.findViewById<View>(R.id.ct_empty)?.takeIf { it.isShown && !list.isShown } }

        query("video post")
        // The first row with a more button is the video result. Tapping it must start the player.
        waitFor("video row") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.more) != null } }
            .performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        // The player is started with the no-watermark download's id as video_id.
        assertEquals("7300000000000000001_no_watermark", started.getStringExtra("video_id"))
    }
}
