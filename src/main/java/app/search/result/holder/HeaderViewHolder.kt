package app.search.result.holder

import androidx.recyclerview.widget.RecyclerView
import com.snapmate.tiktokdownloadernowatermark.databinding.SearchHeaderItemBinding

/**
 * A section title row (audio or videos) of the search results; the adapter sets its text.
 */
class HeaderViewHolder(val binding: SearchHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)
