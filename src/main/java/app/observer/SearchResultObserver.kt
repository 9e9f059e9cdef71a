package app.observer

import androidx.lifecycle.Observer
import app.search.result.data.TiktokSearchItem
import com.example.tiktok.screen.search.SearchFragment

/**
 * Observer of a screen's result list; kind picks the screen. 2: the search screen's results go
 * to its list adapter.
 */
class SearchResultObserver(
    val target: Any,
    val kind: Int
) : Observer<List<TiktokSearchItem>> {
    override fun onChanged(value: List<TiktokSearchItem>) {
        when (kind) {
            2 -> (target as SearchFragment).adapter.submitList(value)
        }
    }
}
