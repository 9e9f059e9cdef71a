package catcher

import android.content.Context
import app.extractor.ResultKind
import app.network.CookieSaver
import h5.ApiResult
import java.io.IOException
import org.json.JSONException

/**
 * The catcher BaseApplication holds: finds the site link in the text, fetches its page (short
 * links followed, site cookie kept in preferences "tik_catcher") and reads the post from it.
 */
class AppSettingsImpl(context: Context) : AppSettings {
    private val fetcher = PageFetcher(CookieSaver(context))

    override fun isSupportedLink(text: String): Boolean = TikLink.find(text) != null

    override fun catchLink(link: String): ApiResult? {
        val url = TikLink.find(link) ?: return ApiResult(ResultKind.NOT_SUPPORT)
        val page = try {
            fetcher.fetch(url)
        } catch (e: IOException) {
            return ApiResult(ResultKind.NETWORK_ERROR)
        } ?: return null
        return try {
            PostReader.read(page)
        } catch (e: JSONException) {
            null
        }
    }

    override fun getSessionId(): String? = fetcher.cookieHeader()
}
