/*
 * Shows the video list of the downloads screen inside a parent fragment, feeding a RecyclerView
 * adapter from VideoViewModel LiveData. The view binding lives only between onCreateView and
 * onDestroyView, while the adapter lives as long as the fragment. The empty state goes to a
 * DownloadViewModel shared through the parent fragment, and the ads flag toggles the premium
 * layout. Row taps either retry a download or hand its id to the navigation controller.
 */
package app.download.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MainViewModelFactory
import app.catcher.BaseFragment
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivityViewModel
import app.download4.DownloadInfo
import app.util.retryDownload
import androidx.navigation.fragment.findNavController
import fenreria.core.CoreUtils
import com.example.tiktok.screen.download.video.adapter.VideoAdapter
import app.binding.PremiumBaseBinding as FragmentVideoBinding
import download.DownloadViewModel

class VideoFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentVideoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels {
        MainViewModelFactory(BaseApplication.instance!!.downloader)
    }

    /**
     * Scoped to the parent fragment, so the parent and other children that ask the same way get
     * this same instance; it is also handed to the VideoViewModel factory.
     */
    private val downloadViewModel: DownloadViewModel by viewModels({ requireParentFragment() })

    private val videoViewModel: VideoViewModel by viewModels { VideoViewModelFactory(BaseApplication.instance!!, downloadViewModel) }

    /**
     * Lazy so requireContext runs only on first use, after attachment; the same adapter is reused
     * when the view is recreated.
     */
    private val adapter : VideoAdapter by lazy {
        VideoAdapter(requireContext(), videoViewModel, VideoAdapter.OnVideoClickedListener(this::onPlayClicked, this::onMoreClicked))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentVideoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            buttonBinding.button.setOnClickListener(this@VideoFragment)

            with(videoViewModel){
                emptyState.observe(viewLifecycleOwner){
                    // Forwards the flag only while the first fragment in the fragment manager is a
                    // VideoFragment, so another child placed first keeps control of the shared
                    // flag.
                    if (requireFragmentManager().fragments.getOrNull(index = 0) is VideoFragment) {
                        downloadViewModel.setFlag(it)
                    }
                }
                listItems.observe(viewLifecycleOwner){
                    adapter.submitList(it)
                }
                isShowingAds.observe(viewLifecycleOwner){
                    // The empty state (texts and native ad) shows in place of the list while a
                    // free user has no videos, as on the Musics tab.
                    setPremium(it)
                    // Rebinds every row when ads stop showing, since the list contents themselves
                    // have not changed.
                    if (!it) adapter.notifyDataSetChanged()
                }
            }

            recyclerView.apply {
                adapter = this@VideoFragment.adapter
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }

        }.also {
            x_2.l(adapter, viewLifecycleOwner)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.buttonBinding.button.id -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the last empty state on each resume, skipping the first-fragment check above;
        // nothing is sent while no value has been set yet.
        videoViewModel.emptyState.value?.let {
            downloadViewModel.setFlag(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because the getter would throw afterwards; it
        // detaches the long-lived adapter from the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun onPlayClicked(info: DownloadInfo) {
        // Only the row's id is passed on; the rest of the DownloadInfo is not used.
        requireContext().retryDownload(info.id)
    }

    private fun onMoreClicked(info: DownloadInfo) {
        CoreUtils.enqueueAudioById(findNavController(), info.id)
    }

    companion object

}
