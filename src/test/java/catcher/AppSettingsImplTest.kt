/*
 * Starts LocalTikTokSite on a free port, serving the posts under stubs/tiktoksite/posts. It points
 * SiteAddress.PROPERTY at the site's base URL before building AppSettingsImpl, and stops the site
 * and clears the property afterwards. The tests check catchLink's result kinds and content for a
 * short video link, a photo post, text without a link and an unreachable site, and check the
 * session id kept after a catch.
 */
package catcher

import app.extractor.ResultKind
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tiktoksite.LocalTikTokSite

@RunWith(RobolectricTestRunner::class)
class AppSettingsImplTest {
    private lateinit var site: LocalTikTokSite
    private lateinit var catcher: AppSettingsImpl

    @Before
    fun startSite() {
        // Port 0 lets the system choose a free port; baseUrl then carries the one actually bound.
        site = LocalTikTokSite(0, File("stubs/tiktoksite/posts")).start()
        System.setProperty(SiteAddress.PROPERTY, site.baseUrl)
        catcher = AppSettingsImpl(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopSite() {
        site.stop()
        System.clearProperty(SiteAddress.PROPERTY)
    }

    @Test
    fun sharedShortLinkResolvesToTheVideoPostAndKeepsTheCookie() {
        // No session id exists before the first catch; the assertion at the end shows one is kept
        // afterwards.
        assertNull(catcher.getSessionId())
        // The link sits inside other words, so catchLink must find it within the text.
        val result = catcher.catchLink("Look https://vm.tiktok.com/ZMsample1/ #fyp")!!
        assertEquals(ResultKind.SUCCESS, result.kind)
        val video = result.video!!
        assertEquals("7300000000000000001", video.videoId)
        assertNotNull(video.noWatermarkUrl)
        // The no-watermark and watermark URLs must be different.
        assertNotEquals(video.noWatermarkUrl, video.watermarkUrl)
        assertNotNull(result.audio)
        assertNotNull(catcher.getSessionId())
    }

    @Test
    fun photoPostCarriesItsSlides() {
        val result = catcher.catchLink("https://www.tiktok.com/@sample.creator/photo/7300000000000000002")!!
        assertNull(result.video)
        assertEquals(2, result.imageInfo!!.images.size)
    }

    @Test
    fun textWithoutLinkIsNotSupportedAndDeadSiteIsNetworkError() {
        assertEquals(false, catcher.isSupportedLink("https://example.com/video/1"))
        assertEquals(ResultKind.NOT_SUPPORT, catcher.catchLink("no link here")!!.kind)
        // Nothing listens on port 1 of localhost. The catcher was built earlier, so getting
        // NETWORK_ERROR shows it reads the property again on each call.
        System.setProperty(SiteAddress.PROPERTY, "http://localhost:1")
        assertEquals(ResultKind.NETWORK_ERROR, catcher.catchLink("https://vm.tiktok.com/ZMsample1/")!!.kind)
    }
}
