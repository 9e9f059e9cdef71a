package model

/**
 * The app's product ids: the one-time products with the plan type each one becomes, and the
 * subscription product whose tagged offers become the weekly and monthly plans.
 */
object PlanCatalog {
    val ITEMS: List<Item> = listOf(
        Item("snaptok_lifetime_premium", PlanType.LIFETIME),
        Item("snaptok_lifetime_premium_saleoff", PlanType.LIFETIME_SALE),
        Item("snaptok_no_ads", PlanType.NO_ADS),
        Item("snaptok_no_ads_saleoff", PlanType.NO_ADS_SALE),
    )

    val SUBSCRIPTIONS: List<String> = listOf("subscription_snaptok")

    class Item(val productId: String, val type: PlanType)
}
