package app.search.viewmodel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.example.tiktok.screen.search.SearchFragment

/**
 * The keyboard's search action runs the typed query over the downloads and closes the keyboard.
 * Other actions are left to the default handling.
 */
class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.viewModel.query.value = fragment.getQuery()
        view.clearFocus()
        hideKeyboard(view.context, view)
        return true
    }
}
