/*
 * Runs three share flows end to end under Robolectric. Each test sends a link to MainActivity, and
 * download lets the test pick one caught item. It then waits until the downloader reports that
 * item COMPLETED and the media store holds a row for its path, and clicks through the item's share
 * screen. The audio test resolves the default ringtone URI back to a file path. The wallpaper test
 * closes the rewarded-ad dialog and inspects the started chooser intent and the saved wallpaper
 * path. The share test unpacks the chooser's SEND intent and reads the file back through its
 * stream URI.
 */
package app.share

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.media.RingtoneManager
import android.provider.MediaStore
import android.view.View
import app.AppOnLocalSite
import app.download4.DownloadInfo
import app.download4.DownloadStatus
import app.find
import app.home.HomeFragment
import app.media.DataItem
import app.media.HomeDataInfo
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.screen.share.audio.ShareAudioFragment
import com.example.tiktok.screen.share.video.ShareVideoFragment
import com.example.tiktok.service.wallpaper.GLWallpaperService
import com.example.tiktok.ui.home.VideoDownloadStatusLayout
import com.snapmate.tiktokdownloadernowatermark.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs

/** A downloaded audio becomes the ringtone and a downloaded video the live wallpaper or is shared to another app, from their share screens. */
@RunWith(RobolectricTestRunner::class)
class ShareMediaTest {
    /**
     * The get: target puts the annotation on the public getter, which JUnit accepts for rules; on
     * a Kotlin property without it, the annotation would land on the private backing field, which
     * JUnit rejects.
     */
    @get:Rule
    val local = AppOnLocalSite()
    /**
     * As a getter, this reads BaseApplication.instance on every access rather than once at
     * construction, and throws if it is still null.
     */
    private val app get() = BaseApplication.instance!!

    /** Shares a post's link to the app, downloads one of its items from the home tab and waits till it is in the media store. */
    private fun download(pick: (List<DataItem>) -> HomeDataInfo): Pair<MainActivity, HomeFragment> {
        // The ACTION_SEND intent with text/plain and EXTRA_TEXT imitates another app sharing a
        // link. setClassName targets MainActivity directly, and setup() drives the activity
        // through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vm.tiktok.com/ZMsample1/")
                .setClassName(app, MainActivity::class.java.name)).setup().get()
        // Each waitFor block yields null until its condition holds, then the value the test goes
        // on with.
        val home = waitFor("home tab") { main.supportFragmentManager.find(HomeFragment::class.java) }
        // The result list is taken only once it is non-empty, so pick never sees an empty list;
        // the tests' pick lambdas also store the chosen info in a local variable.
        val info = pick(waitFor("caught post") { home.homeViewModel.resultList.value?.takeIf { it.isNotEmpty() } })
        home.homeViewModel.select(info)
        // Both the COMPLETED status and a media-store row for the same path are required, because
        // the later checks compare against that stored path. While either is missing, the block
        // yields null and the wait goes on.
        waitFor("download in the media store") { item(info.id)?.takeIf { it.status == DownloadStatus.COMPLETED && inMediaStore(it.path) } }
        return main to home
    }

    /**
     * runBlocking lets the suspend findItem run from plain test code; the result is null when the
     * downloader holds no row for the id.
     */
    private fun item(id: String): DownloadInfo? = runBlocking { app.downloader.findItem(id) }

    /**
     * Queries the primary external volume's Files collection for rows whose DATA column equals the
     * path exactly. use closes the cursor, the !! fails at once on a null cursor, and count > 0
     * means duplicate rows still pass.
     */
    private fun inMediaStore(path: String) = app.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
        arrayOf(MediaStore.MediaColumns.DATA), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null)!!.use { it.count > 0 }

    @Test
    fun downloadedAudioSetAsRingtoneBecomesTheDefaultRingtone() {
        // Captured inside the pick lambda so that the final assertion can look up this audio's
        // download row by id.
        var audio: HomeDataInfo? = null
        // first() throws NoSuchElementException if the caught post has no audio item.
        val (main, home) = download { list -> list.filterIsInstance<DataItem.Audio>().first().info.also { audio = it } }
        // The downloaded audio row's share button opens the audio's share screen.
        waitFor("share button") { home.binding.listView.findViewById<View>(R.id.footer_separator)?.takeIf { it.isShown }
            ?: null.also { home.binding.listView.scrollBy(0, 100) } }.performClick()
        // The screen counts only once its view model holds audioInfo, so setButton is never
        // clicked before the data arrives.
        val sheet = waitFor("share audio screen") { main.supportFragmentManager.find(ShareAudioFragment::class.java)?.takeIf { it.viewModel.audioInfo.value != null } }
        // Robolectric's Settings.System.canWrite already answers true here, so the permission helper goes straight on.
        sheet.binding!!.setButton.performClick()

        // No wait follows the click, so the default ringtone must already be set when performClick
        // returns.
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        assertNotNull("no default ringtone set", ringtone)
        val path = app.contentResolver.query(ringtone!!, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // The ringtone must point at exactly the file the downloader wrote for this audio.
        assertEquals(item(audio!!.id)!!.path, path)
    }

    /**
     * Installs NoLiveWallpaper as a shadow for this test only.
     */
    @Test
    @Config(shadows = [NoLiveWallpaper::class])
    fun downloadedVideoSetAsLiveWallpaperAfterARewardedAdOpensTheChooserForTheAppsWallpaper() {
        var video: HomeDataInfo? = null
        // noWaterMark!! picks the watermark-free variant of the first video and fails if the post
        // has none.
        val (main, home) = download { list -> list.filterIsInstance<DataItem.Video>().first().noWaterMark!!.also { video = it } }
        // The no-watermark row's share button opens the video's share screen.
        waitFor("share button") {
            // The whole list tree is walked because only the VideoDownloadStatusLayout row with
            // noWaterMark set carries the share button wanted here.
            allViews(home.binding.listView).filterIsInstance<VideoDownloadStatusLayout>().firstOrNull { it.noWaterMark }
                ?.findViewById<View>(R.id.share)?.takeIf { it.isShown }
        }.performClick()
        val sheet = waitFor("share video screen") { main.supportFragmentManager.find(ShareVideoFragment::class.java)?.takeIf { it.viewModel.videoInfo.value != null } }
        // In this test, adSubtitleTxt is the view that starts the live-wallpaper path.
        sheet.binding!!.adSubtitleTxt.performClick()

        // A free user first watches a rewarded ad; the chooser opens only after it.
        val ad = waitFor("rewarded ad") { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && closeButton(it) != null } }
        // Until the ad is closed, no wallpaper path has been saved, so saving it waits for the ad.
        assertNull(AppPrefs.sharedPreferences.getString("WALLPAPER_CURRENT_PATH", null))
        closeButton(ad)!!.performClick()
        // nextStartedActivity pops one started intent per call and returns null when none remain.
        // The sequence therefore drains every pending start, dropping other intents, and the wait
        // polls until the wallpaper chooser turns up.
        val chooser = waitFor("live wallpaper chooser") {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
        }
        // The untyped getParcelableExtra is deprecated, hence the suppression; the extra must name
        // this app's own GLWallpaperService.
        @Suppress("DEPRECATION")
        assertEquals(ComponentName(app, GLWallpaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The wallpaper service plays the path saved for it.
        assertEquals(item(video!!.id)!!.path, AppPrefs.sharedPreferences.getString("WALLPAPER_CURRENT_PATH", null))
    }

    @Test
    fun downloadedVideoSharedFromItsShareScreenGoesToAChooserAsItsContentUri() {
        var video: HomeDataInfo? = null
        val (main, home) = download { list -> list.filterIsInstance<DataItem.Video>().first().noWaterMark!!.also { video = it } }
        waitFor("share button") {
            allViews(home.binding.listView).filterIsInstance<VideoDownloadStatusLayout>().firstOrNull { it.noWaterMark }
                ?.findViewById<View>(R.id.share)?.takeIf { it.isShown }
        }.performClick()
        val sheet = waitFor("share video screen") { main.supportFragmentManager.find(ShareVideoFragment::class.java)?.takeIf { it.viewModel.videoInfo.value != null } }
        // Here adFooterTxt is the share action, and the chooser is read right after the click with
        // no ad in between.
        sheet.binding!!.adFooterTxt.performClick()

        // nextStartedActivity returns the oldest start not yet consumed, so the chooser has to be
        // the first activity started after setup.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // A content scheme means the file is handed over through a content provider rather than as
        // a file path.
        assertEquals("content", stream.scheme)
        // The content Uri reads back the downloaded file.
        assertArrayEquals(File(item(video!!.id)!!.path).readBytes(), app.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches descriptions containing
     * the text, case-insensitively. The result is null when nothing matches, which lets the ad
     * wait skip every other dialog.
     */
    private fun closeButton(dialog: android.app.Dialog): View? = dialog.window?.decorView?.let { root ->
        ArrayList<View>().also { root.findViewsWithText(it, "Close ad", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()
    }

    /**
     * Collects views in depth-first pre-order, root first; a view that is not a ViewGroup yields
     * only itself.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names android.app.wallpaper.WallpaperDescription,
 * which SDK 35 lacks, so WallpaperManager can't even load; this one stands for a phone with no live wallpaper set.
 */
@Implements(WallpaperManager::class)
class NoLiveWallpaper {
    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = null
}
