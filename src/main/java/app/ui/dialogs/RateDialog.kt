/*
 * Shows a rating prompt from a layout whose required views are checked one by one before use.
 * onCreate inflates the layout, throws NullPointerException naming the first absent view, builds a
 * CardItemBinding from the root and three views, and attaches three click listeners, each built
 * from this dialog and 2. onAttachedToWindow then gives the window a transparent background and a
 * width that depends on screen width and orientation.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.CardItemBinding
import app.callbacks.ActionClickListener
import app.callbacks.ButtonClickListener
import app.callbacks.TaggedClickListener
import com.snapmate.tiktokdownloadernowatermark.R

class RateDialog(context: Context, @JvmField val videoId: String) : Dialog(context) {
    /**
     * Assigned only on onCreate's success path.
     */
    private lateinit var binding: CardItemBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return
        // Example: 1440 px in portrait gives 1296, and 3040 px in landscape gives 1520; toInt
        // drops any fraction.
        val displayWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.resources.displayMetrics.widthPixels * 0.5
        } else {
            context.resources.displayMetrics.widthPixels * 0.9
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(displayWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            R.layout.dialog_rate, null, false
        )

        // Bind the required views; the id of the first missing one is reported
        var missingId = R.id.closed_btn
        val closedBtn: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.closed_btn)
        if (closedBtn != null) {
            missingId = R.id.fun_btn
            val funBtn: View? = ViewBindings.findChildViewById(view, R.id.fun_btn)
            if (funBtn != null) {
                missingId = R.id.fun_img
                // fun_img, fun_txt, sad_img, sad_txt and title_txt are checked only for presence;
                // none of them reaches the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fun_img) != null) {
                    missingId = R.id.fun_txt
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.fun_txt) != null) {
                        missingId = R.id.sad_btn
                        val sadBtn: View? = ViewBindings.findChildViewById(view, R.id.sad_btn)
                        if (sadBtn != null) {
                            missingId = R.id.sad_img
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sad_img) != null) {
                                missingId = R.id.sad_txt
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sad_txt) != null) {
                                    missingId = R.id.title_txt
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_txt) != null) {
                                        // The layout root must be a CardView, or this cast throws
                                        // ClassCastException.
                                        val root = view as CardView
                                        binding = CardItemBinding(root, closedBtn, funBtn, sadBtn)
                                        setContentView(root)

                                        // Each of the three listeners is constructed from this
                                        // dialog and the same value, 2.
                                        binding.iconImage.setOnClickListener(ButtonClickListener(this, 2))

                                        binding.footerView.setOnClickListener(ActionClickListener(this, 2))

                                        binding.overlayView.setOnClickListener(
                                            TaggedClickListener(
                                                this, 2
                                            )
                                        )
                                        // Success returns here; any failed check falls through to
                                        // the throw below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last id recorded before the failed lookup; for example, sad_btn if that
        // button is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * As a const val, this 0 is inlined at each use site.
         */
        const val DEFAULT_VALUE = 0
    }
}
