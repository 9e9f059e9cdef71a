package app.search

import android.content.Context
import android.content.Intent
import com.example.tiktok.activities.SearchBrowserActivity

/**
 * Opens the in-app TikTok search screen and searches [query] there.
 */
fun Context.urlSearch(query: String) {
    startActivity(Intent(this, SearchBrowserActivity::class.java).putExtra("query", query))
}
