/*
 * Tells a RecyclerView list diff which home rows are the same entry and, for changed ones, which
 * integer codes to pass as a partial-bind payload. Identity is matched per row kind: audio by info
 * id, video by built file name, state and rate rows by one field, and headers always match.
 * Content equality is whole-object equality, so getChangePayload runs only for same-identity rows
 * that differ in some field.
 */
package home.adapter

import androidx.recyclerview.widget.DiffUtil

import app.media.DataItem
import app.media.DownloadStatus
import app.media.ListItem
import app.media.audioStatus
import app.media.buildFileName
import app.media.coverStatus
import app.media.noWatermarkProgress
import app.media.noWatermarkStatus
import app.media.watermarkProgress
import app.media.watermarkStatus

import app.progress.progressOf

class HomeItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Pairs of different kinds, and kinds not listed, fall back to object equality.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            newItem is ListItem.Header && oldItem is ListItem.Header -> true
            newItem is ListItem.AudioItem && oldItem is ListItem.AudioItem -> (newItem.dataItem as DataItem.Audio).info.id == (oldItem.dataItem as DataItem.Audio).info.id
            newItem is ListItem.VideoItem && oldItem is ListItem.VideoItem -> newItem.buildFileName() == oldItem.buildFileName()
            newItem is ListItem.State && oldItem is ListItem.State -> newItem.stateItem == oldItem.stateItem
            newItem is ListItem.RateApp && oldItem is ListItem.RateApp -> newItem.catchUrl == oldItem.catchUrl
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        return when {
            // Audio yields one code, and a status change wins over progress. Progress is compared
            // only while downloading, with a null info counted as 0. For example, DOWNLOADING at
            // 40 then 55 gives [17], and anything else gives [24].
            newItem is ListItem.AudioItem && oldItem is ListItem.AudioItem -> {
                val audiosNewItem = newItem.audioStatus()
                val audiosOldItem = oldItem.audioStatus()

                when {
                    audiosNewItem != audiosOldItem -> {
                        arrayOf(18)
                    }

                    audiosNewItem == DownloadStatus.DOWNLOADING && (oldItem.downloadInfo?.progressOf() ?: 0) != (newItem.downloadInfo?.progressOf() ?: 0) -> {
                        arrayOf(17)
                    }

                    else -> {
                        arrayOf(24)
                    }
                }
            }

            newItem is ListItem.VideoItem && oldItem is ListItem.VideoItem -> {
                // Video codes accumulate, and each when below picks at most one code, so a row can
                // carry up to four. For example, both statuses changing gives [20, 22].
                val payLoads = mutableListOf<Int>()

                when {
                    newItem.noWatermarkStatus() != oldItem.noWatermarkStatus() -> payLoads.add(20)

                    newItem.noWatermarkStatus() == DownloadStatus.DOWNLOADING && oldItem.noWatermarkProgress() != newItem.noWatermarkProgress() -> payLoads.add(
                        19
                    )
                }

                when {
                    newItem.watermarkStatus() != oldItem.watermarkStatus() -> payLoads.add(22)

                    newItem.watermarkStatus() == DownloadStatus.DOWNLOADING && oldItem.watermarkProgress() != newItem.watermarkProgress() -> payLoads.add( 21)
                }

                when {
                    newItem.coverStatus() != oldItem.coverStatus() -> payLoads.add(23)
                }

                when {
                    newItem.isRemoveAds != oldItem.isRemoveAds -> payLoads.add(26)
                }

                // An empty list still returns a payload, [24], so the row gets a partial bind
                // rather than none.
                return when {
                    payLoads.isNotEmpty() -> payLoads.toTypedArray()
                    else -> arrayOf(24)
                }
            }

            // Kinds other than audio, video and header return null, which asks for a full rebind.
            newItem is ListItem.Header && oldItem is ListItem.Header -> {
                arrayOf(25)
            }

            else -> null
        }
    }
}
