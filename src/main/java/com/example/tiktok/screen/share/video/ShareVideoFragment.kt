/*
 * Shows a bottom sheet of actions for one downloaded video. The video id comes from the navigation
 * arguments and is passed to the view model factory. Clicks on six views all go through the single
 * onClick, which can retry the download, share the file to the package name the view model reports
 * or through a system chooser, copy the caption, ask before deleting, or set the video as a live
 * wallpaper. Premium users get the wallpaper directly and others only after a rewarded ad.
 * LiveData from the view model fills the bound model and closes the sheet when the video goes
 * missing.
 */
package com.example.tiktok.screen.share.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.example.tiktok.BaseApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.snapmate.tiktokdownloadernowatermark.R
import ad.helper.NativeAdViews
import ad.helper.RewardedHelper
import billing3.MultiCallbackHandler
import app.binding.VideoAdBaseBinding
import app.ui.dialogs.ConfirmDialog
import app.files.getFileUri
import app.sharevideo.ShareFragmentActivityAction
import app.sharevideo.ShareFragmentPermissionAction
import app.sharevideo.ShareVideoFragmentArgs
import app.sharevideo.ShareVideoViewModel
import app.sharevideo.ShareVideoViewModelFactory
import app.util.retryDownload
import app.wallpaper.LiveWallpaperHelper

class ShareVideoFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every non-null assertion on it in this
     * class relies on running between those two calls.
     */
    @JvmField
    var binding: VideoAdBaseBinding? = null
    private val sharedViewModel: ShareVideoFragmentArgs by navArgs()
    /**
     * The factory runs lazily on first access, so BaseApplication.instance must be set by then.
     */
    val viewModel: ShareVideoViewModel by viewModels {
        ShareVideoViewModelFactory(
            BaseApplication.instance!!.downloader,
            BaseApplication.instance!!,
            sharedViewModel.videoId
        )
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogWhiteTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoAdBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here lets the view hierarchy be released while the fragment
        // instance itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.adTitleTxt.setOnClickListener(this)
        binding!!.cardView.setOnClickListener(this)
        binding!!.titleTxt.setOnClickListener(this)
        binding!!.subtitleTxt.setOnClickListener(this)
        binding!!.adSubtitleTxt.setOnClickListener(this)
        binding!!.adFooterTxt.setOnClickListener(this)
        viewModel.isLoading.observe(viewLifecycleOwner, MultiCallbackHandler(this, 2))
        viewModel.videoInfo.observe(viewLifecycleOwner) {
            binding!!.setModel(it)
            // True only when the info is non-null and hasLogo is exactly false; a null info gives
            // null == false, which is false.
            binding!!.setIsSubscribed(it?.hasLogo == false)
        }
        // The video was deleted (here or elsewhere): the sheet has nothing left to act on.
        viewModel.videoMissingEvent.observe(viewLifecycleOwner) {
            // dismissAllowingStateLoss avoids the exception plain dismiss throws if the event
            // arrives after the state was saved.
            if (it) dismissAllowingStateLoss()
        }
        NativeAdViews.loadNativeAdWithShimmer(
            binding!!.contentFrame,
            "YOUR_NATIVE_AD_UNIT_ID"
        )
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            binding!!.cardView.id -> {
                requireContext().retryDownload(viewModel.videoId)
            }

            binding!!.adTitleTxt.id -> {
                // With an empty package name the click does nothing, not even a toast.
                if (viewModel.tiktokPackageName.isNotEmpty()) {
                    val videoUri = requireActivity().getFileUri(viewModel.getVideoUrl())
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "video/*"
                    // The read grant lets the receiving app open the URI passed in EXTRA_STREAM.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri)
                    // Restricts the send to that one app; if it cannot take the intent,
                    // startActivity throws and the catch shows the toast.
                    shareIntent.setPackage(viewModel.tiktokPackageName)

                    try {
                        requireActivity().startActivity(shareIntent)
                    } catch (exception: Exception) {
                        Toast.makeText(
                            requireActivity(),
                            getString(com.snapmate.tiktokdownloadernowatermark.R.string.can_t_found_tiktok_application),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            binding!!.adFooterTxt.id -> {
                val uri = requireActivity().getFileUri(viewModel.getVideoUrl())
                val mShareIntent = Intent()
                mShareIntent.action = Intent.ACTION_SEND
                mShareIntent.type = "video/*"
                // Assigning flags replaces any already set, leaving exactly the read grant and
                // NEW_TASK.
                mShareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                mShareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    requireActivity().resources.getString(R.string.app_name)
                )
                mShareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                try {
                    requireActivity().startActivity(
                        Intent.createChooser(mShareIntent, "Share Video")
                    )
                } catch (exception: Exception) {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().getString(
                            com.snapmate.tiktokdownloadernowatermark.R.string.can_t_find_any_application
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            binding!!.titleTxt.id -> {
                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val text = getString(com.snapmate.tiktokdownloadernowatermark.R.string.label_copy_clipboard)
                // A missing info or caption copies an empty string instead of failing.
                val caption = viewModel.videoInfo.value?.caption.orEmpty()
                val clip = ClipData.newPlainText(text, caption)
                // If the service is not a ClipboardManager, nothing is copied, yet the success
                // toast below still shows.
                clipboardManager?.setPrimaryClip(clip)
                Toast.makeText(
                    requireContext(),
                    com.snapmate.tiktokdownloadernowatermark.R.string.copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }

            binding!!.subtitleTxt.id -> {
                ConfirmDialog(
                    requireContext(),
                    R.string.do_you_want_to_delete_this_video
                ).also {
                    // Confirming deletes the video, then dismisses the sheet.
                    it.onConfirmListener = ShareFragmentActivityAction(this)
                }.show()
            }

            binding!!.adSubtitleTxt.id -> {
                // context?.let skips setting the wallpaper if the fragment has already been
                // detached from its context.
                if (BaseApplication.instance!!.subscriptionManager.isPremium()) {
                    context?.let {
                        LiveWallpaperHelper.setLiveWallpaper(it, viewModel.getVideoUrl())
                    }
                } else {
                    RewardedHelper.loadAndShowAd(
                        requireActivity() as AppCompatActivity,
                        "YOUR_REWARDED_AD_UNIT_ID",
                        useShimmerEffect = true,
                        // Sets the wallpaper only when the reward was granted.
                        onPermissionGranted = ShareFragmentPermissionAction(this))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
