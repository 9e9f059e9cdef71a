package model

/**
 * Prices of one subscription offer as BillingRepository.summarizePricing reads them from its
 * pricing phases: the lowest phase (price), the highest (full price), the currency and the
 * discount in percent.
 */
class PricingSummary(
    var priceMicros: Long = 0L,
    var formattedPrice: String = "",
    var fullPriceMicros: Long = 0L,
    var formattedSalePrice: String? = null,
    var currency: String = "",
    var discount: Int = 0,
)
