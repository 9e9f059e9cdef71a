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
