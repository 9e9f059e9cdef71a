/*
 * Reacts to edits in the search field. When the text is cleared, it resets the view model's query
 * to an empty string and shows the keyboard; on every change, it passes k_2.f whether the
 * fragment's query is non-empty.
 */
package app.search.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.example.tiktok.screen.search.SearchFragment
import com.facebook.appevents.k_2
import app.ui.showKeyboard

class SearchTextWatcher(
  private val fragment: SearchFragment,
  private val editText: AppCompatEditText
) : TextWatcher {
  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
    if (s.isNullOrEmpty()) {
      fragment.viewModel.query.value = s?.toString() ?: ""
      editText.showKeyboard()
    }
    // Shows the clear button only while there is a query
    k_2.f(fragment.binding!!.clearText, fragment.getQuery().isNotEmpty())
  }

  override fun afterTextChanged(s: Editable?) {
  }
}
