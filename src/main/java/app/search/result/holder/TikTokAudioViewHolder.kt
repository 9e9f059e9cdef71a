package app.search.result.holder

import com.snapmate.tiktokdownloadernowatermark.databinding.SearchTiktokAudioItemBinding

/**
 * An audio row of the search results; its cover plays the audio.
 */
class TikTokAudioViewHolder(val binding: SearchTiktokAudioItemBinding, listener: SearchItemListener) :
    SearchRowViewHolder(binding.root, listener, binding.more, binding.coverBound, listener.onAudioClick)
