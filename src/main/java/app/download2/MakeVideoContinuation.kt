package app.download2

import app.download2.TikDownloadManager.Input
import converter.fromInput
import app.model.VideoInfo
import java.io.File

internal suspend fun TikDownloadManagerImpl.makeVideo(input: Input) {
  val task = taskDao.findById(input.id)
  // Image URLs are joined with a backslash and the logo URL is appended last, so ["a","b"] with
  // "c" gives "a\b\c".
  val joinStr = input.imageUrls?.joinToString("\\") + "\\" + input.url

  if (task == null) {
    val item = input.fromInput()
    val imgUrl = input.imageUrls?.get(0)
    taskDao.save(
      item.copy(
        thumbnailUrl = imgUrl.orEmpty(),
        url = input.id,
        path = joinStr,
      ),
    )
  } else {
    taskDao.save(
      task.copy(
        path = joinStr,
      ),
    )
  }

  val path = task?.path ?: input.path
  val file = File(path)
  // The video is only queued when the output file is absent, so an existing result is not rebuilt.
  if (!file.exists()) {
    taskQueue.enqueue(
      id = input.id,
      videoInfo = VideoInfo(input.userName, input.caption, input.imageUrls?.get(0)),
      imageUrls = input.imageUrls ?: emptyList(),
      logoUrl =
        input.url,
      output = input.path,
    )
  }
}
