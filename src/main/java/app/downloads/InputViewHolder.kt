/*
 * Drives the link-input row. Taps on paste, download and the premium row reach onClick, which
 * fills the field from the clipboard and submits, submits the current link, or asks the listener
 * to refresh. submitLink reads viewModel.lastUrl rather than the field, so it relies on
 * LinkTextWatcher copying each edit there. updateState applies a header's loading and premium
 * flags, and syncInputText pulls the view model's URL back into the field when the two differ.
 */
package app.downloads

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadBinding
import app.catcher.CatcherViewModel
import app.media.ListItem
import app.ui.getClipboardText
import app.ui.hideKeyboard
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R
import home.adapter.HomeItemActionListener

internal class InputViewHolder(val binding: DownloadBinding, val viewModel: CatcherViewModel, val listener: HomeItemActionListener)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener
{
  // Built once in init and reused; setLoading starts and cancels it.
  var animator: ObjectAnimator?

  init
  {
    val rotation = ObjectAnimator.ofFloat(binding.progressBar, "rotation", 0.0f, 360.0f)
    // One full turn every 600 ms, repeated without end at a steady speed because of the linear
    // interpolator.
    rotation.duration = 600L
    rotation.repeatCount = ValueAnimator.INFINITE
    rotation.repeatMode = ValueAnimator.RESTART
    rotation.interpolator = LinearInterpolator()
    animator = rotation
  }

  override fun onClick(v: View)
  {
    if (v == binding.pasteButton)
    {
      val text = binding.root.context.getClipboardText()
      // Null or empty clipboard text leaves the field unchanged and submits nothing.
      if (!text.isNullOrEmpty())
      {
        binding.linkEditText.setText(text)
        // submitLink sees the pasted text only if a watcher on the field has already copied it
        // into lastUrl.
        submitLink()
      }
    }
    else if (v == binding.downloadButton)
    {
      submitLink()
    }
    else if (v == binding.premiumInclude.premiumRow)
    {
      listener.onRefreshRequested()
    }
  }

  fun setLoading(loading: Boolean): Unit?
  {
    k_2.e(binding.downloadIcon, loading)
    k_2.e(binding.progressBar, !loading)
    k_2.f(binding.premiumInclude.rightArrowIv, true)
    // Returns Unit from start or cancel, or null when animator is null.
    return if (loading)
    {
      animator?.start()
    }
    else
    {
      animator?.cancel()
    }
  }

  fun submitLink()
  {
    val ctx = binding.root.context
    binding.linkEditText.clearFocus()
    hideKeyboard(ctx, binding.downloadButton)
    val link = viewModel.lastUrl
    // An empty URL shows a short toast instead of calling onUrlChanged.
    if (link.isEmpty())
    {
      Toast.makeText(binding.root.context, binding.root.context.getString(R.string.please_do_not_leave_the_link_blank), 0).show()
    }
    else
    {
      viewModel.onUrlChanged(link)
    }
  }

  fun syncInputText()
  {
    val vmLink = viewModel.lastUrl
    val textview = binding.linkEditText
    var text = textview.text
    // Comparing first leaves an equal field untouched; setText would otherwise fire any text
    // watcher again.
    if (vmLink != text.toString())
    {
      binding.linkEditText.setText(viewModel.lastUrl)
      binding.linkEditText.clearFocus()
    }
  }

  fun updateState(header: ListItem.Header)
  {
    val isLoading = header.loading
    val showPremium = header.showPremiumBt
    this.setLoading(isLoading)
    // While loading, paste, download and the text field are disabled so no new link can be entered
    // or submitted.
    val enabled = !isLoading
    binding.pasteButton.isEnabled = enabled
    binding.downloadButton.isEnabled = enabled
    binding.linkEditText.isEnabled = enabled
    k_2.f(binding.premiumInclude.root, showPremium)
    k_2.o(binding.premiumInclude.premiumIv)
  }

  companion object
}
