package model

import com.android.billingclient.api.ProductDetails

/**
 * One purchasable plan, built by BillingRepository from the Play product details. The paywall,
 * the sale dialogs and the home plan buttons all read it; some of them name a field differently,
 * and those names (below the constructor) read the same values.
 */
data class Plan(
    @JvmField val nameRes: Int,
    @JvmField val productId: String,
    @JvmField val productDetails: ProductDetails,
    @JvmField val type: PlanType,
    @JvmField val offerDetails: ProductDetails.SubscriptionOfferDetails?,
    @JvmField val title: String,
    @JvmField val subTitle: String,
    @JvmField val discount: Int,
    @JvmField val trialDuration: Int?,
    @JvmField val priceMicros: Long,
    @JvmField val fullPriceMicros: Long,
    @JvmField val formattedPrice: String,
    @JvmField val formattedFullPrice: String?,
    @JvmField val currency: String,
    @JvmField val selected: Boolean = false,
    @JvmField val recommended: Boolean = false,
    @JvmField val bestOffer: Boolean = false,
) {
    val id: String get() = productId
    val planType: PlanType get() = type
    val isSelected: Boolean get() = selected
    val isRecommended: Boolean get() = recommended
    val isBestOffer: Boolean get() = bestOffer
    val description: String get() = subTitle
    val price: String get() = formattedPrice
    val salePrice: String get() = formattedPrice
    val originalPrice: String get() = formattedFullPrice ?: ""
    val percent: Int get() = discount
    val freeTrial: Int? get() = trialDuration
    val trialDays: Int? get() = trialDuration
    val currencyCode: String get() = currency
    val salePriceMicros: Long get() = priceMicros
    val periodRes: Int get() = nameRes
}
