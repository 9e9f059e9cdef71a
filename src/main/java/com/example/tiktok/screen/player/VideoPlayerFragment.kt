/*
 * Shows one video in a player screen with share, delete and retry buttons, backed by a
 * per-fragment view model that wraps an activity-wide one. The activity view model is built from
 * the intent's "video_id" extra and the app's downloader, and the fragment view model also gets
 * the player index from the arguments. Once the view exists, a PlayerController is made, and
 * LiveData for the player, caption and user name feed the views. Each non-null player is attached
 * to the view and the controller and starts in LOADING. The controller and binding exist only
 * between onViewCreated and onDestroyView.
 */
package com.example.tiktok.screen.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.VideoPlayerActivityFactory
import com.example.tiktok.activities.VideoPlayerActivityViewModel
import com.example.tiktok.databinding.FragmentPlayerDetailBinding
import com.example.tiktok.screen.BaseFragment
import com.example.tiktok.screen.share.video.ShareVideoFragment
import com.snapmate.tiktokdownloadernowatermark.R
import dialog.showDeleteConfirmDialog
import playback.PlayerController
import playback.PlayerListener
import playback.PlayerState
import java.util.Locale

class VideoPlayerFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so every fragment in it shares one instance, and the factory reads
     * the video id from the activity's intent.
     */
    private val playerActivityViewModel: VideoPlayerActivityViewModel by activityViewModels {
        val activity = requireActivity()
        val videoId = activity.intent.getStringExtra("video_id") ?: ""
        VideoPlayerActivityFactory((activity.application as BaseApplication).downloader, videoId)
    }

    /**
     * Created lazily on first access, which here is onCreate, so the fragment must already be
     * attached because the factory calls requireActivity and reads the arguments.
     */
    private val viewModel: VideoPlayerFragmentViewModel by viewModels {
        val application = requireActivity().application as BaseApplication
        VideoPlayerFragmentFactory(
            playerActivityViewModel,
            application.downloader,
            indexPlayer,
            application,
        )
    }

    private var controller: PlayerController? = null
    private var _binding: FragmentPlayerDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding: FragmentPlayerDetailBinding get() = _binding!!

    private fun shareAction() {
        // Does nothing until the view model has download info.
        viewModel.downloadInfo?.let {
            val fragment = ShareVideoFragment()
            fragment.arguments = bundleOf("videoId" to it.videoId)
            fragment.show(childFragmentManager, "share_video_fragment")
        }
    }

    private fun deleteAction() {
        // The delete runs only after the user confirms in the dialog.
        requireContext().showDeleteConfirmDialog(R.string.do_you_want_to_delete_this_video) {
            viewModel.delete(requireActivity())
        }
    }

    private fun initOnClick() {
        binding.shareImg.setOnClickListener(this)
        binding.deleteImg.setOnClickListener(this)
        binding.tryAgainTxt.setOnClickListener(this)
    }

    private fun observerData() {
        // Observers are tied to the view lifecycle, so they are dropped in onDestroyView and
        // registered again in the next onViewCreated.
        viewModel.player.observe(viewLifecycleOwner) { player ->
            if (player != null) {
                binding.playerView.player =  player
                // If no controller exists, the player is shown but not wired to a controller or
                // listener.
                controller?.run {
                    this.player = player
                    playerState = PlayerState.LOADING
                    player.addListener(PlayerListener(this, player))
                }
            }
        }
        viewModel.caption.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.titleTxt.text = it
            }
        }
        viewModel.userName.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.userNameTxt.text = String.format(Locale.ENGLISH, getString(R.string.user_name_format), it)
            }
        }
    }

    private fun tryAgain() {
        viewModel.setupData()
    }

    override fun onClick(view: View?) {
        // A null view matches no id and is ignored.
        when (view?.id) {
            binding.shareImg.id -> shareAction()

            binding.deleteImg.id -> deleteAction()

            binding.tryAgainTxt.id -> tryAgain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the view model to the fragment's own lifecycle rather than the view's, and this
        // first access also creates the lazy view model.
        lifecycle.addObserver(viewModel)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before observerData so the controller is in place when the player observer first
        // delivers.
        controller = PlayerController(this, binding)
        initOnClick()
        observerData()
    }

    /**
     * The -1 fallback applies only when the fragment has no arguments bundle at all, because a
     * bundle that lacks the key yields Bundle.getInt's default of 0.
     */
    companion object {
        // Player index passed in the arguments, or -1 when absent.
        val Fragment.indexPlayer: Int
            get() = arguments?.getInt("key_index_player") ?: -1
    }
}
