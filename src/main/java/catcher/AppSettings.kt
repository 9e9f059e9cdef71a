package catcher

import h5.ApiResult

/**
 * The link catcher the application holds: tells which text carries a site link, reads a post
 * from its link, and keeps the site's cookie that downloads of the post's media send back.
 */
interface AppSettings {
    fun isSupportedLink(text: String): Boolean

    /**
     * Null when the page was fetched but holds no post.
     */
    fun catchLink(link: String): ApiResult?

    /**
     * The site's cookie as a request header value, or null before any page was fetched.
     */
    fun getSessionId(): String?
}
