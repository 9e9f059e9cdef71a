/*
 * Launches SplashActivity, polls its started intents until it asks for MainActivity, then builds
 * MainActivity from that very intent. The tests check the first-launch flags and disclaimer
 * dialog, the four-page pager, a second launch without the disclaimer, and a shared link reaching
 * the home tab. describe prints the visible view tree of the main screen.
 */
package com.example.tiktok.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.tiktok.BaseApplication
import com.garterix.ads.mediation.provider.MediationAdInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.snapmate.tiktokdownloadernowatermark.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs

/**
 * Starts the app as Android does (application, launcher activity, then the screen it opens) and
 * prints what the main screen shows. Also the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Android starts the manifest's providers with the process; Robolectric leaves that to the test. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(MediationAdInitProvider::class.java)
    }

    /**
     * Runs the main-looper tasks that fall due within ms of Robolectric's paused clock, advancing
     * that clock.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun launchMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The first launch waits 2 s through launchWhenResumed, whose delay runs on real time.
        var next: Intent? = null
        // Each round advances the looper clock 1 s and sleeps 100 ms of real time for the
        // real-time delay. After 15 s of wall time, next stays null and the !! below fails.
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            idleFor(1_000)
            Thread.sleep(100)
            next = shadowOf(splash.get()).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.get().isFinishing)
        // Building MainActivity from the captured intent keeps every extra the splash screen put
        // in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleFor(1_000)
        return main
    }

    /**
     * Returns nothing for views that are not VISIBLE, so their subtrees are skipped too.
     * runCatching swallows the failure for ids with no resource entry, and each depth adds two
     * spaces. For example, a TextView with id title and text Hi at depth 1 gives "  TextView
     * #title "Hi"".
     */
    private fun describe(view: View, depth: Int = 0): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + "\n"
        return line + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { describe(g.getChildAt(it), depth + 1) } } ?: "")
    }

    @Test
    fun firstLaunchShowsTheDisclaimerThenTheMainScreenWithItsFourTabs() {
        val main = launchMain()
        // The first-go flag is already false by the time the main screen is up.
        assertFalse(AppPrefs.sharedPreferences.getBoolean("IS_THE_FIRST_GO_TO_APP", true))
        // The most recent dialog is taken to be the disclaimer; agreeing through it sets
        // IS_AGREE_DISCLAIMER.
        val disclaimer = ShadowDialog.getLatestDialog()
        assertNotNull(disclaimer)
        disclaimer.findViewById<View>(R.id.agree_btn)!!.performClick()
        assertTrue(AppPrefs.sharedPreferences.getBoolean("IS_AGREE_DISCLAIMER", false))
        val pager = main.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(4, pager.adapter!!.count)
        println("Main screen of " + main.getString(R.string.app_name) + ":\n" + describe(main.window.decorView))
    }

    @Test
    fun returningLaunchReachesTheMainScreenWithoutTheDisclaimer() {
        launchMain()
        // Agrees on the first launch, then resets ShadowDialog so that getLatestDialog only sees
        // dialogs from the second launch.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_btn)!!.performClick()
        ShadowDialog.reset()
        // Preferences persist between the two launches within this test, so this launch counts as
        // a returning one.
        val main = launchMain()
        // Other dialogs (the recommended app from remote config) may show; the disclaimer may not.
        val latest = ShadowDialog.getLatestDialog()
        assertTrue(latest == null || !latest.isShowing || latest.findViewById<View>(R.id.agree_btn) == null)
        assertNotNull(main.findViewById(R.id.view_pager))
    }

    @Test
    fun sharedLinkReachesTheLinkInput() {
        launchMain()
        val link = "https://vm.tiktok.com/ZMsample1/"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            .setClassName(BaseApplication.instance!!, MainActivity::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleFor(100)
        // The home tab takes the link into its link input (and catches it).
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<app.home.HomeFragment>().single()
        // The home fragment sits two child-fragment levels below the activity's fragments, and
        // single() fails unless exactly one is found; its lastUrl must equal the shared link
        // exactly.
        assertEquals(link, home.homeViewModel.lastUrl)
    }
}
