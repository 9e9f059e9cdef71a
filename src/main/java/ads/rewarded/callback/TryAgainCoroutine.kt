/*
 * Logs that the client is not ready, then asks the data source to reconnect.
 */
package ads.rewarded.callback

import android.util.Log

class TryAgainCoroutine(private val wrapper: BillingDataSource) {

    suspend fun run() {
        Log.d("DevTag", "tryAgain: not isReady")
        wrapper.retryBillingServiceConnection()
    }
}
