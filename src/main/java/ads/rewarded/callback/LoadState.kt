/*
 * Lists the states a product load can report.
 */
package ads.rewarded.callback

enum class LoadState {
    Loading,
    Success,
    Error,
}
