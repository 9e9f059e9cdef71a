package catcher

import java.net.URL

/**
 * Where links to the site are sent. The system property "tiktok.site" (e.g.
 * "http://localhost:8088") names another address to use instead of the site's own hosts; unset,
 * links go where they point.
 */
object SiteAddress {
    const val PROPERTY = "tiktok.site"

    fun route(link: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')
        if (base.isNullOrEmpty()) return link
        val url = URL(link)
        if (!url.host.equals("tiktok.com", true) && !url.host.endsWith(".tiktok.com", true)) return link
        return base + url.file
    }
}
