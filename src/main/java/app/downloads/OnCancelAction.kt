package app.downloads

import kotlin.jvm.internal.Lambda

/**
 * Uses the item bound when the dialog opened. Does nothing when none or it has no downloadInfo.
 */
internal class OnCancelAction(val holder: DownloadViewHolder) : Lambda<Unit>(0), Function0<Unit>
{
  private val item = holder.item

  override fun invoke()
  {
    val info = item
    val downloadInfo = info?.downloadInfo
    if (downloadInfo != null)
    {
      holder.viewModel.downloadWithActivity(holder.activity, downloadInfo)
    }
  }
}
