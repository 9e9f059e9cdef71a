package videoholder

import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.DownloadVideoHeaderBinding

/**
 * Section header of the downloads-tab video list; VideoAdapter sets its title.
 */
class HeaderViewHolder(val binding: DownloadVideoHeaderBinding) : RecyclerView.ViewHolder(binding.root)
