package app.browser.search

import android.content.Context
import app.ui.readAssetText

/**
 * Reads searchJs.js (a javascript: url that reports to TiktokSearch.checkValidUser) from assets.
 */
class SearchJsLoader(val context: Context) : () -> String {
    override fun invoke(): String = context.readAssetText("searchJs.js")
}
