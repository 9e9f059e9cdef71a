/*
 * Tests the mediation's ad SDK against a local ad server: that it starts with the app, that it
 * shows an icon ad and opens its landing page, that premium users get no icon ad, and that it
 * serves a rewarded video and an interstitial. Each test first clears the SDK's static state
 * through a rule that runs before the app's own rule. A fresh local server is started before each
 * test, and its address is published as a system property. After the test the property and the
 * list of failing placeholder networks are cleared, so no test's setup reaches the next one. In
 * the waterfall tests, every network ahead of this SDK is marked as failing, so the mediation
 * falls through to it.
 */
package app.fenreria

import ad.helper.RewardedHelper
import adserver.LocalAdServer
import adstub.PlaceholderAds
import ads.mediation2.InterstitialAd
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.AppOnLocalSite
import app.waitFor
import androidx.appcompat.app.AppCompatActivity
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import errors.AdError2
import listeners.AdEventsListener
import listeners.InterstitialListener
import com.fenreria.sdk.rewardedvideo.InterstitialShowActivity
import com.fenreria.sdk.rewardedvideo.RewardedVideoCacheActivity
import com.fenreria.sdk.core.activity.WebViewActivity
import fenreria.core.AdsInitializer
import interactive.InteractiveAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.json.JSONArray
import org.json.JSONObject
import java.time.Duration

/** The Fenreria SDK as the app starts it through the mediation (network 7 of the config). */
@RunWith(RobolectricTestRunner::class)
class FenreriaAdsTest {
    /** The SDK's singletons outlive a test's application under Robolectric: each test starts the SDK anew. */
    private val freshSdk = object : ExternalResource() {
        override fun before() {
            // Clears the static initializer and the holder's application and started flag, so this
            // test's application has to start the SDK again.
            FenreriaInitializer.instance = null
            AdsInitializer.Holder.INSTANCE.application = null
            AdsInitializer.Holder.INSTANCE.started = false
        }
    }
    /**
     * freshSdk is the outer rule, so its reset runs before AppOnLocalSite's setup, and anything
     * that rule starts sees cleared SDK state.
     */
    @get:Rule val app: RuleChain = RuleChain.outerRule(freshSdk).around(AppOnLocalSite())
    private lateinit var adServer: LocalAdServer

    @Before
    fun startAdServer() {
        // Port 0 lets the system pick a free port, so the real address is read back from
        // baseUrl().
        adServer = LocalAdServer.start(0)
        System.setProperty(LocalAdServer.URL_PROPERTY, adServer.baseUrl())
    }

    @After
    fun stopAdServer() {
        // Clearing the property and the failing set keeps a stopped server's address and one
        // test's forced no-fills out of later tests.
        System.clearProperty(LocalAdServer.URL_PROPERTY)
        PlaceholderAds.failing.clear()
        adServer.stop()
    }

    /**
     * Searches depth-first in child order: each child is matched before its own descendants. It
     * returns the first match found, or null if the subtree has none.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? = (0 until childCount).firstNotNullOfOrNull {
        val child = getChildAt(it)
        type.takeIf { t -> t.isInstance(child) }?.cast(child) ?: (child as? ViewGroup)?.find(type)
    }

    @Test
    fun theSdkStartsThroughItsInitializerWhenTheAppStarts() {
        val sdk = AdsInitializer.Holder.INSTANCE
        // takeIf turns false into null, so waitFor keeps polling until the started flag becomes
        // true.
        waitFor("the Fenreria SDK to start") { sdk.started.takeIf { it } }
        assertNotNull(sdk.application)
        assertNotNull(FenreriaInitializer.instance.takeIf { it.ready })
    }

    @Test
    fun theIconAdOverTheMainScreenShowsTheServedIconAndATapOpensItsLandingPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view can be attached before its icon is loaded or its click handler is set, so the
        // wait requires both.
        val adView = waitFor("the icon ad over the main screen") {
            (main.window.decorView as ViewGroup).find(InteractiveAdView::class.java)?.takeIf { it.iconView.drawable != null && it.iconView.hasOnClickListeners() }
        }
        assertEquals(View.VISIBLE, adView.visibility)
        adView.iconView.performClick()
        // The tap reaches the SDK through posted steps, so the landing page may start a little later.
        val landing = waitFor("the landing page") {
            // Each poll removes one started activity from the queue, and any that are not the web
            // view screen are dropped.
            shadowOf(main.application).nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name }
        }
        assertEquals(adServer.baseUrl() + "/landing", landing.getStringExtra("link"))
    }

    @Test
    fun aPremiumUserGetsNoIconAd() {
        val subscriptions = BaseApplication.instance!!.subscriptionManager
        // A saved lifetime in-app purchase with expiryTime -1 and isPremium true is set before the
        // main screen is built, so the screen starts as a premium user's.
        subscriptions.subscriptionList.value = subscriptions.getSavedData(JSONArray().put(JSONObject()
            .put("productId", "snaptok_lifetime_premium").put("productType", "inapp").put("purchaseTime", 1L)
            .put("expiryTime", -1L).put("isPremium", true).toString()).toString())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the Fenreria SDK to start") { AdsInitializer.Holder.INSTANCE.started.takeIf { it } }
        // Moves the main looper's clock on by 2 s, so ad work posted with a delay gets its chance
        // to add a view before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull((main.window.decorView as ViewGroup).find(InteractiveAdView::class.java))
    }

    @Test
    fun aFenreriaRewardedVideoLoadsShowsGrantsItsRewardAndCloses() {
        // The networks before Fenreria in the rewarded waterfall have no fill.
        PlaceholderAds.failing.addAll(listOf("admob-rewarded", "max-rewarded", "meta-rewarded", "pangle-rewarded",
            "ironsource", "mintegral-rewarded", "mintegral-rewarded-placement"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // isShowing is static and could be left true by an earlier test, which would stop this
        // load.
        RewardedHelper.isShowing = false
        var granted: Boolean? = null
        RewardedHelper.loadAndShowAd(activity, "YOUR_REWARDED_AD_UNIT_ID", true) { granted = it }
        // The ad and its video come from the local server in real time, within the helper's 10 s load timeout,
        // so the main looper runs here without moving its clock on.
        val end = System.currentTimeMillis() + 30_000
        var shown: Intent? = null
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = shadowOf(activity.application).nextStartedActivity ?: null.also { Thread.sleep(50) }
        }
        assertNotNull("the Fenreria video screen", shown)
        assertEquals(RewardedVideoCacheActivity::class.java.name, shown!!.component!!.className)
        val video = Robolectric.buildActivity(RewardedVideoCacheActivity::class.java, shown).setup()
        // Robolectric's VideoView plays nothing, so the completion listener is called directly to
        // finish the video.
        shadowOf(video.get().videoView).onCompletionListener.onCompletion(null)
        // Taking the screen through pause, stop and destroy closes the ad, and the reward callback
        // is expected once that happens.
        video.pause().stop().destroy()
        assertEquals(true, waitFor("the reward") { granted })
    }

    @Test
    fun aFenreriaInterstitialLoadsShowsTheServedAdAndClosesWhereTheMediationPicksNetwork7() {
        // The networks before Fenreria in the interstitial waterfall have no fill.
        PlaceholderAds.failing.addAll(listOf("admob-interstitial", "max-interstitial", "ironsource", "pangle-interstitial",
            "mintegral-interstitial", "mintegral-interstitial-placement"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var loaded: InterstitialAd? = null
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", object : InterstitialListener<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) { loaded = ad }
            override fun onAdFailedToLoad(adError: AdError2) {}
        })
        val ad = waitFor("the Fenreria interstitial") { loaded }
        var shown = false
        var closed = false
        // The listener is set after the load and before show, so both the shown and the dismissed
        // events reach it.
        ad.listener = object : AdEventsListener {
            override fun onAdShowedFullScreenContent() { shown = true }
            override fun onAdDismissedFullScreenContent() { closed = true }
        }
        ad.show(activity)
        // The show screen is read right after show(), so it must be started before show() returns.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(InterstitialShowActivity::class.java.name, started.component!!.className)
        // The cover image URL must point at the local server's interstitial creative, which proves
        // the served ad is the one being shown.
        val image = started.getStringExtra("extra.coverimg.url")!!
        assertTrue(image, image.startsWith(adServer.baseUrl() + "/creative/interstitial"))
        val screen = Robolectric.buildActivity(InterstitialShowActivity::class.java, started).setup()
        waitFor("the show to be reported") { shown.takeIf { it } }
        screen.pause().stop().destroy()
        waitFor("the close to be reported") { closed.takeIf { it } }
    }
}
