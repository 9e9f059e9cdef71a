/*
 * Builds the recommended-app dialog from a RecommendApp. onCreate inflates the layout, fills in
 * its texts, loads images with Glide and sets the cancel behaviour, and onAttachedToWindow sizes
 * the window once it exists.
 */
package recommend

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.ButtonClickListener
import com.bumptech.glide.Glide
import com.snapmate.tiktokdownloadernowatermark.R
import kotlin.math.min

/**
 * Dialog showing a recommended application.
 *
 * The decline button and cancelling are only available when the app is both
 * cancelable and dismissible.
 */
class RecommendAppDialog(activity: Activity, val app: RecommendApp) : Dialog(activity) {

    /**
     * Any dismiss request, from code or from the framework, is dropped when dismissible is false,
     * which leaves the dialog on screen.
     */
    override fun dismiss() {
        if (app.dismissible) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_recommended_app)

        // Each lookup uses !!, so a layout missing any of these ids throws here.
        val appIcon = findViewById<ImageView>(R.id.icon_app)!!
        val appName = findViewById<TextView>(R.id.title_app)!!
        val appDescription = findViewById<TextView>(R.id.message_app)!!
        val appMedia = findViewById<ImageView>(R.id.media_app)!!
        val yesButton = findViewById<TextView>(R.id.agree_btn)!!
        val noButton = findViewById<TextView>(R.id.disagree_btn)!!

        Glide.with(context)
            .load(app.iconUrl)
            .placeholder(R.color.placeholder)
            .into(appIcon)

        // Null and empty URLs both hide the image; the parser stores an empty string when mediaUrl
        // is absent.
        app.mediaUrl?.let { mediaUrl ->
            if (mediaUrl.isNotEmpty()) {
                appMedia.visibility = View.VISIBLE
                Glide.with(context)
                    .load(mediaUrl)
                    .into(appMedia)
            } else {
                appMedia.visibility = View.GONE
            }
        } ?: run {
            appMedia.visibility = View.GONE
        }
        appName.text = app.headline
        appDescription.text = app.body
        yesButton.text = app.callToAction

        yesButton.setOnClickListener(AdsFailedCloseClickListener(this, 0))
        noButton.visibility = if (canCancel()) View.VISIBLE else View.GONE
        noButton.setOnClickListener(ButtonClickListener(this, 1))
        // Cancelling by back press and by outside touch both follow canCancel, matching the
        // decline button's visibility.
        setCancelable(canCancel())
        setCanceledOnTouchOutside(canCancel())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return
        val displayMetrics = context.resources.displayMetrics
        // Width is half the screen in landscape and 90 percent in portrait, capped at 560 dp; a
        // 1080 px portrait screen at density 3 gives 972, below the 1680 cap.
        val dialogWidth: Int = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (displayMetrics.widthPixels * 0.5).toInt()
        } else {
            (displayMetrics.widthPixels * 0.9).toInt()
        }
        val maxDialogWidth = (560 * displayMetrics.density).toInt()

        // Removes the default dialog window background so only the layout itself is drawn.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        window.setLayout(
            min(dialogWidth, maxDialogWidth),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    fun canCancel(): Boolean {
        return app.cancelable && app.dismissible
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
