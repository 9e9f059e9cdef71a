/*
 * Tells RecyclerView's DiffUtil how home list items match across updates. Each item kind is
 * matched by its own key, and contents are compared by equality. For changed items, a small array
 * of integer codes is returned as the payload, so the adapter can rebind only the affected parts.
 * Ad and link items get codes based on download state, progress or size, part state and name,
 * headers always get one fixed code, and other kinds get no payload.
 */
package com.example.tiktok.screen.home.adapter

import androidx.recyclerview.widget.DiffUtil
import model.AdContent
import model.CatchResult
import model.DownloadState
import model.getName
import model.getPartSize
import model.getPartState
import model.getSize
import model.getState
import model.link
import video.progress

class CatchItemDiffUtil : DiffUtil.ItemCallback<CatchResult>() {

    override fun areItemsTheSame(oldItem: CatchResult, newItem: CatchResult): Boolean {
        // Any two headers count as the same item whatever their loading flag, so the header is
        // updated in place rather than replaced.
        if (newItem is CatchResult.HeaderItem && oldItem is CatchResult.HeaderItem) {
            return true
        }

        // Builds a (new, old) key pair per kind; kinds without a key return directly or fall back
        // to equality, which also covers pairs of different kinds.
        val oldItemId = when {
            newItem is CatchResult.AdItem && oldItem is CatchResult.AdItem ->
                (newItem.content as AdContent.Item).info.id to (oldItem.content as AdContent.Item).info.id
            newItem is CatchResult.ItemWithLink && oldItem is CatchResult.ItemWithLink -> newItem.link to oldItem.link
            // Loading items have no key, so two of them match only when their isLoading flags
            // agree.
            newItem is CatchResult.LoadingItem && oldItem is CatchResult.LoadingItem -> return newItem.isLoading == oldItem.isLoading
            newItem is CatchResult.RateAppItem && oldItem is CatchResult.RateAppItem -> newItem.link to oldItem.link
            else -> return oldItem == newItem
        }

        return oldItemId.first == oldItemId.second
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted and areContentsTheSame
     * rejected.
     */
    override fun getChangePayload(oldItem: CatchResult, newItem: CatchResult): Any? {
        when {
            newItem is CatchResult.AdItem && oldItem is CatchResult.AdItem -> {
                val oldState = oldItem.getState()
                val newState = newItem.getState()

                return when {
                    // A state change takes precedence; progress is compared only when both items
                    // share the DOWNLOADING state.
                    newState != oldState -> arrayOf(18)
                    newState == DownloadState.DOWNLOADING -> {
                        // A missing wrapper counts as progress 0.
                        val oldSize = oldItem.itemWrapper?.progress() ?: 0
                        val newSize = newItem.itemWrapper?.progress() ?: 0
                        if (oldSize != newSize) arrayOf(17) else arrayOf(24)
                    }
                    else -> arrayOf(24)
                }
            }

            newItem is CatchResult.ItemWithLink && oldItem is CatchResult.ItemWithLink -> {
                // Codes for the main download, the part download and the name are collected
                // independently, so several can be sent together.
                val payloads = mutableListOf<Int>()

                if (newItem.getState() != oldItem.getState()) {
                    payloads.add(20)
                } else if (newItem.getState() == DownloadState.DOWNLOADING) {
                    if (oldItem.getSize() != newItem.getSize()) {
                        payloads.add(19)
                    }
                }

                if (newItem.getPartState() != oldItem.getPartState()) {
                    payloads.add(22)
                } else if (newItem.getPartState() == DownloadState.DOWNLOADING) {
                    if (oldItem.getPartSize() != newItem.getPartSize()) {
                        payloads.add(21)
                    }
                }

                if (newItem.getName() != oldItem.getName()) {
                    payloads.add(23)
                }

                // Example: same DOWNLOADING state with a new size, a changed part state and an
                // unchanged name give [19, 22]; if nothing is detected, [24] is returned.
                return if (payloads.isEmpty()) {
                    arrayOf(24)
                } else {
                    payloads.toTypedArray()
                }
            }

            newItem is CatchResult.HeaderItem && oldItem is CatchResult.HeaderItem -> {
                // Headers always get this single code, whatever changed.
                return arrayOf(25)
            }

            else -> return null
        }
    }

    override fun areContentsTheSame(oldItem: CatchResult, newItem: CatchResult): Boolean {
        // Relies on CatchResult equality, so a difference in any compared field sends the pair on
        // to getChangePayload.
        return oldItem == newItem
    }
}
