package app.util

import android.content.Context
import android.content.Intent
import com.example.tiktok.activities.VideoPlayerActivity

/**
 * Opens the downloaded video of this id in the player (the row's play action).
 */
fun Context.retryDownload(id: String) {
    startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("video_id", id))
}
