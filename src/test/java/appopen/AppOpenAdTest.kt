/*
 * setUp marks two ad networks as failing, so the app-open waterfall falls through to a later
 * network, and sets autoCloseMillis. tearDown clears the failing set and puts autoCloseMillis back
 * to -1, because PlaceholderAds holds that state for the whole JVM. The first test loads on
 * launch, cycles the activity to come back, finds the ad dialog, dismisses it and waits for a
 * fresh load. The second saves a lifetime premium record before launch and expects neither a load
 * nor a dialog.
 */
package appopen

import adstub.PlaceholderAds
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppOnLocalSite
import app.waitFor
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import java.time.Duration

/** Coming back to the app shows the app-open ad loaded when it came to the foreground, except for premium users. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @get:Rule
    val local = AppOnLocalSite()

    @Before
    fun setUp() {
        PlaceholderAds.autoCloseMillis = 0
        // AdMob and AppLovin give no fill, so the waterfall reaches Pangle's app-open load.
        PlaceholderAds.failing.addAll(listOf("admob", "applovin"))
    }

    @After
    fun tearDown() {
        PlaceholderAds.failing.clear()
        PlaceholderAds.autoCloseMillis = -1
    }

    /**
     * Flattens the text of every TextView under the view, depth first; views that are neither text
     * nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * lastOrNull takes the newest showing dialog whose texts include "Close"; the !! assumes every
     * shown dialog has a window.
     */
    private fun adDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Close" in texts(it.window!!.decorView) }

    /**
     * Runs pause and stop, then restart, start and resume, the order ActivityController needs, to
     * mimic leaving the app and returning to it.
     */
    private fun backAndForth(main: ActivityController<MainActivity>) {
        main.pause().stop()
        main.restart().start().resume()
    }

    @Test
    fun returningToTheAppShowsTheAppOpenAdAndLoadsTheNext() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val manager = AppOpenAdManager.instance!!
        // Coming to the foreground first only loads an ad.
        waitFor("app-open ad loaded") { manager.loadedAd }
        assertNull(adDialog())

        backAndForth(main)
        val ad = waitFor("app-open ad shown") { adDialog() }
        // The ad has to come from the network that setUp left working.
        assertTrue(texts(ad.window!!.decorView).contains("Pangle"))
        assertTrue(manager.isShowing)
        ad.dismiss()
        // The wait requires a loaded ad while isShowing is false, so it only passes once the
        // dismissed ad is over and another has been loaded.
        waitFor("next ad loaded") { manager.loadedAd?.takeIf { !manager.isShowing } }
    }

    @Test
    fun aPremiumUserGetsNoAppOpenAd() {
        // A one-record JSON array with expiryTime -1L and productType inapp, the same shape
        // BillingTest's record helper builds for a lifetime purchase.
        val lifetime = JSONArray().put(JSONObject().put("productId", "snaptok_lifetime_premium").put("productType", "inapp")
            .put("purchaseTime", 1L).put("expiryTime", -1L).put("isPremium", true).toString()).toString()
        // commit writes synchronously, so the record is stored before the activity starts.
        AppPrefs.sharedPreferences.edit().putString("ACCOUNT_INFO", lifetime).commit()
        val subscriptions = BaseApplication.instance!!.subscriptionManager
        // The subscription manager already exists with the application, so the parsed record is
        // also set on its accounts directly.
        subscriptions.accounts.value = subscriptions.getSavedData(lifetime)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        backAndForth(main)
        // Advances the main looper's clock by 3 s so that any delayed ad load would have run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(AppOpenAdManager.instance!!.adsEnabled)
        assertNull(AppOpenAdManager.instance!!.loadedAd)
        assertNull(adDialog())
    }
}
