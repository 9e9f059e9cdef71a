/*
 * Shows download progress as Android notifications by turning DownloadItem updates into
 * TikNotificationItem entries that a background loop posts later. addItem and updateItem only
 * queue entries under a lock on the notifications list. A coroutine started in init drains that
 * queue, fetches each thumbnail through BitmapHelper and builds the notification. Each
 * notification id is the hash of the download id, so later posts replace it and cancelNotification
 * removes it.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.download3.DownloadItem
import app.mapping.toNotificationItem
import com.example.tiktok.activities.MainActivity
import com.snapmate.tiktokdownloadernowatermark.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TikNotificationHelper(
    private val context: Context
) {
    private val activityClass: Class<*> = MainActivity::class.java

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Pending updates, newest first, with at most one entry per download id; every access
     * synchronizes on the list itself.
     */
    private val notifications: MutableList<TikNotificationItem> = ArrayList()

    private val bitmapHelper: BitmapHelper

    init {
        this.bitmapHelper = BitmapHelper(context)
        // The "tiktok_downloader" channel must exist on API 26 and later before notifications
        // posted to it appear; IMPORTANCE_LOW keeps progress updates quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("tiktok_downloader", "Tiktok Downloader", NotificationManager.IMPORTANCE_LOW)
            channel.description = "Notification for Tiktok Downloader"
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        scope.launch {
            // Pending updates are flushed in batches every 200 ms
            while (true) {
                delay(200L)
                if (notifications.isEmpty()) {
                    continue
                }
                val notificationItemsCopies: ArrayList<TikNotificationItem>
                // Copying and clearing under the lock lets the Glide loads and posting run without
                // blocking addItem or updateItem.
                synchronized(notifications) {
                    notificationItemsCopies = ArrayList(notifications)
                    notifications.clear()
                }
                notificationItemsCopies.forEach { item ->
                    val mBuilder: NotificationCompat.Builder
                    val bitmap = bitmapHelper.getBitmap(item.id, item.thumbnailUrl)
                    mBuilder = NotificationCompat.Builder(context, "tiktok_downloader")
                    mBuilder.setContentTitle(item.title)
                    mBuilder.setContentText(item.caption)
                    mBuilder.setSmallIcon(R.drawable.notification_small_icon)
                    mBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
                    if (item.indeterminate) {
                        mBuilder.setProgress(100, 0, true)
                    } else {
                        // At 100 the bar is hidden and the thumbnail is evicted, but the bitmap
                        // fetched above is still used for this final post.
                        if (item.progress == 100) {
                            mBuilder.setProgress(0, 0, false)
                            bitmapHelper.bitmapCache.remove(item.id)
                        } else {
                            mBuilder.setProgress(100, item.progress, false)
                        }
                    }
                    if (bitmap != null) {
                        mBuilder.setLargeIcon(bitmap)
                    }
                    val intent3 = Intent(context, activityClass)
                    intent3.setAction("notification_action")
                    intent3.putExtra("download_id", item.id)
                    // The request code changes with the clock, so each build gets its own
                    // PendingIntent carrying this item's download_id extra.
                    mBuilder.setContentIntent(PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    // Posting again under the same hash replaces this download's earlier
                    // notification instead of adding a new one.
                    NotificationManagerCompat.from(context).notify(item.id.hashCode(), mBuilder.build())
                }
            }
        }
    }

    /**
     * Drops any queued update so the loop does not post it again, forgets the thumbnail and
     * removes the shown notification.
     */
    public fun cancelNotification(id: String) {
        val it = notifications
        synchronized(it) {
            notifications.removeAll { it.id == id }
        }
        bitmapHelper.bitmapCache.remove(id)
        NotificationManagerCompat.from(context).cancel(id.hashCode())
    }

    public fun updateItem(item: DownloadItem) {
        // A status of 4 cancels the notification instead of queuing an update.
        if (item.status == 4) {
            cancelNotification(item.downloadId)
            return
        }
        val notificationItem = toNotificationItem(item)
        synchronized(notifications) {
            // Replacing any queued entry with the same id keeps only the newest state; for
            // example, updates at 30 and then 60 before a flush post only 60.
            notifications.removeAll { it.id == notificationItem.id }
            notifications.add(0, notificationItem)
        }
    }

    public fun addItem(item: DownloadItem) {
        val notificationItem = toNotificationItem(item)
        synchronized(notifications) {
            notifications.removeAll { it.id == notificationItem.id }
            notifications.add(0, notificationItem)
        }
    }
}
