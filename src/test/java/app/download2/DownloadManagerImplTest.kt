package app.download2

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import ads.manager.AdManager
import app.download4.DownloadInfo
import app.download4.DownloadStatus
import bo.c_2
import catcher.AppSettingsImpl
import catcher.SiteAddress
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tiktoksite.LocalTikTokSite

@RunWith(RobolectricTestRunner::class)
class DownloadManagerImplTest {
    private val posts = File("stubs/tiktoksite/posts")
    private lateinit var site: LocalTikTokSite
    private lateinit var manager: DownloadManagerImpl
    private val app = RuntimeEnvironment.getApplication()
    // The newest list the manager hands to screens
    private var listed = emptyList<DownloadInfo>()

    @Before
    fun start() {
        // The app's provider makes the ad manager before any activity starts (the app-open ad loads on the first).
        AdManager.instance = AdManager(app)
        site = LocalTikTokSite(0, posts).start()
        manager = DownloadManagerImpl(app)
        manager.scope.launch { manager.observeAllItems().collect { listed = it } }
    }

    @After
    fun stop() = site.stop()

    private fun item(id: String): DownloadInfo? = runBlocking { manager.findItem(id) }
    private fun listed(id: String): DownloadInfo? = listed.firstOrNull { it.id == id }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // The clock moves on too, so the listed items' sampling delay passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what ")
            Thread.sleep(50)
        }
    }

    private fun mediaRows() = app.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
        .use { rows -> List(rows.count) { rows.moveToNext(); rows.getString(0) } }

    private fun enqueue(id: String, file: String, audio: Boolean, cookie: String = "",
                        url: String = "${site.baseUrl}/media/7300000000000000001/$file"): File {
        val out = File(app.getExternalFilesDir(null), "$id-$file")
        manager.enqueue(TikDownloadManager.Builder(id)
            .setDownloadUrl(url)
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
                listed("missing1")?.status == DownloadStatus.ERROR
        }
        // Each finished file moves into the media store, once, and the item follows it there.
        waitUntil("media store") { item("music1")!!.path != music.path && item("video1")!!.path != video.path }
        assertFalse(music.exists() || video.exists())
        val done = item("music1")!!
        assertEquals(listOf(done.path, item("video1")!!.path).sorted(), mediaRows().sorted())
        assertArrayEquals(File(posts, "7300000000000000001/music.mp3").readBytes(), File(done.path).readBytes())
        assertArrayEquals(File(posts, "7300000000000000001/video.mp4").readBytes(), File(item("video1")!!.path).readBytes())
        assertEquals(music.name.substringAfterLast('.'), File(done.path).extension)
        assertEquals(video.name.substringAfterLast('.'), File(item("video1")!!.path).extension)
    }

    @Test
    fun pausingStopsTheTransferAndResumingDownloadsTheWholeFile() {
        // 100 KB sent 1 KB every 20 ms, so the transfer can be paused midway.
        val body = ByteArray(100 * 1024) { it.toByte() }
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                exchange.responseHeaders.add("Content-Type", "video/mp4")
                exchange.sendResponseHeaders(200, body.size.toLong())
                runCatching { exchange.responseBody.use { out ->
                    for (at in body.indices step 1024) { out.write(body, at, 1024); out.flush(); Thread.sleep(20) }
                } }
            }
            start()
        }
        try {
            val out = enqueue("slow1", "slow.mp4", false, url = "http://127.0.0.1:${slow.address.port}/slow.mp4")
            // The listed item follows the transfer, and its button toggles with what the list shows.
            waitUntil("transfer") { listed("slow1")?.let { it.status == DownloadStatus.PROGRESS && it.soFar > 0 } == true }
            val during = listed("slow1")!!
            runBlocking { manager.replaceItemPath(during, "") }
            waitUntil("paused") { listed("slow1")?.status == DownloadStatus.PAUSED }
            waitUntil("partial file dropped") { !File(c_2.a(app), "slow1").exists() }

            runBlocking { manager.replaceItemPath(listed("slow1")!!, "") }
            waitUntil("resumed download") { listed("slow1")?.let { it.status == DownloadStatus.COMPLETED && it.path != out.path } == true }
            assertArrayEquals(body, File(listed("slow1")!!.path).readBytes())
            // A list once handed out stays as it was, so a screen comparing lists sees each change.
            assertEquals(DownloadStatus.PROGRESS, during.status)
        } finally {
            slow.stop(0)
        }
    }

    @Test
    fun aDownloadSavedOverALongerMediaFileOfItsNameHoldsJustItsOwnBytes() {
        // The media store already holds a longer file under the name and folder the download moves to.
        val old = app.contentResolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "music3.mp3")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/${app.getExternalFilesDir(null)!!.name}/")
        })!!
        app.contentResolver.openOutputStream(old)!!.use { it.write(ByteArray(100 * 1024)) }
        val music = enqueue("music3", "music.mp3", true)
        waitUntil("download") { item("music3")?.let { it.status == DownloadStatus.COMPLETED && it.path != music.path } == true }
        assertArrayEquals(File(posts, "7300000000000000001/music.mp3").readBytes(), File(item("music3")!!.path).readBytes())
    }

    @Test
    @Config(shadows = [SilentMediaScanner::class])
    fun deletingADownloadRemovesItsRowAndNotification() {
        val music = enqueue("music2", "music.mp3", true)
        // A finished download is deleted once it has moved into the media store, as the downloads tab shows it.
        waitUntil("download") { item("music2")?.let { it.status == DownloadStatus.COMPLETED && it.path != music.path } == true }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("notification") { notifications.getNotification("music2".hashCode()) != null }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        manager.bindToActivity(activity, item("music2")!!)
        waitUntil("delete") { item("music2") == null }
        assertNull(notifications.getNotification("music2".hashCode()))
    }
}

/** Robolectric's scanner never answers; this one answers each path as a scanner that holds no row for it. */
@Implements(MediaScannerConnection::class)
class SilentMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) =
            paths.forEach { callback?.onScanCompleted(it, null) }
    }
}
