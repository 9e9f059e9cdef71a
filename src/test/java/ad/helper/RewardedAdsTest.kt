/*
 * Robolectric tests of RewardedHelper and the showRewardedOrInterstitialAds extension over
 * placeholder ad networks. Ads appear as dialogs; a test dismisses the latest one and idles the
 * main looper so the reward callback runs. Tests control fill by adding unit names to
 * PlaceholderAds.failing, which tearDown empties along with the other shared settings. setUp
 * clears RewardedHelper.isShowing because that flag is shared across tests.
 */
package ad.helper

import adstub.PlaceholderAds
import app.fenreria.FenreriaInitializer
import app.waitFor
import fenreria.core.AdConfig
import ads.manager.AdManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
class RewardedAdsTest {
    private lateinit var activity: AppCompatActivity
    private val rewardedUnits = listOf("admob-rewarded", "max-rewarded", "meta-rewarded", "pangle-rewarded",
        "ironsource", "mintegral-rewarded", "mintegral-rewarded-placement")

    @Before
    fun setUp() {
        // The app's provider makes the ad manager before any activity starts (the app-open ad loads on the first).
        AdManager.instance = AdManager(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PlaceholderAds.autoCloseMillis = 0
        RewardedHelper.isShowing = false
    }

    @After
    fun tearDown() {
        PlaceholderAds.failing.clear()
        PlaceholderAds.autoCloseMillis = -1
        // One test sets adSize to give Fenreria a config; nulling it keeps that config from
        // reaching the next test.
        AdConfig.ConfigHolder.INSTANCE.adSize = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Launches the suspend call in the activity's scope and idles so it can show an ad. It then
     * dismisses any showing dialog and idles again. result stays null if the call has not returned
     * by then.
     */
    private fun watch(withBottom: Boolean): Boolean? {
        var result: Boolean? = null
        activity.lifecycleScope.launch { result = activity.showRewardedOrInterstitialAds(withBottom) }
        idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        idle()
        return result
    }

    @Test
    fun watchedRewardedAdGrantsTheReward() {
        var granted: Boolean? = null
        RewardedHelper.loadAndShowAd(activity, "YOUR_REWARDED_AD_UNIT_ID", true) { granted = it }
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(true, granted)
    }

    @Test
    fun noRewardedFillFallsBackToAnInterstitialOnlyWhenAsked() {
        PlaceholderAds.failing.addAll(rewardedUnits)
        // Fenreria, last in the waterfall, has none either: its publisher config lists no rewarded unit.
        AdConfig.ConfigHolder.INSTANCE.adSize = app.ads4.AdConfig.WidgetIds()
        // Polls for up to 30 s until the SDK reports ready, so its no-fill answer is the one under
        // test.
        waitFor("the Fenreria SDK") { FenreriaInitializer.instance?.ready?.takeIf { it } }
        // Without the bottom flag, having no rewarded fill gives false. With it, the interstitial
        // fallback shows and the call gives true.
        assertEquals(false, watch(false))
        assertEquals(true, watch(true))
    }

    @Test
    fun aRewardedAdLoadedThroughMintegralsAdapterGrantsTheReward() {
        // Every rewarded unit fails except the two Mintegral ones, so any reward must come through
        // Mintegral's adapter.
        PlaceholderAds.failing.addAll(rewardedUnits.filterNot { it.startsWith("mintegral") })
        var granted: Boolean? = null
        RewardedHelper.loadAndShowAd(activity, "YOUR_REWARDED_AD_UNIT_ID", true) { granted = it }
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(true, granted)
    }

    @Test
    fun aRewardedAdWhoseScreenIsDestroyedBeforeItShowsAnswersNoRewardAndFreesTheHelper() {
        // The activity is built only up to pause, so it is not in the foreground when the ad
        // loads.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause()
        var granted: Boolean? = null
        RewardedHelper.loadAndShowAd(controller.get(), "YOUR_REWARDED_AD_UNIT_ID", true) { granted = it }
        idle()
        controller.stop().destroy()
        idle()
        // The callback still answers, with false, and the shared isShowing flag is reset.
        assertEquals(false, granted)
        assertEquals(false, RewardedHelper.isShowing)
    }
}
