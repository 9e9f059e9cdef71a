/*
 * Holds one notification's display state; progress 100 with indeterminate false marks completion.
 */
package app.notification

data class TikNotificationItem(
    public val id: String
,     public val title: String
,     public val caption: String?
,     public val thumbnailUrl: String?
,     public val indeterminate: Boolean
,     public val progress: Int
)
