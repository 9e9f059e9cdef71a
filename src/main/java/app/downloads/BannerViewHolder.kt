/*
 * Keeps a premium-group binding and a HomeItemActionListener for one RecyclerView row; it binds
 * nothing itself.
 */
package app.downloads

import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumGroupBinding
import home.adapter.HomeItemActionListener

class BannerViewHolder(val binding: PremiumGroupBinding, @JvmField val actions: HomeItemActionListener) : RecyclerView.ViewHolder(binding.root)
{
  companion object
}
