/*
 * Tests the billing layer without any app screen. It covers BillingRepository's plan flow and a
 * purchase attempt, the owned-purchase flow fed by BillingClient.testOwnedPurchases, and
 * SubscriptionManager's premium decision from saved and merged account records. @Before points
 * AppPrefs at the tiktok_download_pref preferences file, since SubscriptionManager reads
 * ACCOUNT_INFO through AppPrefs. @After empties the static owned purchases.
 */
package billing2

import ads.rewarded.callback.BillingRepository
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import ads.manager.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    @Before
    fun prefs() {
        AppPrefs.sharedPreferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("tiktok_download_pref", Context.MODE_PRIVATE)
    }

    @After
    fun unpaid() {
        BillingClient.testOwnedPurchases = emptyList()
    }

    /**
     * Builds one account record; expiryTime -1L gives productType inapp and any other value gives
     * subs. For example, record("x", -1L) yields an inapp record with isPremium true.
     */
    private fun record(productId: String, expiryTime: Long, premium: Boolean = true) = JSONObject()
        .put("productId", productId).put("productType", if (expiryTime == -1L) "inapp" else "subs")
        .put("purchaseTime", 1L).put("expiryTime", expiryTime).put("isPremium", premium).toString()

    @Test
    fun plansLoadFromTheCatalogueAndAPurchaseAttemptStaysUnpaid() = runBlocking {
        val repository = BillingRepository(RuntimeEnvironment.getApplication())
        // first suspends until the flow emits a non-empty plan list; withTimeout fails the test
        // after 10 s if it never does.
        val plans = withTimeout(10_000) { repository.plans.first { it.isNotEmpty() } }
        // The app-open ad loads on the first activity start, through AdManager.instance.
        AdManager.instance = AdManager(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        repository.purchasePackage(activity, plans.first())
        // idle runs the work posted to the main looper, and the 300 ms sleep gives background
        // threads time before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        // After the attempt, the connection flow is false, there are no in-app purchases, and a
        // fresh SubscriptionManager is not premium, so the attempt granted nothing.
        assertFalse(repository.connectionStateFlow.value)
        assertTrue(repository.inAppPurchases.value.isNullOrEmpty())
        assertFalse(SubscriptionManager().isPremium())
    }

    @Test
    fun ownedPurchaseSetByTheTestIsReported() = runBlocking {
        // Set before the repository is built, so that its first purchase query sees this one
        // purchase.
        BillingClient.testOwnedPurchases = listOf(
            Purchase(JSONObject().put("productId", "snaptok_lifetime_premium").put("purchaseTime", 1L)
                .put("purchaseState", 1).toString(), "sig"))
        val repository = BillingRepository(RuntimeEnvironment.getApplication())
        val owned = withTimeout(10_000) { repository.inAppPurchases.first { !it.isNullOrEmpty() } }!!
        // products is read from the purchase JSON's productId.
        assertEquals(listOf("snaptok_lifetime_premium"), owned.first().products)
    }

    @Test
    fun savedLifetimeRecordIsPremiumAndAnExpiredSubscriptionIsNot() {
        // Committed synchronously before the SubscriptionManager below is constructed and asked.
        AppPrefs.sharedPreferences.edit().putString("ACCOUNT_INFO",
            JSONArray().put(record("snaptok_lifetime_premium", -1L)).toString()).commit()
        assertTrue(SubscriptionManager().isPremium())

        val manager = SubscriptionManager()
        val expired = manager.getSavedData(JSONArray()
            .put(record("subscription_snaptok_weekly", System.currentTimeMillis() - 1000)).toString())
        // The weekly record expired 1 s before now; after merging it into accounts, isPremium is
        // false.
        manager.accounts.value = manager.mergeAccounts(expired)
        assertFalse(manager.isPremium())
        val live = manager.getSavedData(JSONArray()
            .put(record("subscription_snaptok_weekly", System.currentTimeMillis() + 86_400_000)).toString())
        // 86_400_000 ms is one day, so this record expires a day from now, and merging it makes
        // isPremium true.
        manager.accounts.value = manager.mergeAccounts(live)
        assertTrue(manager.isPremium())
    }
}
