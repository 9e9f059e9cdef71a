/*
 * Shows the audio downloads in a list. It feeds items from AudioViewModel into AudioAdapter and
 * reports whether the list is empty to the DownloadViewModel owned by the parent fragment.
 * AudioViewModel's factory takes that parent-scoped DownloadViewModel, so both are resolved
 * together on first use. The binding exists only between onCreateView and onDestroyView. Every
 * observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package app.download.viewmodel

import fenreria.core.CoreUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBinding
import app.callbacks.MainViewModelFactory
import app.catcher.HomeViewItem
import app.download4.DownloadInfo
import androidx.navigation.fragment.findNavController
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivityViewModel
import com.example.tiktok.screen.download.audio.adapter.AudioAdapter
import download.DownloadViewModel

class AudioFragment : HomeViewItem(), View.OnClickListener {
    private var binding: ListBinding? = null
    private val mainViewModel by activityViewModels<MainActivityViewModel> {
        MainViewModelFactory(BaseApplication.instance!!.downloader) }
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one
     * instance; requireParentFragment throws if there is no parent.
     */
    private val downloadViewModel by viewModels<DownloadViewModel>(ownerProducer = { requireParentFragment() })
    private val audioViewModel by viewModels<AudioViewModel> {
        // Reading audioViewModel also creates the parent-scoped downloadViewModel, because the
        // factory receives it.
        DownloadViewModelFactory(BaseApplication.instance!!, downloadViewModel) }
    
    /**
     * Built once per fragment instance, so the same adapter outlives view recreation and is
     * reattached to each new RecyclerView.
     */
    private val adapter by lazy {
        val requireContext = requireContext()
        val listeners = AudioAdapter.OnAudioListener(
            ::playAudioListener,
            ::showMore
        )
        AudioAdapter(requireContext, audioViewModel, listeners)
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
    override fun onClick(view: View?) {
        when (view?.id) {
            binding!!.includedHeader.actionButton.id -> {
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the RecyclerView is detached from it before the
        // binding is dropped.
        binding!!.recyclerView.adapter = null
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // Resends the current empty flag each time the page resumes, in case another page changed
        // the shared flag; skipped while isEmpty has no value yet.
        audioViewModel.isEmpty.value?.let { downloadViewModel.setFlag(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.includedHeader.actionButton.setOnClickListener(this)
        audioViewModel.visibleItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        audioViewModel.isEmpty.observe(viewLifecycleOwner) { downloadViewModel.setFlag(it) }
        audioViewModel.isShowingAds.observe(viewLifecycleOwner) { binding!!.setLoadingState(it) }
        // A package change leaves the list contents alone, so every row is redrawn instead of
        // submitting a new list.
        mainViewModel.packagesLiveData.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }

        with(binding!!.recyclerView) {
            adapter = this@AudioFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        x_2.l(adapter, viewLifecycleOwner)
    }

    private fun playAudioListener(data: DownloadInfo) {
        // Both listeners pass the item id and differ only in the boolean flag.
        CoreUtils.enqueueAudio(findNavController(), data.id, true)
    }

    private fun showMore(downloadInfo: DownloadInfo) {
        CoreUtils.enqueueAudio(findNavController(), downloadInfo.id, false)
    }
}
