package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Content URI of a downloaded file for sharing it with another app, served by the app's
 * ShareFileProvider (the same authority ActionClickListener shares images with).
 */
fun Context.getFileUri(path: String): Uri =
    FileProvider.getUriForFile(this, "com.snapmate.tiktokdownloadernowatermark.provider", File(path))
