/*
 * Connects the billing client, sharing a boolean reference with a setup listener so the loop in
 * run stops once setup succeeds or five attempts have thrown. On success the listener notifies the
 * data source and launches onConnected in the data source's scope.
 */
package ads.rewarded.callback

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RetryBillingServiceConnection(private val wrapper: BillingDataSource) {

    suspend fun run() {
        val connected = Ref.BooleanRef()

        // Only attempts that throw are counted; the loop ends once the listener reports success
        var tries = 1
        do {
            try {
                wrapper.billingClient.startConnection(
                    BillingSetupListener(
                        wrapper,
                        connected
                    )
                )
            } catch (e: Exception) {
                tries++
            }
        } while (tries <= 5 && !connected.element)
    }

    internal class BillingSetupListener(
        private val wrapper: BillingDataSource,
        private val connected: Ref.BooleanRef
    ) :
        BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Only response code 0 counts as success; any other code leaves the flag false, so run
            // keeps looping.
            if (billingResult.responseCode == 0) {
                wrapper.onServiceConnected()
                wrapper.scope.launch {
                    onConnected(wrapper)
                }
                connected.element = true
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }
}
