package app.catcher

/**
 * The same fragment base as BaseFragment (back press through onBackPressed), under the name
 * some screens import.
 */
typealias HomeViewItem = com.example.tiktok.screen.BaseFragment
