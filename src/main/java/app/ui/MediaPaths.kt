/*
 * Builds the folders and file paths that downloads are saved under. getDownloadDir picks the base
 * folder again on every call. The image, audio and video helpers each create their subfolder under
 * that base when it is missing. BaseApplication.instance must be set before the last fallback
 * runs.
 */
package app.ui

import android.os.Build
import android.os.Environment
import app.util.ConfigUtils.isWritableDir
import com.example.tiktok.BaseApplication
import java.io.File

class MediaPaths {
  companion object {
    val paths = MediaPathHelper()
  }

  class MediaPathHelper {
    fun getImageDir(): File {
      val dirMusicly = File(getDownloadDir(), "SnapTok-image")
      if (!dirMusicly.exists()) {
        dirMusicly.mkdir()
      }

      return dirMusicly
    }

    fun getDownloadDir(): File {
      // try first state primary storage dir else second if first not valid
      var file = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val baseDir = Environment.getExternalStorageDirectory()
        File(baseDir, "SnapTok").takeIf { isWritableDir(it) }
      } else {
        null
      } ?: run {
        val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        File(baseDir, "SnapTok").takeIf { isWritableDir(it) }
      }

      // fall back to the app-specific downloads dir
      return file ?: run {
        // The last resort is the app-specific external Downloads folder. mkdir creates only one
        // missing level there.
        val context = BaseApplication.instance!!
        val baseDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        File(baseDir, "SnapTok").also { file ->
          if (!file.exists()) {
            file.mkdir()
          }
        }

      }
    }

    fun getCoverName(videoId: String): String {
      return "${videoId}_cover"
    }

    fun generateMediaPath(id: String, isAudio: Boolean): String {
      return if (isAudio) {
        File(getDownloadDir(), "SnapTok-audio").apply {
          if (!exists()) {
            mkdir()
          }
        }.run {
          // Example: id "42" gives 42_audio.mp3 in the audio subfolder, while the video branch
          // gives 42.mp4 in the video subfolder.
          File(this, "${id}_audio.mp3").absolutePath
        }
      } else
        File(getDownloadDir(), "SnapTok-video").apply {
          if (!exists()) {
            mkdir()
          }
        }.run {
          File(this, "${id}.mp4").absolutePath
        }
    }
  }
}
