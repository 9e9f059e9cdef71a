package app.downloads

import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadDialogBinding
import app.catcher.CatcherViewModel
import app.media.DownloadStatus
import app.media.DownloadStatusResolver
import app.media.ListItem
import com.snapmate.tiktokdownloadernowatermark.R
import home.adapter.HomeItemActionListener
import java.util.Locale
import util.AppStoreHelper

internal class DownloadViewHolder(val activity: ComponentActivity, val binding: DownloadDialogBinding, val viewModel: CatcherViewModel, val listener: HomeItemActionListener) :
    RecyclerView.ViewHolder(binding.root)
{
  /**
   * Kept so OnCancelAction and OnRetryAction read the currently bound item when clicked.
   */
  var item: ListItem.AudioListItem? = null

  fun bind(item: ListItem.AudioListItem)
  {
    this.item = item
    val info = item.downloadInfo
    // Without downloadInfo, no progress view or label is touched.
    if (info != null)
    {
      // PENDING switches to indeterminate and leaves the label unchanged.
      if (DownloadStatusResolver.audioStatus(item) == DownloadStatus.PENDING)
      {
        binding.progressView.isIndeterminate = true
      }
      else
      {
        var progressText: String
        // Known progress gives a percentage label. Unknown total gives bytes so far, e.g. 1500000
        // shows roughly "1.5 MB".
        if (AppStoreHelper.isProgressKnown(info))
        {
          binding.progressView.setProgress(AppStoreHelper.progressOf(info))
          val textLabel = binding.footerLabel
          val progressStringResId = R.string.percent_string
          progressText = activity
              .getString(progressStringResId)
              .format(Locale.getDefault(), AppStoreHelper.progressOf(info), "%")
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
