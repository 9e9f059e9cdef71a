/*
 * Access tiers, from no purchase up to full premium.
 */
package billing2

enum class SubscriptionState {
    NORMAL,
    NO_ADS,
    PREMIUM,
}
