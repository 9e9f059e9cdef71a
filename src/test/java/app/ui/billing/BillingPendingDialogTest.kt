/*
 * Makes the owned purchases report one subscription in a pending state, then launches MainActivity
 * and waits for BillingPendingDialog to be showing. It clicks not_now_btn and waits until the
 * fragment has left the fragment manager. testOwnedPurchases is a static property on
 * BillingClient, so the @After resets it; otherwise later tests in the same JVM would see the
 * purchase.
 */
package app.ui.billing

import android.view.View
import app.AppOnLocalSite
import app.find
import app.waitFor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.tiktok.activities.MainActivity
import com.snapmate.tiktokdownloadernowatermark.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A subscription that Play reports as pending shows the pending dialog over the main screen. */
@RunWith(RobolectricTestRunner::class)
class BillingPendingDialogTest {
    @get:Rule
    val local = AppOnLocalSite()

    @After
    fun unpaid() {
        // An empty list means no owned purchases for whichever test runs next.
        BillingClient.testOwnedPurchases = emptyList()
    }

    @Test
    fun aPendingPurchaseShowsThePendingDialogWhichNotNowCloses() {
        // Play keeps purchase state 4 for a payment still pending.
        BillingClient.testOwnedPurchases = listOf(Purchase(JSONObject().put("productId", "subscription_snaptok")
            .put("purchaseState", 4).put("purchaseTime", System.currentTimeMillis()).put("autoRenewing", true).toString(), "sig"))
        // The purchase list is set before the activity starts, so the app's first purchase query
        // already sees it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = waitFor("pending dialog") {
            // Finding the fragment is not enough: its dialog must also be showing.
            main.supportFragmentManager.find(BillingPendingDialog::class.java)?.takeIf { it.dialog?.isShowing == true }
        }
        dialog.requireView().findViewById<View>(R.id.not_now_btn)!!.performClick()
        waitFor("dialog closed") { main.supportFragmentManager.find(BillingPendingDialog::class.java) == null }
        // After the wait, isAdded being false shows the click removed the fragment rather than
        // only hiding its dialog.
        assertFalse(dialog.isAdded)
    }
}
