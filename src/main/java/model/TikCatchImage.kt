package model

/**
 * One slide of a photo post: the addresses it is served at (best first) and its size in pixels.
 */
data class TikCatchImage(
    val urls: List<String>,
    val width: Int,
    val height: Int
)
