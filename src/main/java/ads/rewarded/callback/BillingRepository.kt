/*
 * Turns Play Billing product details into a list of Plan entries and starts purchases for a chosen
 * plan. BillingRepository wraps a BillingDataSource, passes its state flows through and starts
 * billing client setup when it is created. ProductsFlow re-maps every product-details map that the
 * data source emits. Subscription offers become weekly and monthly plans priced by
 * summarizePricing. One-time products become plans whose discount is set against the lifetime and
 * no-ads plans. purchasePackage reads the current purchases and then builds BillingFlowParams,
 * replacing the existing purchase when there is exactly one.
 */
package ads.rewarded.callback

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.Plan
import model.PlanCatalog
import model.PlanType
import model.PricingSummary
import org.threeten.bp.Period
import java.util.Locale
import kotlin.math.ceil

class BillingRepository(private val context: Context) {

    /**
     * Each repository creates its own BillingDataSource, and every public flow below is read from
     * it.
     */
    private val billingManager: BillingDataSource = BillingDataSource(context)

    val dataSource: BillingDataSource get() = billingManager

    val productDetailsFlow: StateFlow<LoadState> = billingManager.productStateFlow

    /**
     * This is a cold flow: each collector gets its own subscription to the data source's product
     * map, and ProductsCollector.emit runs again for every map emitted. plans and products both
     * return this same instance.
     */
    val productsFlow: Flow<List<Plan>> = ProductsFlow(billingManager.productDetailsFlow, this)

    val plans: Flow<List<Plan>> get() = productsFlow

    val products: Flow<List<Plan>> get() = productsFlow

    val purchaseUpdatesFlow: StateFlow<Int?> = billingManager.billingResponseFlow

    val purchasesFlow: StateFlow<List<Purchase>?> = billingManager.purchaseFlow

    val inAppPurchases: StateFlow<List<Purchase>?> = billingManager.inAppPurchases

    val subscriptionPurchases: StateFlow<List<Purchase>?> = billingManager.subsPurchases

    val connectionStateFlow: StateFlow<Boolean> = billingManager.isPremium

    /**
     * Holds the plan the user picked. selectedItem and subscriptionProduct read and write this one
     * field, and nothing in this class sets it.
     */
    private var currentItem: Plan? = null

    var selectedItem: Plan?
        get() = currentItem
        set(value) {
            currentItem = value
        }

    val subscriptionProduct: Plan? get() = currentItem

    /**
     * Only purchasePackage uses this scope; the init block runs setup on the data source's own
     * scope instead.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    init {
        // Setup runs off the calling thread, so the constructor returns before the billing client
        // is ready.
        billingManager.scope.launch(Dispatchers.IO) {
            billingManager.setupBillingClient()
        }
    }

    suspend fun getPackage(
        packageType: PlanType,
        callback: (Plan?) -> Unit
    ) {
        // Suspends until the first product map has been mapped. It then picks the first plan of
        // exactly this type, or null when none matches, for example when a weekly offer was typed
        // WEEKLY_TRIAL instead of WEEKLY.
        val mSelectPackages: Plan? = productsFlow.first().firstOrNull { it.type == packageType }
        callback.invoke(mSelectPackages)
    }

    private class ProductsFlow(
        private val productsFlow: Flow<Map<String, ProductDetails>>,
        private val repository: BillingRepository
    ) : Flow<List<Plan>> {

        override suspend fun collect(collector: FlowCollector<List<Plan>>) {
            // Wraps the downstream collector so that each upstream map is converted before it is
            // passed on; collection ends only when the upstream flow ends.
            productsFlow.collect(ProductsCollector(collector, repository))
        }

        private class ProductsCollector(
            private val originalCollector: FlowCollector<List<Plan>>,
            private val repository: BillingRepository
        ) : FlowCollector<Map<String, ProductDetails>> {

            /**
             * Builds a fresh list for each map. Subscription plans are added in product order as
             * they are found. One-time plans are gathered separately and appended last, after
             * their discounts are set.
             */
            override suspend fun emit(products: Map<String, ProductDetails>) {

                val maxTrialProduct = PlanType.WEEKLY
                val monthlyPackage = PlanType.MONTHLY
                val lifetimePackage = PlanType.LIFETIME

                val packages: MutableList<Plan> = mutableListOf()
                val temporaryPackages: MutableList<Plan> = mutableListOf()

                for (product in products.values.toList()) {
                    // Any product type other than SUBS, such as INAPP, is handled as a one-time
                    // purchase.
                    if (product.productType != BillingClient.ProductType.SUBS) {
                        val details = product.oneTimePurchaseOfferDetails

                        val priceMicros = details?.priceAmountMicros ?: 0L
                        val formattedPrice = details?.formattedPrice ?: ""
                        val currency = details?.priceCurrencyCode ?: "US"

                        // The plan type comes from the PlanCatalog entry with the same product id;
                        // a product missing from the catalog is typed LIFETIME.
                        val findPackage = PlanCatalog.ITEMS.find { product.productId == it.productId }
                        val planType = findPackage?.type ?: lifetimePackage
                        temporaryPackages.add(
                            Plan(
                                nameRes = if (planType.category == 1) R.string.lifetime else R.string.no_ads_billing,

                                productId = product.productId,
                                productDetails = product,
                                type = planType,
                                offerDetails = null,
                                title = BaseApplication.instance!!.getString(
                                    if (planType.category == 1) R.string.lifetime else R.string.no_ads_billing
                                ),
                                subTitle = BaseApplication.instance!!.getString(
                                    if (planType.category == 1) R.string.one_time_payment else R.string.block_intrusive_ads
                                ),
                                discount = 0,
                                trialDuration = null,
                                priceMicros = priceMicros,
                                fullPriceMicros = priceMicros,
                                formattedPrice = formattedPrice,
                                formattedFullPrice = null,
                                currency = currency
                            )
                        )
                    } else {
                        val offerDetails = product.subscriptionOfferDetails
                        // When the product has no subscription offers, availablePackages is null
                        // and this product adds no plans.
                        val availablePackages = offerDetails?.run {
                            // An offer tagged both weekly and monthly yields one plan in each
                            // list.
                            val weeklyPackages = repository.filterOffersByTag(offerDetails, "weekly")
                            val weeklyPlans = weeklyPackages.map {
                                val pricingInfo = repository.summarizePricing(it)
                                // The trial offer is searched across all offers of the product,
                                // not just the current weekly offer. Every weekly plan of one
                                // product therefore gets the same trial length, and when several
                                // offers match, the last one wins.
                                val freeOffer = offerDetails.findLast {
                                    it.offerTags.contains("free") && it.offerTags.contains(
                                        "try"
                                    )
                                }

                                // The trial length is the billing period of the last phase whose
                                // formatted price is exactly the text Free.
                                val freeTrialDuration = freeOffer?.pricingPhases?.pricingPhaseList?.findLast { pricingPhase ->
                                    pricingPhase.formattedPrice == "Free"
                                }?.billingPeriod

                                // Converts an ISO-8601 period to approximate days: P7D gives 7,
                                // P1W is parsed as 7 days, P1M gives 30 and P1Y gives 365.
                                val freeTrialDays = freeTrialDuration?.let { Period.parse(it).run { years * 365 + months * 30 + days } }

                                // A trial takes precedence over a sale price; with neither, the
                                // plan is plain WEEKLY.
                                val offerType = when {
                                    freeTrialDays != null -> PlanType.WEEKLY_TRIAL
                                    pricingInfo.discount == 0 -> maxTrialProduct
                                    else -> PlanType.WEEKLY_SALE
                                }
                                // With a trial, the labels use the trial days and the offer's
                                // lowest price. Without one, they come from the WEEKLY type's
                                // branch in getPlanLabels.
                                val labels = repository.getPlanLabels(freeTrialDays, pricingInfo.formattedPrice, maxTrialProduct)

                                Plan(
                                    nameRes = R.string.weekly,
                                    productId = it.basePlanId,
                                    productDetails = product,
                                    type = offerType,
                                    offerDetails = it,
                                    title = labels.first,
                                    subTitle = labels.second,
                                    discount = pricingInfo.discount,
                                    trialDuration = freeTrialDays,
                                    priceMicros = pricingInfo.priceMicros,
                                    fullPriceMicros = pricingInfo.fullPriceMicros,
                                    formattedPrice = pricingInfo.formattedPrice,
                                    formattedFullPrice = pricingInfo.formattedSalePrice,
                                    currency = pricingInfo.currency
                                )
                            }
                            val monthlyPackages =
                                repository.filterOffersByTag(offerDetails, "monthly")
                            val monthlyPlans = monthlyPackages.map {
                                val pricingInfo = repository.summarizePricing(it)
                                val offerType = when {
                                    pricingInfo.discount == 0 -> monthlyPackage
                                    else -> PlanType.MONTHLY_SALE
                                }
                                // Monthly labels ignore price and trial and always come from the
                                // MONTHLY type's branch.
                                val labels = repository.getPlanLabels(null, null, monthlyPackage)

                                Plan(
                                    nameRes = R.string.monthly,
                                    productId = it.basePlanId,
                                    productDetails = product,
                                    type = offerType,
                                    offerDetails = it,
                                    title = labels.first,
                                    subTitle = labels.second,
                                    discount = pricingInfo.discount,
                                    trialDuration = null,
                                    priceMicros = pricingInfo.priceMicros,
                                    fullPriceMicros = pricingInfo.fullPriceMicros,
                                    formattedPrice = pricingInfo.formattedPrice,
                                    formattedFullPrice = pricingInfo.formattedSalePrice,
                                    currency = pricingInfo.currency
                                )
                            }
                            weeklyPlans + monthlyPlans
                        }
                        availablePackages?.let { packages.addAll(availablePackages) }
                    }
                }
                // find returns the first match, so if two one-time products share a type, only the
                // first serves as the reference price.
                val lifetime = temporaryPackages.find { `package` -> `package`.type == lifetimePackage }
                val adsFreePackage = temporaryPackages.find { `package` -> `package`.type == PlanType.NO_ADS }
                // Discounts are only applied when both reference plans are present
                val mappedTemporary = if (lifetime != null && adsFreePackage != null) {
                    // Only ordinals 1 and 5 are recalculated; every other ordinal passes through
                    // unchanged.
                    temporaryPackages.map {
                        when (it.type.ordinal) {
                            // Priced against the lifetime plan
                            1 -> {
                                // Rounds up the plan's price as a percentage of the reference full
                                // price. For example, 2,990,000 micros against 9,990,000 gives
                                // 29.93, which is stored as 30. A zero reference price divides by
                                // zero in Float, giving Int.MAX_VALUE for a nonzero price and 0
                                // when both prices are zero.
                                val discount =
                                    ceil((it.priceMicros * 100F) / lifetime.fullPriceMicros).toInt()
                                // The copy also takes the reference plan's full price and
                                // formatted full price, so this plan reports those instead of its
                                // own.
                                it.copy(
                                    discount = discount,
                                    fullPriceMicros = lifetime.fullPriceMicros,
                                    formattedFullPrice = lifetime.formattedFullPrice
                                )
                            }

                            // Priced against the no-ads plan
                            5 -> {
                                val discount =
                                    ceil((it.priceMicros * 100F) / adsFreePackage.fullPriceMicros).toInt()
                                it.copy(
                                    discount = discount,
                                    fullPriceMicros = adsFreePackage.fullPriceMicros,
                                    formattedFullPrice = adsFreePackage.formattedFullPrice
                                )
                            }

                            else -> it
                        }
                    }
                } else {
                    temporaryPackages
                }
                packages.addAll(mappedTemporary)
                // Each upstream map produces exactly one emission, even when the list is empty.
                originalCollector.emit(
                    packages
                )
            }
        }
    }

    /**
     * Launches the purchase flow for the specified plan.
     *
     * With exactly one existing purchase, the flow replaces it; with no existing purchases,
     * a plain purchase is started. Otherwise nothing happens.
     *
     * @param activity The [Activity] used to launch the purchase flow.
     * @param packageToPurchase The [Plan] to be purchased.
     */
    fun purchasePackage(activity: Activity, packageToPurchase: Plan) {
        // Runs on the IO scope and returns at once, so the caller gets no purchase result from
        // this call.
        scope.launch {
            val tempOfferToken = packageToPurchase.offerDetails?.offerToken
            // A null purchase list counts as no purchases.
            val currentPurchases = purchasesFlow.first() ?: emptyList()
            if (currentPurchases.isNotEmpty() && currentPurchases.size == 1) {
                val tempOldPurchaseToken = currentPurchases.first().purchaseToken

                // With an offer token, the new purchase replaces the old one through its purchase
                // token, using CHARGE_FULL_PRICE as the replacement mode. Without a token, such as
                // for a one-time plan, a plain purchase is started even though a purchase already
                // exists.
                val updateParams = if (tempOfferToken != null) {
                    buildBillingFlowParams(packageToPurchase.productDetails, tempOfferToken)
                        .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(tempOldPurchaseToken)
                                .setReplacementMode(
                                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
                                )
                                .build()
                        )
                        .build()
                } else {
                    buildBillingFlowParams(packageToPurchase.productDetails, null).build()
                }
                billingManager.launchBillingFlow(activity, updateParams)
            } else if (currentPurchases.isEmpty()) {
                // The offer token is included only when the plan came from a subscription offer.
                val updateParams = buildBillingFlowParams(packageToPurchase.productDetails, tempOfferToken)
                    .build()
                billingManager.launchBillingFlow(activity, updateParams)
            }
        }
    }

    /**
     * This alias and launchPurchase below forward unchanged to purchasePackage.
     */
    fun purchaseSubscription(activity: Activity, plan: Plan) = purchasePackage(activity, plan)

    fun launchPurchase(activity: Activity, plan: Plan) = purchasePackage(activity, plan)

    /**
     * Returns the builder rather than built params, so purchasePackage can add subscription update
     * parameters before calling build.
     */
    private fun buildBillingFlowParams(
        productDetails: ProductDetails,
        tempOfferToken: String?
    ): BillingFlowParams.Builder {
        val builder = BillingFlowParams.newBuilder()

        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                // The offer token is set only when one is given; one-time plans carry none.
                tempOfferToken?.let { setOfferToken(it) }
            }
        builder.setProductDetailsParamsList(listOf(params.build()))

        return builder
    }

    /**
     * Derives the lowest and highest phase prices of an offer and the discount between them; a
     * null offer gives a default PricingSummary.
     */
    private fun summarizePricing(offerDetails: ProductDetails.SubscriptionOfferDetails?): PricingSummary {
        if (offerDetails == null) return PricingSummary()

        val summary = PricingSummary()

        // Zero marks the minimum as unset. With phases of 0 and then 4,990,000, the free phase is
        // replaced, and both minimum and maximum end at 4,990,000, giving a discount of 0.
        var minPriceMicros = 0L
        var maxPriceMicros = 0L

        offerDetails
            .pricingPhases
            .pricingPhaseList
            .forEach { pricingPhase ->

                if (minPriceMicros == 0L || pricingPhase.priceAmountMicros < minPriceMicros) {
                    minPriceMicros = pricingPhase.priceAmountMicros

                    summary.priceMicros = pricingPhase.priceAmountMicros
                    summary.formattedPrice = pricingPhase.formattedPrice
                }

                // This test also passes whenever the minimum is zero at this point. If a
                // zero-priced phase follows a paid one, the maximum therefore moves down to zero
                // as well.
                if (minPriceMicros == 0L || pricingPhase.priceAmountMicros > maxPriceMicros) {
                    maxPriceMicros = pricingPhase.priceAmountMicros

                    summary.fullPriceMicros = pricingPhase.priceAmountMicros
                    summary.formattedSalePrice = pricingPhase.formattedPrice
                }

                // The summary ends up with the currency code of the last phase.
                summary.currency = pricingPhase.priceCurrencyCode
            }

        // Example: phases of 2,990,000 and 4,990,000 micros give 299,000,000 / 4,990,000 = 59.92,
        // which truncates to 59, so the discount is 41.
        summary.discount = if (minPriceMicros != maxPriceMicros) {
            100 - ((minPriceMicros.times(100F)) / maxPriceMicros).toInt()
        } else {
            0
        }

        return summary
    }

    /**
     * Builds a title and subtitle pair from string resources. When a trial length is given, the
     * trial labels are used whatever packageType is.
     */
    private fun getPlanLabels(
        trialDuration: Int?,
        formattedPrice: String?,
        packageType: PlanType,
    ): Pair<String, String> {
        return when {
            trialDuration != null -> {
                // Locale.ENGLISH fixes how the day count's digits are formatted, whatever the
                // device locale.
                val title = String.format(
                    Locale.ENGLISH,
                    BaseApplication.instance!!.getString(R.string.free_trial_day),
                    trialDuration
                )
                val subTitle = String.format(
                    Locale.ENGLISH,
                    BaseApplication.instance!!.getString(R.string.then_start_with_week),
                    formattedPrice
                )

                title to subTitle
            }

            else -> {
                // Branches are chosen by the enum's ordinal, so reordering PlanType constants
                // changes which labels a type gets; any ordinal above 8 throws.
                when (packageType.ordinal) {
                    // Lifetime plan titles
                    0, 1 -> {
                        BaseApplication.instance!!.getString(R.string.lifetime) to
                            BaseApplication.instance!!.getString(R.string.one_time_payment)
                    }

                    // Monthly plan titles
                    2, 3 -> {
                        BaseApplication.instance!!.getString(R.string.monthly) to ""
                    }

                    // No-ads plan titles
                    4, 5 -> {
                        BaseApplication.instance!!.getString(R.string.no_ads_billing) to
                            BaseApplication.instance!!.getString(R.string.block_intrusive_ads)
                    }

                    // Weekly plan titles
                    6, 7, 8 -> {
                        BaseApplication.instance!!.getString(R.string.weekly) to ""
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    // Helper function to filter by tag
    private fun filterOffersByTag(
        offers: List<ProductDetails.SubscriptionOfferDetails>,
        tag: String,
    ): List<ProductDetails.SubscriptionOfferDetails> {
        // Tag matching is exact and case-sensitive.
        return offers.filter { it.offerTags.contains(tag) }
    }
}
