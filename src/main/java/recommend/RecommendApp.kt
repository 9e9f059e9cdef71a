/*
 * Content for RecommendAppDialog; a null or empty mediaUrl hides the media image.
 */
package recommend

data class RecommendApp(
    val packageName: String,
    val iconUrl: String,
    val headline: String,
    val body: String,
    val mediaUrl: String?,
    val cancelable: Boolean,
    val dismissible: Boolean,
    val callToAction: String,
    val actionUrl: String
)
