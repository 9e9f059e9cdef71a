/*
 * Four purchase states: pending, lifetime deal, expiring, or cancelled.
 */
package app.callbacks

enum class SubscriptionState {
    SubscriptionPending,
    LifeTimeDeal,
    SubscriptionWillExpire,
    CancelPurchase
}
