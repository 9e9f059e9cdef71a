/*
 * Reads the detailJs.js asset afresh and returns its text on every call.
 */
package app.browser.detail

import android.content.Context
import app.ui.readAssetText

class DetailJsProvider(val context: Context) : () -> String {
    override fun invoke(): String = context.readAssetText("detailJs.js")
}
