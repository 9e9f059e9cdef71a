/*
 * Holds image and audio data, each kept as a JSON string.
 */
package app.media

data class CatchImageItem(
    val jsonImages: String,
    val jsonAudio: String
)
