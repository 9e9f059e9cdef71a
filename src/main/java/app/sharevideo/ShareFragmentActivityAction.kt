/*
 * Callback that passes the host activity and the loaded video to the download manager's
 * bindToActivity, then dismisses the fragment whether or not a video was loaded.
 */
package app.sharevideo

import com.example.tiktok.screen.share.video.ShareVideoFragment

class ShareFragmentActivityAction(private val fragment: ShareVideoFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        viewModel.videoInfo.value?.let { video ->
            viewModel.downloadManager.bindToActivity(activity, video)
        }

        fragment.dismiss()
    }
}
