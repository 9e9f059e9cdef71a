package app.search.result.holder

import com.snapmate.tiktokdownloadernowatermark.databinding.SearchTiktokVideoItemBinding

/**
 * A video row of the search results; its cover plays the video.
 */
class TikTokVideoViewHolder(val binding: SearchTiktokVideoItemBinding, listener: SearchItemListener) :
    SearchRowViewHolder(binding.root, listener, binding.more, binding.coverBoundVideo, listener.onVideoClick)
