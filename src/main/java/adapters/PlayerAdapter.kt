package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.download4.DownloadInfo
import app.player.detail.PlayerDetailFragment

/**
 * Pages of the vertical player: one PlayerDetailFragment per downloaded video, which finds its
 * video in the activity's list by the index in "key_index_player".
 */
class PlayerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val items = mutableListOf<DownloadInfo>()

    fun updateList(list: List<DownloadInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        PlayerDetailFragment().apply { arguments = bundleOf("key_index_player" to position) }
}
