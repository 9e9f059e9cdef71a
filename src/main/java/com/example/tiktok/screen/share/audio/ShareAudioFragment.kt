/*
 * Shows one audio item in a bottom sheet: the view model is built from the app's downloader plus
 * the audioId and autoPlay navigation arguments. onViewCreated observes loading, info, play state,
 * progress and position to update the sheet, then styles the progress ring and loads a native ad
 * into the frame. One click handler dispatches to set-ringtone, copy caption, share file, delete
 * via an ad dialog, or play/pause. The player lives in the view model, so it is paused in onPause
 * and stopped before the binding is cleared.
 */
package com.example.tiktok.screen.share.audio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.AudioItemBinding as FragmentShareAudioBinding
import app.ads4.DispatchAdapter
import app.ads4.DispatchingCallback
import app.callbacks.MultiTaskCallback
import app.files.getFileUri
import app.share.audio.AudioViewModelFactory
import app.share.audio.SetRingtoneAction
import app.share.audio.ShareAction
import app.share.audio.ShareAudioFragmentArgs
import app.share.audio.ShareAudioViewModel
import app.ui.setOnClickListeners
import androidx.core.content.ContextCompat
import ad.helper.NativeAdViews
import app.ads.AdsLoader
import com.example.tiktok.BaseApplication
import com.example.tiktok.service.ringtone.RingtonePermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.snapmate.tiktokdownloadernowatermark.R

class ShareAudioFragment : BottomSheetDialogFragment(), View.OnClickListener {
    @JvmField
    var binding: FragmentShareAudioBinding? = null

    // The merged observers (MultiTaskCallback, DispatchAdapter) read the binding through a getter.
    fun getBinding(): FragmentShareAudioBinding? = binding
    /**
     * The factory reads audioId and autoPlay from these arguments when viewModel is first
     * accessed, so the fragment must be opened with them.
     */
    private val navArgs by navArgs<ShareAudioFragmentArgs>()
    val viewModel: ShareAudioViewModel by viewModels {
        AudioViewModelFactory(
            BaseApplication.instance!!.downloader,
            navArgs.audioId,
            navArgs.autoPlay
        )

    }

    override fun getTheme() = R.style.ShareBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareAudioBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so without stopping the player here audio would keep
        // playing after the sheet closes.
        viewModel.player.stop()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses on leaving the foreground. Nothing shown here resumes playback automatically.
        viewModel.player.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(
            binding!!.setButton,
            binding!!.shareText,
            binding!!.copyBtn,
            binding!!.deleteBtn,
            binding!!.audioBgImage,
            binding!!.playPauseIcon
        )
        viewModel.run {
            // The progress bar and the content always get opposite visibilities.
            loading.observe(viewLifecycleOwner) {
                com.facebook.appevents.k_2.f(binding!!.progressBar, it)
                com.facebook.appevents.k_2.f(binding!!.rootLayout, !it)
            }
            audioInfo.observe(viewLifecycleOwner, MultiTaskCallback(this@ShareAudioFragment, 3))
            playing.observe(viewLifecycleOwner) { binding!!.setPlaying(it) }
            progress.observe(viewLifecycleOwner, DispatchingCallback(this@ShareAudioFragment, 4))

            playbackPosition.observe(
                viewLifecycleOwner, DispatchAdapter(this@ShareAudioFragment, 3)
            )
        }

        binding!!.progressView.apply {
            strokeWidth = 2.0f
            setProgressColor(
                ContextCompat.getColor(
                    requireContext(), R.color.progress_color_stroke
                )
            )
        }
        binding!!.frameContainer.also {
            NativeAdViews.loadNativeAdWithShimmer(
                it,
                "YOUR_NATIVE_AD_ID"
            )
        }
    }


    companion object {
        const val defaultValue: Int = 0
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Hands this fragment and a SetRingtoneAction to RingtonePermissionHelper, which is
            // constructed fresh on each tap.
            binding!!.setButton.id -> RingtonePermissionHelper(this, SetRingtoneAction(this))

            binding!!.copyBtn.id -> {
                // If no audio info or caption is loaded yet, an empty string is copied. The
                // success toast appears whether or not a clipboard service was found.
                val caption = viewModel.audioInfo.value?.caption ?: ""
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText("Audio Text", caption)
                clipboard?.setPrimaryClip(clip)
                showMessage(getString(R.string.copy_success))
            }

            binding!!.shareText.id -> {
                val context = requireContext()
                // The audio path from the view model is turned into a shareable Uri. The
                // read-grant flag lets the receiving app open that Uri.
                val videoPath = context.getFileUri(viewModel.getAudioUrl())
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "audio/*"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.app_name)
                    )
                    putExtra(Intent.EXTRA_STREAM, videoPath)
                }
                // startActivity throws when no app can handle the chooser. Every exception is
                // caught and shown as a long toast instead of crashing.
                try {
                    context.startActivity(Intent.createChooser(shareIntent, "Share Audio"))
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.can_t_find_any_application),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            binding!!.deleteBtn.id -> {
                AdsLoader.showDialogWithAds(requireContext(), 3, ShareAction(this))
            }


            // Tapping the background image and tapping the play/pause icon both toggle playback.
            binding!!.audioBgImage.id -> viewModel.togglePlayback()
            binding!!.playPauseIcon.id -> viewModel.togglePlayback()

        }
    }

    /**
     * Short toast on the fragment's context. It requires the fragment to be attached.
     */
    fun showMessage(message: String) {

        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    }

}
