package app.image.state

data class ImageEntry(
    val imageId: String,
    val caption: String,
    val width: Int,
    val height: Int,
    var state: Int
) {
    /**
     * Prints only the id and state name, not caption or size.
     */
    override fun toString(): String = "id : $imageId  state = ${stateName(state)}"
}

/**
 * Name of an image's state in the choose-images list: 1 selected, 2 not selected, 3 already saved.
 */
fun stateName(state: Int): String = when (state) {
    1 -> "SELECTED"
    2 -> "UNSELECTED"
    3 -> "SAVED"
    else -> "UNKNOWN($state)"
}
