/*
 * Click action that passes the loaded DownloadInfo and host activity to bindToActivity, then
 * dismisses; with nothing loaded it only dismisses.
 */
package app.share.audio

import com.example.tiktok.screen.share.audio.ShareAudioFragment

class ShareAction(private val fragment: ShareAudioFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        viewModel.audioInfo.value?.let {
            viewModel.downloadManager.bindToActivity(activity, it)
        }

        fragment.dismiss() // Close the share screen
    }
}
