package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.binding.SearchBarBinding
import app.ui.setOnClickListeners
import com.snapmate.tiktokdownloadernowatermark.R as AppR
import androidx.viewbinding.ViewBindings
import app.ads3.AdPreferences

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches on the clicked view's id.
 */
class FeedbackDialog(private val videoId: String, context: Context) : Dialog(context),
    View.OnClickListener {

    /**
     * Assigned only after every required view has been found in onCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchBarBinding

    /**
     * setPackage restricts the intent to one mail app; if nothing in that package can take it,
     * startActivity throws and onClick's chooser fallback takes over.
     */
    private fun sendFeedbackEmail(subject: String, message: String) {

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.setPackage("com.google.android.gm")
        context.startActivity(intent)
    }

    /**
     * Example: blank input plus "Slow" gives "Slow", and "Slow" plus "No sound" gives "Slow, No
     * sound"; input that is only whitespace counts as blank and is replaced.
     */
    private fun appendToDescription(text: String) {
        val newText = text
        val oldTxt = binding.input.text.toString()

        val input = if (oldTxt.isBlank()) {
            newText
        } else {
            "$oldTxt, $newText"
        }

        binding.input.setText(input)
        // Moves the cursor to the end so that further typing continues after the appended phrase.
        binding.input.setSelection(input.length)
    }

    /**
     * The window is sized on attach rather than in onCreate. For example, 1000 px in portrait
     * gives 900, and 2000 px in landscape gives 1000.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return
        val displayWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.resources.displayMetrics.widthPixels * 0.5
        } else {
            context.resources.displayMetrics.widthPixels * 0.9
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(displayWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Matching is by id against the binding's views, so clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        binding.apply {
            when (viewId) {
                icon.id -> dismiss()
                // This branch requires AdPreferences.instance to be set; the !! below throws
                // otherwise, before any mail is built or the dialog is dismissed.
                sendFeedBackBtn.id -> {
                    // Sending feedback answers the rate prompt, so it is not offered again.
                    AdPreferences.instance!!.prefs.edit().putInt("rate_in_version", 45).apply()

                    val appName = context.getString(AppR.string.app_name)
                    // feedback_to is a format string, and the app name fills its single argument.
                    val subject = context.getString(AppR.string.feedback_to, appName)

                    // Body layout: the user's text, a blank line, a dashed separator, and then one
                    // "Label : value" line per detail.
                    val bodyBuilder = StringBuilder()

                    bodyBuilder.append(binding.input.text.toString())
                    bodyBuilder.append("\n\n")
                    bodyBuilder.append("-----------------------------")
                    bodyBuilder.append("\n")

                    // The Video Id line is written only when a non-empty id was passed to the
                    // constructor.
                    if (videoId.isNotEmpty()) {
                        bodyBuilder.append("Video Id : ")
                        bodyBuilder.append(videoId)
                        bodyBuilder.append("\n")
                    }

                    bodyBuilder.append("Model : ")
                    bodyBuilder.append(Build.MODEL)
                    bodyBuilder.append("\n")
                    bodyBuilder.append("Locale : ")
                    // Gives the country name shown in the default locale's language; it is empty
                    // when the configuration locale has no country.
                    bodyBuilder.append(context.resources.configuration.locale.displayCountry)
                    bodyBuilder.append("\n")
                    bodyBuilder.append("Android : ")
                    // Appends the API level as a plain number, for example 33.
                    bodyBuilder.append(Build.VERSION.SDK_INT)
                    bodyBuilder.append("\n")
                    bodyBuilder.append("Version : ")
                    // The same fixed version text is written into every report.
                    bodyBuilder.append("1.4.5")
                    bodyBuilder.append("\n")

                    val body = bodyBuilder.toString()

                    // The first attempt uses the package-restricted intent; any exception from it
                    // triggers the chooser fallback below.
                    try {
                        sendFeedbackEmail(subject, body)
                    } catch (e: Exception) {
                        try {
                            val email = Intent(Intent.ACTION_SEND)
                            email.type = "message/rfc822"
                            email.putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf("feedback@mail.example")
                            )
                            email.putExtra(Intent.EXTRA_SUBJECT, subject)
                            email.putExtra(Intent.EXTRA_TEXT, body)
                            // No package is set here, so the chooser offers any app that accepts
                            // the intent.
                            context.startActivity(
                                Intent.createChooser(email, "Send mail...")
                            )
                        } catch (ex: Exception) {
                            // A second failure is only logged, and the dialog still closes below.
                            ex.printStackTrace()
                        }
                    }
                    // Dismisses whether or not a mail app was actually launched.
                    dismiss()
                }

                // These four views act as quick phrases: clicking one appends its own displayed
                // text to the input.
                titleText.id -> {
                    appendToDescription(titleText.text.toString())
                }

                actionText.id -> {
                    appendToDescription(actionText.text.toString())
                }

                subtitleText.id -> {
                    appendToDescription(subtitleText.text.toString())
                }

                hintText.id -> {
                    appendToDescription(hintText.text.toString())
                }
            }
        }
    }

    /**
     * Inflating with a null parent ignores the root's layout params; the window size comes from
     * onAttachedToWindow instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which runs only after all views have been found.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(
            AppR.layout.send_us_feedback_dialog, null, false
        )

        // Bind the required views; the id of the first missing one is reported
        var missingId = AppR.id.cant_download_txt
        val cantDownloadTxt: AppCompatTextView? = ViewBindings.findChildViewById(view, AppR.id.cant_download_txt)
        if (cantDownloadTxt != null) {
            missingId = AppR.id.cant_save_gallery_txt
            val cantSaveGalleryTxt: AppCompatTextView? = ViewBindings.findChildViewById(view, AppR.id.cant_save_gallery_txt)
            if (cantSaveGalleryTxt != null) {
                missingId = AppR.id.close_image
                val closeImage: AppCompatImageView? = ViewBindings.findChildViewById(view, AppR.id.close_image)
                if (closeImage != null) {
                    missingId = AppR.id.des_edt
                    val desEdt: AppCompatEditText? = ViewBindings.findChildViewById(view, AppR.id.des_edt)
                    if (desEdt != null) {
                        missingId = AppR.id.download_slow_txt
                        val downloadSlowTxt: AppCompatTextView? = ViewBindings.findChildViewById(view, AppR.id.download_slow_txt)
                        if (downloadSlowTxt != null) {
                            missingId = AppR.id.low_video_txt
                            val lowVideoTxt: AppCompatTextView? = ViewBindings.findChildViewById(view, AppR.id.low_video_txt)
                            if (lowVideoTxt != null) {
                                missingId = AppR.id.send_feed_back_btn
                                val sendFeedBackBtn: View? = ViewBindings.findChildViewById(view, AppR.id.send_feed_back_btn)
                                if (sendFeedBackBtn != null) {
                                    missingId = AppR.id.title_txt
                                    // title_txt only has to exist; it is not passed to the
                                    // binding.
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, AppR.id.title_txt) != null) {
                                        missingId = AppR.id.view_edt
                                        val viewEdt: View? = ViewBindings.findChildViewById(view, AppR.id.view_edt)
                                        if (viewEdt != null) {
                                            // Throws ClassCastException if the layout root is not
                                            // a CardView.
                                            val root = view as CardView
                                            // The eight views found above and the root are passed
                                            // in the order the binding constructor takes them.
                                            binding = SearchBarBinding(
                                                root, cantDownloadTxt, cantSaveGalleryTxt, closeImage, desEdt,
                                                downloadSlowTxt, lowVideoTxt, sendFeedBackBtn, viewEdt
                                            )
                                            setContentView(root)

                                            binding.apply {
                                                // Hands this dialog, together with the six views
                                                // that onClick handles, to setOnClickListeners.
                                                this@FeedbackDialog.setOnClickListeners(
                                                    icon, sendFeedBackBtn, titleText, actionText, subtitleText, hintText
                                                )
                                            }
                                            // The success path exits here; failing any check falls
                                            // through to the throw below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if des_edt is absent, missingId was last set to des_edt, so that resource name
        // appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
