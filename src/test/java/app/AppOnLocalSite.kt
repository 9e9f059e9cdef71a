package app

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import catcher.SiteAddress
import com.garterix.ads.mediation.provider.MediationAdInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tiktoksite.LocalTikTokSite

/**
 * The app with the manifest's providers started, as Android starts them with the process (Robolectric
 * leaves that to the test), and its site setting pointed at a local site stand-in serving [posts].
 */
class AppOnLocalSite : ExternalResource() {
    val posts = File("stubs/tiktoksite/posts")
    lateinit var site: LocalTikTokSite

    override fun before() {
        site = LocalTikTokSite(0, posts).start()
        System.setProperty(SiteAddress.PROPERTY, site.baseUrl)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(MediationAdInitProvider::class.java)
    }

    override fun after() {
        site.stop()
        System.clearProperty(SiteAddress.PROPERTY)
    }
}

/** Runs the main looper until [value] gives a value; the app's IO work runs on real time, so this waits up to 30 s. */
fun <T> waitFor(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        value()?.let { return it }
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(50)
    }
}

/** The first fragment of [type] here or in any child manager; with [resumed], only one that is resumed. */
fun <T : Fragment> FragmentManager.find(type: Class<T>, resumed: Boolean = false): T? = fragments.firstNotNullOfOrNull {
    type.takeIf { t -> t.isInstance(it) && (!resumed || it.isResumed) }?.cast(it) ?: it.childFragmentManager.find(type, resumed)
}
