/*
 * Lists the two choices that DownloadCountOverDialog's onPremiumClick callback can receive.
 */
package app.dialog

enum class AdsOrUpgradeChoice {
    WATCH_ADS,
    UPGRADE
}
