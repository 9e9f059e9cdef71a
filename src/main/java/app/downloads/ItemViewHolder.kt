/*
 * Attaches an AdsFailedCloseClickListener, built from this holder and the value 3, to the row's
 * visit button.
 */
package app.downloads

import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleRowBindingBase
import recommend.AdsFailedCloseClickListener

internal class ItemViewHolder(val binding: SimpleRowBindingBase) : RecyclerView.ViewHolder(binding.root)
{
  init
  {
    binding.visitBtn.setOnClickListener(AdsFailedCloseClickListener(this, 3))
  }

  companion object
}
