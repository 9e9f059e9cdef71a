/*
 * When ads are enabled, builds an exit dialog for the activity. Confirming the dialog finishes the
 * activity, and a native ad load is started to fill the dialog.
 */
package ad.helper

import android.app.Activity
import ads.dialog.ExitAdDialog
import ads.dialog.ExitNativeAdListener
import ads.mediation2.NativeAdLoader
import config.DebugFlags

class AdPopupHelper(val activity: Activity) {
    /**
     * Stays null when ads are disabled, so callers must check it before showing.
     */
    var adDialog: ExitAdDialog? = null

    init {
        if (DebugFlags.adsEnabled) {
            val adDialog = ExitAdDialog(activity).also {
                it.listener = ActivityFinishListener(this)
            }
            NativeAdLoader.load(adDialog.context, "YOUR_EXIT_NATIVE_AD_UNIT_ID", ExitNativeAdListener(adDialog))
            this.adDialog = adDialog
        }
    }
}
