package catcher

/**
 * Finds a site link (www., m., vm., vt. or bare tiktok.com) inside typed or shared text.
 */
object TikLink {
    private val LINK = Regex("""https?://(?:[\w-]+\.)*tiktok\.com/[^\s"'<>]*""", RegexOption.IGNORE_CASE)

    fun find(text: String): String? = LINK.find(text)?.value
}
