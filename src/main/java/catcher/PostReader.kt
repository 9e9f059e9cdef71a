package catcher

import app.extractor.ResultKind
import h5.ApiResult
import model.AudioInfo
import model.TikCatch
import model.TikCatchImage
import org.json.JSONArray
import org.json.JSONObject
import java.net.URL

/**
 * Reads the post from its page: the JSON the site embeds in the script element
 * "__UNIVERSAL_DATA_FOR_REHYDRATION__", under __DEFAULT_SCOPE__ › webapp.video-detail › itemInfo ›
 * itemStruct. Addresses in it may be relative to the page.
 */
object PostReader {
    private const val SCRIPT_ID = "__UNIVERSAL_DATA_FOR_REHYDRATION__"

    /**
     * Null when the page holds no post.
     */
    fun read(page: PageFetcher.Page): ApiResult? {
        val item = itemStruct(page.body) ?: return null
        val id = item.optString("id")
        // optString gives "" for a missing key, so this one check covers both an absent and an
        // empty id.
        if (id.isEmpty()) return null
        // page.url is the address after redirects, so relative links resolve against the page that
        // was actually read.
        val base = URL(page.url)
        // An empty field gives null here rather than being resolved into the page's own address.
        fun abs(link: String?): String? =
            if (link.isNullOrEmpty()) null else URL(base, link).toString()

        // A missing author becomes an empty object, so the name and avatar read as empty strings.
        val author = item.optJSONObject("author") ?: JSONObject()
        val userName = author.optString("uniqueId")
        val avatar = abs(author.optString("avatarThumb")).orEmpty()
        val caption = item.optString("desc")
        val music = item.optJSONObject("music")
        val audio = music?.let {
            AudioInfo(
                it.optString("id"),
                it.optString("authorName"),
                it.optString("title"),
                abs(it.optString("coverMedium")).orEmpty(),
                it.optLong("duration"),
                abs(it.optString("playUrl")).orEmpty()
            )
        }
        val imagePost = item.optJSONObject("imagePost")
        // An imagePost wins: when present, the video object is never read.
        if (imagePost != null) {
            val images = imagePost.optJSONArray("images") ?: JSONArray()
            // Images without a single usable URL are dropped, so slides can be shorter than
            // images.
            val slides = (0 until images.length()).mapNotNull { i ->
                val image = images.getJSONObject(i)
                val urls = image.optJSONObject("imageURL")?.optJSONArray("urlList") ?: JSONArray()
                val list = (0 until urls.length()).mapNotNull { abs(urls.optString(it)) }
                if (list.isEmpty()) null
                else TikCatchImage(list, image.optInt("imageWidth"), image.optInt("imageHeight"))
            }
            val cover = imagePost.optJSONObject("cover")?.optJSONObject("imageURL")
                ?.optJSONArray("urlList")?.optString(0)
            // The cover's first URL comes first, then the first URL of the first slide, then "".
            // An empty urlList gives "" from optString(0), which abs turns into null.
            val thumbnail = abs(cover) ?: slides.firstOrNull()?.urls?.first().orEmpty()
            return ApiResult(
                ResultKind.SUCCESS,
                audio = audio,
                imageInfo = TikCatch(id, userName, avatar, caption, thumbnail, slides)
            )
        }
        val video = item.optJSONObject("video") ?: return null
        return ApiResult(
            ResultKind.SUCCESS,
            video = ApiResult.Video(
                id,
                caption,
                userName,
                avatar,
                abs(video.optString("originCover")) ?: abs(video.optString("cover")),
                abs(video.optString("playAddr")),
                abs(video.optString("downloadAddr")),
                video.optLong("duration")
            ),
            audio = audio
        )
    }

    private fun itemStruct(html: String): JSONObject? {
        val tag = html.indexOf("id=\"$SCRIPT_ID\"")
        if (tag < 0) return null
        // indexOf gives -1 when no '>' follows, and -1 + 1 is 0, which is why the check below
        // tests start <= 0.
        val start = html.indexOf('>', tag) + 1
        val end = html.indexOf("</script>", start)
        if (start <= 0 || end < 0) return null
        val data = JSONObject(html.substring(start, end))
        // Any missing level along this path gives null, which read reports as no post.
        return data.optJSONObject("__DEFAULT_SCOPE__")
            ?.optJSONObject("webapp.video-detail")
            ?.optJSONObject("itemInfo")
            ?.optJSONObject("itemStruct")
    }
}
