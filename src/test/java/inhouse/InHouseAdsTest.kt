/*
 * Starts LocalAdServer on a free port, points URL_PROPERTY at it, sets AdManager.instance and
 * builds a plain AppCompatActivity as the host. Each test loads an ad through InhouseAdapter with
 * an AdLoadCallback whose onSuccess passes the ad to the test and returns an Events-based listener
 * that appends to events. show calls showAd, pops the intent started from the host, and builds
 * InHouseAdActivity from it. Tests then read the screen's texts, advance the looper clock for
 * countdowns, click views and check events and store intents. One test instead goes through
 * InterstitialHelper's placement path with every other network failing.
 */
package inhouse

import ad.helper.AdPlacement
import ad.helper.InterstitialHelper
import adserver.LocalAdServer
import ads.manager.AdManager
import adstub.PlaceholderAds
import ads.config.InterstitialAdConfig
import ads.config.InterstitialLoaderParams
import ads.config.OfferwallLoaderParams
import ads.model.AppOpenResponse
import ads.model.InterstitialResponse
import ads.model.RewardedAd2
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.waitFor
import callbacks.AdHandle
import callbacks.AdLoadCallback
import callbacks.AdShowCallback
import callbacks.AppOpenAdapterListener
import callbacks.InterstitialAdapterListener
import com.garterix.inhouse.activity.InHouseAdActivity
import com.garterix.inhouse.youtubeplayer.YoutubeWebView
import com.snapmate.tiktokdownloadernowatermark.R
import errors.AdError2
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InHouseAdsTest {
    private lateinit var server: LocalAdServer
    private lateinit var activity: AppCompatActivity
    /**
     * Listeners append here in call order, and the interstitial test compares the exact order;
     * JUnit gives each test a new instance, and the loop clears it for each layout.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = LocalAdServer.start(0)
        System.setProperty(LocalAdServer.URL_PROPERTY, server.baseUrl())
        // The app-open ad loads on the first activity start, through AdManager.instance.
        AdManager.instance = AdManager(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(LocalAdServer.URL_PROPERTY)
    }

    /**
     * Inner so that it reaches events; it is open so that each typed listener below extends it.
     */
    private open inner class Events : AdHandle {
        override fun reportAdClicked() { events += "clicked" }
        override fun reportAdImpression() { events += "impression" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdClosed() { events += "closed" }
    }

    /**
     * onSuccess builds the listener first, and also then hands the ad to loaded, so the test's
     * variable is set when onSuccess returns. A failed load only records load failed, and the
     * test's wait keeps polling.
     */
    private fun interstitial(loaded: (InterstitialResponse) -> Unit) = object : AdLoadCallback<InterstitialResponse, InterstitialAdapterListener> {
        override fun onSuccess(ad: InterstitialResponse): InterstitialAdapterListener = object : Events(), InterstitialAdapterListener {
            override fun onAdFailed(error: AdError2) { events += "failed" }
        }.also { loaded(ad) }
        override fun onLoadFailed(error: AdError2) { events += "load failed" }
    }

    private fun appOpen(loaded: (AppOpenResponse) -> Unit) = object : AdLoadCallback<AppOpenResponse, AppOpenAdapterListener> {
        // Same pattern for app-open ads, with the app-open listener type.
        override fun onSuccess(ad: AppOpenResponse): AppOpenAdapterListener = object : Events(), AppOpenAdapterListener {
            override fun onAdFailed(error: AdError2) { events += "failed" }
        }.also { loaded(ad) }
        override fun onLoadFailed(error: AdError2) { events += "load failed" }
    }

    private fun rewarded(loaded: (RewardedAd2) -> Unit) = object : AdLoadCallback<RewardedAd2, AdShowCallback> {
        // The rewarded listener records reward when the user earns it and ignores video
        // completion.
        override fun onSuccess(ad: RewardedAd2): AdShowCallback = object : Events(), AdShowCallback {
            override fun onAdError(error: AdError2) { events += "failed" }
            override fun onUserEarnedReward() { events += "reward" }
            override fun onVideoComplete() {}
        }.also { loaded(ad) }
        override fun onLoadFailed(error: AdError2) { events += "load failed" }
    }

    /** Shows the ad, then starts the in-house ad screen from the intent it asked for. */
    private fun show(showAd: () -> Unit): InHouseAdActivity {
        showAd()
        // showAd is expected to have started an activity on the host; that intent is popped and
        // used to create and set up the ad screen.
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(InHouseAdActivity::class.java, intent).setup().get()
    }

    /** Loads an in-house interstitial of the layout and starts its screen. */
    private fun showInterstitial(layout: String): InHouseAdActivity {
        var ad: InterstitialResponse? = null
        // The ad id carries the layout name after a semicolon, for example
        // inhouse-interstitial;FULL_IMAGE.
        InhouseAdapter().loadInterstitialAd(OfferwallLoaderParams(activity, "inhouse-interstitial;$layout"), interstitial { ad = it })
        waitFor("$layout interstitial") { ad }
        return show { ad!!.showAd(activity) }
    }

    /**
     * Same depth-first text collection as in AppOpenAdTest.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pops the next activity the ad screen started, which here is the store intent.
     */
    private fun storeOpened(screen: InHouseAdActivity): Intent = shadowOf(screen).nextStartedActivity

    @Test
    fun interstitialOfEachLayoutShowsTheServedAppCountsDownOpensTheStoreAndCloses() {
        // layout to (store button, close view)
        val layouts = mapOf(
            "BIG_IMAGE" to (R.id.call_to_action_txt to R.id.close_txt),
            "FULL_IMAGE" to (R.id.btn_intermediate_install to R.id.iv_close),
            "SMALL_IMAGE" to (R.id.btn_install to R.id.iv_close),
            "HORIZONTAL_VIDEO" to (R.id.call_to_action_txt to R.id.iv_close))
        // The same host activity serves every layout in turn.
        for ((layout, views) in layouts) {
            events.clear()
            val screen = showInterstitial(layout)
            val controller = screen.controller
            assertTrue(layout, texts(screen.window.decorView).contains("Ad 1"))
            // Exactly impression and then opened must be recorded, and nothing else, before any
            // click.
            assertEquals(listOf("impression", "opened"), events)
            assertTrue(layout, !controller.countdownFinished)
            // 7 s of looper time finishes the countdown, which was still running just before.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertTrue(layout, controller.countdownFinished)
            screen.findViewById<View>(views.first)!!.performClick()
            // The store intent's data must be the local server's click URL for app1.
            assertEquals(layout, "${server.baseUrl()}/click/app1", storeOpened(screen).dataString)
            screen.findViewById<View>(views.second)!!.performClick()
            assertTrue(layout, screen.isFinishing)
            // The store click reported the click, and the close view finished the screen.
            assertTrue(layout, "clicked" in events)
        }
    }

    @Test
    fun horizontalVideoInterstitialWhoseVideoFailsAfterItsCountdownShowsCloseAndSkip() {
        val screen = showInterstitial("HORIZONTAL_VIDEO")
        // The countdown runs out first, so the video error arrives after it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // The player page reports the error through the web view's script bridge.
        screen.findViewById<YoutubeWebView>(R.id.youtube_view)!!.onVideoError()
        // idle runs the callbacks posted by the error handler before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<View>(R.id.iv_close)!!.isShown)
        assertTrue(screen.findViewById<View>(R.id.skip_txt)!!.isShown)
    }

    @Test
    fun appFallsBackToAnInHouseInterstitialWhenNoOtherNetworkFills() {
        // try/finally clears the failing set even when an assertion fails, since PlaceholderAds is
        // shared.
        PlaceholderAds.failing.addAll(listOf("admob", "applovin", "pangle"))
        try {
            InterstitialHelper.activityRef = WeakReference(activity)
            // Earlier tests of this JVM may have left an ad preloaded for the placement (the helper is an object).
            (InterstitialHelper::class.java.getDeclaredField("loadedAds").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            InterstitialHelper.preload(activity, AdPlacement.DOWNLOAD_OTHER)
            // The in-house load goes over HTTP on the request pool; its answer is posted to the main looper.
            repeat(20) {
                // 20 rounds of idling and 200 ms sleeps give about 4 s of real time for the HTTP
                // answer to be posted and handled.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
            }
            // The empty continuation is enough, because the test only checks the activity that the
            // show starts.
            InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER) {}
            val intent = waitFor("in-house interstitial") { shadowOf(activity).nextStartedActivity }
            val screen = Robolectric.buildActivity(InHouseAdActivity::class.java, intent).setup().get()
            // The fallback interstitial must use BigImageInterstitial and show the served app.
            assertTrue(screen.controller is interstitial.ad.BigImageInterstitial)
            assertTrue(texts(screen.window.decorView).contains("Ad 1"))
        } finally {
            PlaceholderAds.failing.clear()
        }
    }

    @Test
    fun appOpenAdShowsTheServedApp() {
        var ad: AppOpenResponse? = null
        // TEXT_ONLY is the layout for this app-open ad; its btn_top button closes the screen.
        InhouseAdapter().loadAppOpenAd(InterstitialLoaderParams(activity, "inhouse-app-open;TEXT_ONLY"), appOpen { ad = it })
        waitFor("app-open ad") { ad }
        val screen = show { ad!!.showAd(activity) }
        assertTrue(texts(screen.window.decorView).containsAll(listOf("Ad 1", "Install")))
        screen.findViewById<View>(R.id.btn_top)!!.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rewardedAdShowsAndGrantsItsRewardWhenItsCountdownEnds() {
        var ad: RewardedAd2? = null
        InhouseAdapter().loadRewardedAd(InterstitialAdConfig(activity, "inhouse-rewarded"), rewarded { ad = it })
        waitFor("rewarded ad") { ad }
        val screen = show { ad!!.showAd(activity) }
        assertTrue(texts(screen.window.decorView).contains("Ad 1"))
        // No reward is given while the countdown is still running.
        assertTrue("reward" !in events)
        // 31 s of looper time lets the countdown end; events.toString becomes the failure message
        // if reward is missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(events.toString(), "reward" in events)
    }
}
