/*
 * Robolectric tests of NativeAdViews.loadNativeAdWithLayout filling a FrameLayout set as the
 * activity's content. load() passes a shimmer layout and an ad layout, then idles the main looper
 * until loading ends. Each test then checks whether the container holds one bound ad view or is
 * empty and hidden.
 */
package ad.helper

import adstub.PlaceholderAds
import ads.manager.AdManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.snapmate.tiktokdownloadernowatermark.R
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
class NativeAdViewsTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        // The app's provider makes the ad manager before any activity starts (the app-open ad loads on the first).
        AdManager.instance = AdManager(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    @After
    fun tearDown() = PlaceholderAds.failing.clear()

    private fun load() {
        NativeAdViews.loadNativeAdWithLayout(container, "YOUR_NATIVE_AD_UNIT_ID",
            R.layout.native_download_empty_shimmer, R.layout.native_download_empty)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadedNativeAdIsBoundIntoItsLayout() {
        load()
        // Exactly one child, whose headline the loaded ad filled in.
        assertEquals(1, container.childCount)
        val headline = container.findViewById<TextView>(R.id.native_headline)!!
        assertTrue(headline.text.isNotEmpty())
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun nativeAdWithNoFillAnywhereHidesTheSlot() {
        // Each listed network fails, so no ad loads and the slot must end with no children and
        // GONE.
        PlaceholderAds.failing.addAll(listOf("admob", "applovin", "meta", "pangle", "ironsource", "mintegral", "inhouse"))
        load()
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }
}
