/*
 * Wraps a Play Billing client whose purchase listener is this object, and publishes its state
 * through flows. Connection goes through RetryBillingServiceConnection. The top-level onConnected
 * loads the in-app and subscription product details into one map keyed by product id, then queries
 * the owned purchases of each type. onPurchasesUpdated records the response code, acknowledges
 * each unacknowledged purchase and queries both purchase lists again. Work launched here runs on
 * an IO scope with a SupervisorJob.
 */
package ads.rewarded.callback

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import model.PlanCatalog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's Play Billing client, held by BillingRepository: connects, loads the details of the
 * catalogue's products, keeps the owned in-app and subscription purchases, and launches purchase
 * flows. A purchase acknowledged in this session turns isPremium on.
 */
class BillingDataSource(context: Context) : PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched on this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * setListener(this) routes every purchase-flow result to onPurchasesUpdated below.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Loading until the product details answer, then Success, or Error when a query fails. */
    val productStateFlow = MutableStateFlow(LoadState.Loading)

    /**
     * Null until the first successful load; filterNotNull keeps that null from reaching
     * subscribers of productDetailsFlow.
     */
    private val productMap = MutableStateFlow<Map<String, ProductDetails>?>(null)

    /** Every loaded product map, keyed by product id. */
    val productDetailsFlow: Flow<Map<String, ProductDetails>> = productMap.filterNotNull()

    /** Response code of the last purchase flow. */
    val billingResponseFlow = MutableStateFlow<Int?>(null)

    /** Owned purchases per product type; null until queried, or after a failed query. */
    val inAppPurchases = MutableStateFlow<List<Purchase>?>(null)
    val subsPurchases = MutableStateFlow<List<Purchase>?>(null)

    /** The owned subscriptions, which a new subscription purchase replaces. */
    val purchaseFlow: StateFlow<List<Purchase>?> = subsPurchases

    /**
     * Turned on in acknowledge; nothing in this class turns it off.
     */
    val isPremium = MutableStateFlow(false)

    suspend fun setupBillingClient() {
        retryBillingServiceConnection()
    }

    suspend fun retryBillingServiceConnection() {
        RetryBillingServiceConnection(this).run()
    }

    fun startConnection() {
        scope.launch { retryBillingServiceConnection() }
    }

    /** A (re)connected client loads the products again. */
    fun onServiceConnected() {
        productStateFlow.value = LoadState.Loading
    }

    /**
     * The single-product form returns null when the query fails or returns no product.
     */
    suspend fun queryProductDetails(productId: String, productType: String): ProductDetails? =
        queryProductDetails(listOf(productId), productType)?.firstOrNull()

    private suspend fun queryProductDetails(productIds: List<String>, productType: String): List<ProductDetails>? =
        suspendCoroutine { continuation ->
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            // The async callback resumes the coroutine once: with the list on OK, or with null on
            // any other response code.
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                continuation.resume(
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) productDetailsList else null
                )
            }
        }

    suspend fun loadProducts() {
        // The two queries run one after the other, each suspending until its callback answers.
        val inApps = queryProductDetails(PlanCatalog.ITEMS.map { it.productId }, BillingClient.ProductType.INAPP)
        val subs = queryProductDetails(PlanCatalog.SUBSCRIPTIONS, BillingClient.ProductType.SUBS)
        // A failure of either query fails the whole load and leaves productMap unchanged, so
        // subscribers keep the last map that loaded.
        if (inApps == null || subs == null) {
            productStateFlow.value = LoadState.Error
            return
        }
        // Subscriptions come first in the sum, so if an id appears in both lists, associateBy
        // keeps the later in-app entry.
        productMap.value = (subs + inApps).associateBy { it.productId }
        productStateFlow.value = LoadState.Success
    }

    /** Publishes the owned purchases of one product type; a failed query publishes null. */
    suspend fun queryPurchases(productType: String) {
        val purchases = suspendCoroutine<List<Purchase>?> { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchaseList)
                } else {
                    // A failed purchase query also sets the product state to Error, even when the
                    // products themselves loaded.
                    productStateFlow.value = LoadState.Error
                    continuation.resume(null)
                }
            }
        }
        // Any type other than SUBS is stored as in-app purchases.
        if (productType == BillingClient.ProductType.SUBS) {
            subsPurchases.value = purchases
        } else {
            inAppPurchases.value = purchases
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        billingClient.launchBillingFlow(activity, params)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Recorded for every result, cancels and errors included, before anything else runs.
        billingResponseFlow.value = billingResult.responseCode
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Purchases that are already acknowledged are skipped; each other purchase gets its
            // own acknowledge call.
            purchases.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
            // Both lists are queried again so purchaseFlow and inAppPurchases show the new
            // purchase. This does not wait for the acknowledgements.
            scope.launch {
                queryPurchases(BillingClient.ProductType.INAPP)
                queryPurchases(BillingClient.ProductType.SUBS)
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // isPremium needs both a successful acknowledgement and the PURCHASED state, so a purchase
        // in any other state leaves it off.
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            ) {
                isPremium.value = true
            }
        }
    }
}

/** Runs once the client is connected: loads the products and the owned purchases. */
suspend fun onConnected(dataSource: BillingDataSource) {
    // Products load before purchases are queried; all three steps run in sequence on the caller's
    // coroutine.
    dataSource.loadProducts()
    dataSource.queryPurchases(BillingClient.ProductType.INAPP)
    dataSource.queryPurchases(BillingClient.ProductType.SUBS)
}
