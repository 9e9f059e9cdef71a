package app.downloads

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearLayoutBinding

/**
 * The item view is binding.rootLayout rather than a root property.
 */
internal class HeaderViewHolder(val binding: LinearLayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout)
{
  companion object
}
