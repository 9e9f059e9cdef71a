/*
 * A loading dialog with no title that cannot be cancelled by back press or an outside touch. Its
 * show and dismiss catch any exception and log it instead of throwing. After the window appears,
 * show sets its width from the screen and orientation, wraps the height and makes the background
 * transparent.
 */
package app.ads3

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.snapmate.tiktokdownloadernowatermark.R

class AdLoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ad_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {

        try {
            super.show()
            val window = window ?: return

            //set width, height dialog
            val orientation = context.resources.configuration.orientation

            // The width is half the screen in landscape and 90% otherwise, so a 1080 px wide
            // portrait screen gives 972 px and a 2400 px landscape screen gives 1200 px.
            val w =
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    (context.resources.displayMetrics.widthPixels * 0.5).toInt() else
                    (context.resources.displayMetrics.widthPixels * 0.9).toInt()

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (ex: Exception) {
            Log.d(AdLoadingDialog::class.java.name, "show ex:  $ex")
        }
    }

    override fun dismiss() {
        try {
            // Only a showing dialog is dismissed, so calling dismiss twice is harmless.
            if (isShowing) {
                super.dismiss()
            }
        } catch (ex: Exception) {
            Log.d(AdLoadingDialog::class.java.name, "dismiss ex:  $ex")
        }
    }
}
