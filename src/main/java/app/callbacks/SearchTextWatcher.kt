/*
 * On every change, passes the clear-text button and whether the search text is non-empty to k_2.f;
 * the before and after callbacks do nothing.
 */
package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.example.tiktok.activities.SearchBrowserActivity
import com.facebook.appevents.k_2

class SearchTextWatcher(private val activity: SearchBrowserActivity) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        k_2.f(activity.binding.clearTextButton, s.toString().isNotEmpty())
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
