package app.downloads

import kotlin.jvm.internal.Lambda

/**
 * Reads holder.item at click time. Does nothing when nothing is bound or it has no downloadInfo.
 */
internal class OnRetryAction(val holder: DownloadViewHolder) : Lambda<Unit>(0), Function0<Unit>
{
  override fun invoke()
  {
    val info = holder.item
    val downloadInfo = info?.downloadInfo
    if (downloadInfo != null)
    {
      holder.viewModel.downloadWithActivity(holder.activity, downloadInfo)
    }
  }
}
