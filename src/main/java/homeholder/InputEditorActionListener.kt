package homeholder

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.downloads.InputViewHolder

/**
 * The keyboard's Done key on the link field submits the link like the download button.
 */
internal class InputEditorActionListener(private val holder: InputViewHolder) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        holder.submitLink()
        return true
    }
}
