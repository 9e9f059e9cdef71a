/*
 * Shows search results in a RecyclerView as one of three row kinds: a header row, an audio result
 * row or a video result row. getItemViewType turns each item into a numeric code.
 * onCreateViewHolder inflates the binding that matches that code, and onBindViewHolder casts the
 * item back to its SearchItem subtype based on the holder's class. ListAdapter keeps the list and
 * compares each new list with SearchDiff. The listener goes to both result holders but not to the
 * header holder.
 */
package com.example.tiktok.screen.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.SearchHeaderItemBinding
import com.example.tiktok.databinding.SearchTiktokAudioItemBinding
import com.example.tiktok.databinding.SearchTiktokVideoItemBinding
import com.example.tiktok.screen.search.result.holder.SearchHeaderViewHolder
import com.example.tiktok.screen.search.result.holder.SearchItemAudioViewHolder
import com.example.tiktok.screen.search.result.holder.SearchItemVideoViewHolder
import o3.SearchItem
import p3.SearchItemListener

class SearchTiktokAdapter(
    val listener: SearchItemListener
) : ListAdapter<SearchItem, RecyclerView.ViewHolder>(SearchDiff()) {
    /**
     * The codes are 1003 for a header, 1002 for an audio result and 1001 for a video result, so a
     * TikItem whose info.isAudio is true gives 1002. Any other SearchItem subtype throws, so a new
     * subtype needs a code here and a branch in both methods below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SearchItem.Header -> 1003
            is SearchItem.TikItem -> if (item.info.isAudio) 1002 else 1001
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    /**
     * Each code returned by getItemViewType needs a matching branch here, or creation throws.
     * Bindings are inflated with attachToParent set to false because RecyclerView attaches the
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1001 -> SearchItemVideoViewHolder(
                SearchTiktokVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )

            1002 -> SearchItemAudioViewHolder(
                SearchTiktokAudioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )

            1003 -> SearchHeaderViewHolder(
                SearchHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    /**
     * The casts depend on the holder having been created for this position's view type. A holder
     * of any other class throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchItemVideoViewHolder -> holder.bind(getItem(position) as SearchItem.TikItem)
            is SearchItemAudioViewHolder -> holder.bind(getItem(position) as SearchItem.TikItem)
            is SearchHeaderViewHolder -> holder.bind(getItem(position) as SearchItem.Header)
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }
}
