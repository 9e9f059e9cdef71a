/*
 * Robolectric tests of InterstitialHelper's preload-then-show flow against the placeholder ad
 * networks. Each test preloads the DOWNLOAD_OTHER placement, runs the main looper so loading ends,
 * then shows the ad and finds it as the latest Dialog. Dismissing that dialog and idling again
 * lets the helper run its queued action. One test checks that a second show while an ad is up adds
 * no run. The other marks admob as failing and reads the shown dialog's texts to see that a later
 * network supplied the ad.
 */
package ad.helper

import adstub.PlaceholderAds
import ads.manager.AdManager
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InterstitialHelperTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // The app's provider makes the ad manager before any activity starts (the app-open ad loads on the first).
        AdManager.instance = AdManager(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PlaceholderAds.autoCloseMillis = 0
        // showThen takes no activity, so the helper is given one through this reference before any
        // test shows an ad.
        InterstitialHelper.activityRef = WeakReference(activity)
    }

    @After
    fun tearDown() {
        PlaceholderAds.failing.clear()
        // These are shared static settings, so both are put back to their defaults for whichever
        // test runs next.
        PlaceholderAds.autoCloseMillis = -1
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shownAd(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Collects every TextView's text under the view, depth first, so a test can see which
     * network's ad the dialog shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun actionRunsOnceAfterTheAdClosesAndNotWhileItShows() {
        InterstitialHelper.preload(activity, AdPlacement.DOWNLOAD_OTHER)
        idle()
        var ran = 0
        InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER) { ran++ }
        idle()
        val ad = shownAd()
        // This is a second request while the ad is showing. The final count of 1, not 11, shows
        // its action (+10) never ran.
        InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER) { ran += 10 }
        assertEquals(0, ran)
        ad.dismiss()
        idle()
        assertEquals(1, ran)
    }

    @Test
    fun waterfallMovesToTheNextNetworkWhenOneHasNoFill() {
        PlaceholderAds.failing.add("admob")
        InterstitialHelper.preload(activity, AdPlacement.DOWNLOAD_OTHER)
        idle()
        InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER) {}
        idle()
        val ad = shownAd()
        val shown = texts(ad.window!!.decorView)
        ad.dismiss()
        idle()
        // Passes only if no text names admob and some text names applovin or max. On failure the
        // message lists all the texts.
        assertTrue(shown.toString(), shown.none { it.contains("admob", true) } && shown.any { it.contains("applovin", true) || it.contains("max", true) })
    }
}
