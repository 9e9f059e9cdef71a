/*
 * Loading and failure states a list can display.
 */
package app.media

enum class LoadingState {
    LOADING, NOT_SUPPORT, ERROR_INTERNET, ERROR_NO_DATA
}
