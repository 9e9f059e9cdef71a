package model

/**
 * Kinds of plan. The declaration order is relied on by ordinal (BillingRepository re-prices
 * ordinals 1 and 5 and picks labels by ordinal; the home list treats ordinal 4 as no-ads).
 * tier groups a plan with its sale and trial variants (1 lifetime, 2 monthly, 3 no-ads, 4 weekly);
 * category tells the one-time lifetime plans (1) from the no-ads ones; isEnabled marks the plans
 * the home list may offer with a buy button.
 */
enum class PlanType(val tier: Int, val category: Int, val isEnabled: Boolean) {
    LIFETIME(1, 1, true),
    LIFETIME_SALE(1, 1, false),
    MONTHLY(2, 2, true),
    MONTHLY_SALE(2, 2, false),
    NO_ADS(3, 3, true),
    NO_ADS_SALE(3, 3, false),
    WEEKLY(4, 4, false),
    WEEKLY_SALE(4, 4, false),
    WEEKLY_TRIAL(4, 4, false),
}
