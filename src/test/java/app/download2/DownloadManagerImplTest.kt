package app.download2

import android.os.Looper
import app.download4.DownloadInfo
import app.download4.DownloadStatus
import catcher.AppSettingsImpl
import catcher.SiteAddress
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tiktoksite.LocalTikTokSite

@RunWith(RobolectricTestRunner::class)
class DownloadManagerImplTest {
    private val posts = File("stubs/tiktoksite/posts")
    private lateinit var site: LocalTikTokSite
    private lateinit var manager: DownloadManagerImpl
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        site = LocalTikTokSite(0, posts).start()
        manager = DownloadManagerImpl(app)
    }

    @After
    fun stop() = site.stop()

    private fun item(id: String): DownloadInfo? = runBlocking { manager.findItem(id) }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    private fun enqueue(id: String, file: String, audio: Boolean, cookie: String = ""): File {
        val out = File(app.getExternalFilesDir(null), "$id-$file")
        manager.enqueue(TikDownloadManager.Builder(id)
            .setDownloadUrl("${site.baseUrl}/media/7300000000000000001/$file")
            .setCaption("caption").setUserName("user")
            .apply { outputPath = out.path; isAudio = audio; cookies = cookie }.build())
        return out
    }

    @Test
    fun twoFilesDownloadToTheEndAndAMissingOneFails() {
        val music = enqueue("music1", "music.mp3", true)
        // The site hands out video only with the cookie its post page set, as the app gets it.
        System.setProperty(SiteAddress.PROPERTY, site.baseUrl)
        val catcher = AppSettingsImpl(app).apply { catchLink("https://vm.tiktok.com/ZMsample1/") }
        System.clearProperty(SiteAddress.PROPERTY)
        val video = enqueue("video1", "video.mp4", false, catcher.getSessionId()!!)
        enqueue("missing1", "missing.mp3", true)
        waitUntil("downloads") {
            item("music1")?.status == DownloadStatus.COMPLETED && item("video1")?.status == DownloadStatus.COMPLETED &&
                item("missing1")?.status == DownloadStatus.ERROR
        }
        val done = item("music1")!!
        assertArrayEquals(File(posts, "7300000000000000001/music.mp3").readBytes(), File(done.path).readBytes())
        assertArrayEquals(File(posts, "7300000000000000001/video.mp4").readBytes(), File(item("video1")!!.path).readBytes())
        assertEquals(music.name.substringAfterLast('.'), File(done.path).extension)
        assertEquals(video.name.substringAfterLast('.'), File(item("video1")!!.path).extension)
    }
}
