package viewholder

import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.DownloadAudioHeaderBinding

/**
 * Section header of the downloads-tab music list; AudioAdapter sets its title.
 */
class CaptionViewHolder(val binding: DownloadAudioHeaderBinding) : RecyclerView.ViewHolder(binding.root)
