/*
 * Shows one video in a player screen and handles its share, delete and retry buttons. A view model
 * shared across the activity is keyed by the intent's "video_id" extra. A fragment-scoped
 * VideoPlayerFragmentViewModel is built from that shared model and the "key_index_player"
 * argument. The fragment's LiveData streams feed the player, the title text and the resolved URI
 * into PlayerControls and the binding. The binding and PlayerControls exist only between
 * onViewCreated and onDestroyView.
 */
package app.player.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.VideoPlayerBaseBinding
import app.callbacks.VideoPlayerViewModel
import app.callbacks.VideoPlayerViewModelFactory
import app.catcher.HomeViewItem
import app.player.PlayerControls
import app.ui.DialogUtils
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.player.VideoPlayerFragmentViewModel
import com.example.tiktok.screen.share.video.ShareVideoFragment
import com.snapmate.tiktokdownloadernowatermark.R

class PlayerDetailFragment : HomeViewItem(), View.OnClickListener {

    private var binding: VideoPlayerBaseBinding? = null
    /**
     * Scoped to the host activity, so every fragment in it gets the same instance; a missing
     * "video_id" extra becomes an empty string.
     */
    private val activityViewModel: VideoPlayerViewModel by activityViewModels {
        val application = requireActivity().application as BaseApplication
        VideoPlayerViewModelFactory(
            application.downloader,
            requireActivity().intent.getStringExtra("video_id")
                .orEmpty()
        )
    }

    /**
     * Created lazily on first access, which is in onCreate, so requireActivity() here is called
     * while the fragment is attached; the index falls back to -1 when no argument is set.
     */
    private val viewModel: VideoPlayerFragmentViewModel by viewModels {
        val application = requireActivity().application as BaseApplication
        PlayerViewModelFactory(
            activityViewModel,
            application.downloader,
            arguments?.getInt("key_index_player") ?: -1,
            application
        )
    }

    private var menuHelper: PlayerControls? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events, not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoPlayerBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuHelper = null
        // Dropping these references keeps the fragment from holding a destroyed view hierarchy
        // after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PlayerControls is built here, not in onCreateView, so it gets a fully created binding;
        // it is recreated for each new view.
        menuHelper = PlayerControls(this, binding!!)
        binding!!.apply {
            shareImg.setOnClickListener(this@PlayerDetailFragment)
            deleteImg.setOnClickListener(this@PlayerDetailFragment)
            tryAgainTxt.setOnClickListener(this@PlayerDetailFragment)

            // Observing with viewLifecycleOwner stops updates when the view is destroyed, matching
            // the binding being nulled in onDestroyView.
            viewModel.playerLiveData.observe(viewLifecycleOwner) { menuHelper?.attachPlayer(it) }
            viewModel.titleLiveData.observe(viewLifecycleOwner) { titleTxt.text = it }
            viewModel.urlLiveData.observe(viewLifecycleOwner) { menuHelper?.onUriObtained(it) }
        }
    }

    override fun onClick(v: View?) {
        binding!!.apply {
            when (v?.id) {
                shareImg.id -> {
                    // Nothing happens when there is no current item; otherwise its id is passed as
                    // "videoId" to a share dialog shown in the child fragment manager.
                    viewModel.currentItem?.let { item ->
                        ShareVideoFragment().apply {
                            arguments = bundleOf("videoId" to item.id)
                            show(
                                this@PlayerDetailFragment.childFragmentManager,
                                "share_video_fragment"
                            )
                        }
                    }
                }

                deleteImg.id -> {
                    // The lambda passed to showConfirm calls requireActivity() when it runs, so it
                    // throws if the fragment has been detached by then.
                    DialogUtils.showConfirm(requireContext(), R.string.do_you_want_to_delete_this_video) {
                        val activity = requireActivity()
                        viewModel.currentItem?.let { item ->
                            viewModel.downloadManager.bindToActivity(activity, item)
                        }
                    }
                }

                tryAgainTxt.id -> {
                    // The retry button just asks the view model to load the current item again.
                    viewModel.loadCurrentItem()
                }
            }
        }
    }

    companion object {
    }
}
