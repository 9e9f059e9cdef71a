/*
 * Turns the Done key on the search field into a search. Non-empty text is URL-encoded into a
 * search URL tagged with the device country and stored with the raw text in the activity's view
 * model, and the keyboard is hidden; empty text shows a toast instead.
 */
package app.callbacks

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.example.tiktok.activities.SearchBrowserActivity
import com.snapmate.tiktokdownloadernowatermark.R
import java.net.URLEncoder
import java.util.Locale

class SearchEditorActionListener(
    private val activity: SearchBrowserActivity,
    private val searchInput: AppCompatEditText
) : TextView.OnEditorActionListener {
    @Suppress("DEPRECATION")
    override fun onEditorAction(
        view: TextView,
        data: Int,
        event: KeyEvent?
    ): Boolean {
        return when {
            // Only Done is consumed; other actions return false so the system handles them.
            data == EditorInfo.IME_ACTION_DONE -> {
                val inputText = view.text.toString()
                if (inputText.isNotEmpty()) {
                    activity.viewModel.let { viewModel ->
                        viewModel.isLoading.value = true
                            // Single-argument encode turns spaces into plus signs, e.g. cat videos
                            // becomes cat+videos.
                            val searchQuery = URLEncoder.encode(inputText)
                            // The lang parameter takes the lowercased country code, e.g. US
                            // becomes us.
                            val locale = Locale.getDefault().country.lowercase()
                            val newUrl = "https://www.tiktok.com/search?lang=$locale&q=" + searchQuery
                            // Observers receive the URL first and the typed text second.
                            viewModel.searchUrl.value = newUrl to inputText

                        searchInput.clearFocus()
                        with(
                            searchInput.context
                                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        ) {
                            hideSoftInputFromWindow(searchInput.windowToken, 0)
                        }

                    }
                } else {
                    Toast.makeText(this.activity, searchInput.context.getString(R.string.please_enter_text_search), Toast.LENGTH_SHORT).show()
                }
                true
            }

            else -> false
        }
    }
}
