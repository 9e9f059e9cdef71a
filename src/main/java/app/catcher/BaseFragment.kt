package app.catcher

/**
 * The app's fragment base (back press through onBackPressed) under the name the screens import.
 */
typealias BaseFragment = com.example.tiktok.screen.BaseFragment
