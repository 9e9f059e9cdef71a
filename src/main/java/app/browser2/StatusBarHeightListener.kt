package app.browser2

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Puts the status bar height into the hidden-page CSS once the WebView receives its insets, then
 * lets the view apply the insets as usual.
 */
internal class StatusBarHeightListener(
    val client: HiddenScriptWebViewClient
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.statusBars()).top
        client.hiddenCss = client.replaceStatusBarHeight(client.hiddenCss, statusBarHeight)
        return view.onApplyWindowInsets(insets)
    }
}
