/*
 * Shows a card-style disclaimer dialog inflated from dialog_disclaimer and wraps its root and two
 * buttons in a CardTextBinding. In mandatory mode the dialog cannot be cancelled and wires both
 * buttons, to UpgradeClickListener and DisagreeClickListener. Otherwise back and outside touches
 * dismiss it, only the first button stays, wired to WatchAdsClickListener, and the second is
 * hidden. After the content is set, the window gets a transparent background and a width taken as
 * a fraction of the screen width, chosen by orientation.
 */
package app.ui2

import actions.DisagreeClickListener
import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.CardTextBinding
import app.dialog.UpgradeClickListener
import app.dialog.WatchAdsClickListener
import com.snapmate.tiktokdownloadernowatermark.R

class DisclaimerDialog : Dialog {
    /**
     * True unless the two-argument constructor passes false; onCreate uses it to pick
     * cancellability, labels and listeners.
     */
    private val mandatory: Boolean
    val activity: Activity
    private lateinit var binding: CardTextBinding

    /**
     * The single-argument form always builds the mandatory, non-cancellable variant.
     */
    constructor(activity: Activity) : super(activity) {
        this.activity = activity
        this.mandatory = true
    }

    constructor(activity: Activity, mandatory: Boolean) : super(activity) {
        this.activity = activity
        this.mandatory = mandatory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated without a parent, so the root's layout parameters are not applied; setLayout
        // below sizes the window instead.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_disclaimer, null, false)

        // Every view of the layout must be present before the binding is built
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Any of the five expected views missing throws NullPointerException naming its resource,
        // before the binding or content view is set.
        val agreeButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.agree_btn)
            ?: missingView(R.id.agree_btn)
        val disagreeButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.disagree_btn)
            ?: missingView(R.id.disagree_btn)
        // Icon, message and title are only checked for presence; the found views are not kept.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon) ?: missingView(R.id.icon)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message) ?: missingView(R.id.message)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) ?: missingView(R.id.title)

        // The cast assumes the layout root is a CardView; any other root type throws
        // ClassCastException.
        val root = view as CardView
        binding = CardTextBinding(root, agreeButton, disagreeButton)
        setContentView(root)

        if (mandatory) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            binding.titleText.text = context.getString(R.string.agree)
            binding.subtitleText.text = context.getString(R.string.disagree)
            binding.titleText.setOnClickListener(UpgradeClickListener(this, 4))
            binding.subtitleText.setOnClickListener(DisagreeClickListener(this, 3))
        } else {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            binding.titleText.setOnClickListener(WatchAdsClickListener(this, 3))
            // GONE also frees the hidden view's space in the card, not just its drawing.
            binding.subtitleText.visibility = View.GONE
        }

        // Without a window the background and size steps are skipped.
        val window = window ?: return

        // Example: on a 1080-pixel-wide screen the dialog is 540 pixels wide in landscape and 972
        // in portrait.
        val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (context.resources.displayMetrics.widthPixels * 0.5).toInt()
        } else {
            (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        }

        // A transparent window background leaves only the CardView visible instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
