/*
 * A RecyclerView row holder whose submit sends the view model's stored URL back to it.
 */
package app.downloads

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressCardBindingBase
import app.catcher.CatcherViewModel

class ButtonViewHolder(val binding: ProgressCardBindingBase, val viewModel: CatcherViewModel) : RecyclerView.ViewHolder(binding.root)
{
  fun submit()
  {
    // Sends lastUrl as it stands, so an empty URL is passed on, unlike InputViewHolder.submitLink.
    viewModel.onUrlChanged(viewModel.lastUrl)
  }

  companion object
}
