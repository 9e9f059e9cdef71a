/*
 * Shows the download progress of one audio item in a RecyclerView row. bind stores the item, which
 * OnCancelAction and OnRetryAction read when they are built, and then picks one of three displays:
 * an indeterminate bar while the item is pending, a percentage when the total size is known, or
 * the bytes received so far otherwise.
 */
package app.downloads

import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadDialogBinding
import app.catcher.CatcherViewModel
import app.media.DownloadStatus
import app.media.audioStatus
import app.progress.progressOf
import app.media.ListItem
import com.snapmate.tiktokdownloadernowatermark.R
import home.adapter.HomeItemActionListener
import java.util.Locale

internal class DownloadViewHolder(@JvmField val activity: ComponentActivity, val binding: DownloadDialogBinding, @JvmField val viewModel: CatcherViewModel, @JvmField val actions: HomeItemActionListener) :
    RecyclerView.ViewHolder(binding.root)
{
  /**
   * The last item passed to bind; null until the first bind.
   */
  @JvmField var item: ListItem.AudioItem? = null

  fun bind(item: ListItem.AudioItem)
  {
    this.item = item
    val info = item.downloadInfo
    // With no download info no view is touched, so a recycled holder keeps what its previous bind
    // set.
    if (info != null)
    {
      if (item.audioStatus() == DownloadStatus.PENDING)
      {
        binding.progressView.isIndeterminate = true
      }
      else
      {
        var progressText: String
        // A total of zero or less is treated as unknown size; then soFar is shown as a short size
        // string, such as 1.5 MB for 1,500,000 bytes, and the bar keeps its previous mode.
        if (info.total > 0)
        {
          binding.progressView.isIndeterminate = false
          binding.progressView.setProgress(info.progressOf())
          val textLabel = binding.footerLabel
          val progressStringResId = R.string.percent_string
          // progressOf and a literal "%" are passed as format arguments to the percent_string
          // resource.
          progressText = activity
              .getString(progressStringResId)
              .format(Locale.getDefault(), info.progressOf(), "%")
          textLabel.text = progressText
        }
        else
        {
          val textLabel = binding.footerLabel
          progressText = Formatter.formatShortFileSize(textLabel.context, info.soFar)
          textLabel.text = progressText
        }
      }
    }
  }

  companion object
}
