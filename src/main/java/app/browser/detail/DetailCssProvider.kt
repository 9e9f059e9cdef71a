/*
 * Reads the detail.css asset afresh and returns its text on every call.
 */
package app.browser.detail

import android.content.Context
import app.ui.readAssetText

class DetailCssProvider(val context: Context) : () -> String {
    override fun invoke(): String = context.readAssetText("detail.css")
}
