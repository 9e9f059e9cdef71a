/*
 * Holds one subscription or purchase record as an immutable value, falling back to empty strings,
 * zero, false or -1 for any field not given.
 */
package app.billing

data class SubscriptionInfo(

    val productId: String = "",

    val productType: String = "",

    val isAutoRenewal: Boolean = false,

    val purchaseState: Int = 0,

    val purchaseTime: Long = -1,

    val expiryTime: Long = -1,

    val billingPeriod: String = "",

    val formattedPrice: String = "",

    val priceAmountMicros: Long = -1,

    val isPremium: Boolean = false,

    val isNoAds: Boolean = false

) {

    /**
     * Computed on every read rather than stored, so a copy() with changed premium or no-ads flags
     * always reports a matching value.
     */
    val isRemoveAds: Boolean
        get() = isPremium || isNoAds

    /**
     * Written by hand so the derived isRemoveAds also appears in the output.
     */
    override fun toString(): String =
        "SubscriptionInfo(productId=$productId, productType=$productType, isAutoRenewal=$isAutoRenewal, " +
            "purchaseState=$purchaseState, purchaseTime=$purchaseTime, expiryTime=$expiryTime, " +
            "billingPeriod=$billingPeriod, formattedPrice=$formattedPrice, priceAmountMicros=$priceAmountMicros, " +
            "isPremium=$isPremium, isNoAds=$isNoAds, isRemoveAds=$isRemoveAds)"
}
