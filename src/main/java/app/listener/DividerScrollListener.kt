package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the divider under the header only while the list is scrolled away from its top.
 */
class DividerScrollListener(private val divider: View) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        divider.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.INVISIBLE
    }
}
