/*
 * Which tab to open next, with an optional item id.
 */
package app.callbacks

sealed class PendingNavigation {
    data class GotoVideoTab(val id: String?) : PendingNavigation()
    data class GotoAudioTab(val id: String?) : PendingNavigation()
}
