/*
 * Routes a finished download: on success it splits the files into .mp3 audio and sorted images,
 * then starts resizing; on failure it sets ERROR.
 */
package image.download.task

internal class CompleteDownloadAdapter(private val task: DownloadTask) :
    (Boolean, List<String>) -> Unit {
    override fun invoke(success: Boolean, outputFiles: List<String>) {
        if (success) {
            val (audio, images) = outputFiles.partition { it.endsWith(".mp3") }
            task.imagePaths.addAll(images.sortedWith(ImagePathComparator))
            // Without an .mp3 this stays empty, and startEncode later reports ERROR.
            task.audioPath = audio.firstOrNull() ?: ""
            task.startResize(task.imagePaths)
        } else {
            task.updateState(DownloadTask.ERROR)
        }
    }
}
