package image.download.task

/**
 * The make-video task (photo post -> video) under the name the queue and the download manager use.
 */
typealias MakeVideoTask = DownloadTask
