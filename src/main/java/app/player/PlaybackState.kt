/*
 * Lists the three display states the player controls can be in.
 */
package app.player

enum class PlaybackState {
    LOADING,
    LOADED,
    ERROR
}
