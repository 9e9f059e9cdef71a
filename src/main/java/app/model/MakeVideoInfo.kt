/*
 * Carries a title, caption and thumbnail URL together as one immutable value, each of which may be
 * null.
 */
package app.model

data class MakeVideoInfo(
    val title: String?,
    val caption: String?,
    val thumbnailUrl: String?
)
