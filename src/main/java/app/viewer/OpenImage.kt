package app.viewer

import android.content.Context
import android.content.Intent
import com.example.tiktok.activities.ImagePreviewActivity

/**
 * Opens the full-screen preview of the downloaded images at the one with this path
 * (ImagePreviewActivity reads it from "key_path_image").
 */
fun Context.openImage(path: String) {
    startActivity(Intent(this, ImagePreviewActivity::class.java).putExtra("key_path_image", path))
}
