/*
 * Menu entries reported to callers; SettingsPopup sends DARK_MODE and AUTO_DOWNLOAD when its
 * switches change.
 */
package app.ui2

enum class MenuOption {
    DOWNLOAD_LEFT,
    MY_SUBSCRIPTION,
    UPGRADE_PREMIUM,
    DARK_MODE,
    AUTO_DOWNLOAD
}
