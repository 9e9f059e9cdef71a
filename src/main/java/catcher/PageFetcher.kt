package catcher

import app.network.CookieSaver
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Fetches a post's page: follows redirects (short links) itself so each hop goes through
 * SiteAddress, sends the kept cookie and keeps the one each answer sets.
 */
class PageFetcher(private val cookieSaver: CookieSaver) {

    class Page(val url: String, val body: String)

    /**
     * Null on a status other than 200 or a redirect without a target; IOException when the site
     * can't be reached.
     */
    @Throws(IOException::class)
    fun fetch(link: String): Page? {
        var url = SiteAddress.route(link)
        repeat(MAX_REDIRECTS) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.instanceFollowRedirects = false
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.setRequestProperty("User-Agent", USER_AGENT)
                connection.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
                connection.setRequestProperty("Accept-Language", "en-US,en;q=0.9")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                cookieHeader()?.let { connection.setRequestProperty("Cookie", it) }
                val code = connection.responseCode
                cookieSaver.saveCookies(connection)
                if (code in 300..399) {
                    val location = connection.getHeaderField("Location") ?: return null
                    url = SiteAddress.route(URL(URL(url), location).toString())
                    return@repeat
                }
                if (code != HttpURLConnection.HTTP_OK) return null
                var stream: InputStream = connection.inputStream
                if ("gzip".equals(connection.contentEncoding, true)) stream = GZIPInputStream(stream)
                return Page(url, stream.use { it.readBytes().toString(Charsets.UTF_8) })
            } finally {
                connection.disconnect()
            }
        }
        return null
    }

    /**
     * The kept cookies as "name=value; name=value".
     */
    fun cookieHeader(): String? {
        val stored = cookieSaver.prefs.getString("tik_cookies", null) ?: return null
        val json = JSONObject(stored)
        return json.keys().asSequence().joinToString("; ") { "$it=${json.optString(it)}" }.ifEmpty { null }
    }

    companion object {
        const val MAX_REDIRECTS = 5
        const val USER_AGENT = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"
    }
}
