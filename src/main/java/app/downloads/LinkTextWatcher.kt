/*
 * Copies the link field's full text into viewModel.lastUrl after every edit, which is where
 * InputViewHolder's submitLink and syncInputText read the link; the other two callbacks do
 * nothing.
 */
package app.downloads

import android.text.Editable
import android.text.TextWatcher
import app.binding.DownloadBinding

internal class LinkTextWatcher(val holder: InputViewHolder, val binding: DownloadBinding) : TextWatcher
{
  override fun afterTextChanged(editable: Editable?)
  {
    holder.viewModel.lastUrl = binding.linkEditText.text.toString()
  }

  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int)
  {
  }

  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int)
  {
  }
}
