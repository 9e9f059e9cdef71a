package com.example.tiktok.screen.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.imagepicker.ChooseImageAdapter
import chooseimage.ChooseCatchImageFragmentArgs
import chooseimage.ChooseCatchImageViewModel
import chooseimage.ChooseCatchImageViewModelFactory
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.images.model.ImageItem
import com.snapmate.tiktokdownloadernowatermark.R
import app.review.AppSettings
import app.binding.AudioItemBaseBinding
import app.ui.MediaPaths
import permission.PermissionGate
import app.ui.setOnClickListeners
import util.TextSpanUtils
import app.util3.AppUtils

class ChooseCatchImageFragment : Fragment(), View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView. Every binding!! access relies on being
     * called inside that window.
     */
    private var binding: AudioItemBaseBinding? = null

    private val navArgsLazy by navArgs<ChooseCatchImageFragmentArgs>()

    /**
     * The factory lambda runs only when no ViewModel exists yet, so the nav args are read once per
     * ViewModel, not on each view recreation.
     */
    private val viewModelHolder by viewModels<ChooseCatchImageViewModel> {
        val app = requireActivity().application as BaseApplication
        ChooseCatchImageViewModelFactory(
            navArgsLazy.images,
            navArgsLazy.audio,
            app.downloader,
            app.imageRepository,
            app.catcher,
        )
    }

    private val viewModel: ChooseCatchImageViewModel get() = viewModelHolder

    private val imageAdapterLazy by lazy {
        ChooseImageAdapter(
            ::selectItem,
            ::openDetail,
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // These actions run only inside the permission callback. convertText and stateImage
            // below bypass the gate.
            binding!!.imageDivider.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.convertVideo()}
            binding!!.playButton.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.reloadPlay()}
            binding!!.cardView.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.reloadPlay()}
            binding!!.imageStateVideo.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.downloadAudio()}
            binding!!.saveButton.id -> PermissionGate.request(this, AppSettings.permissions) {
                Toast.makeText(requireContext(), getString(R.string.cover_downloading), Toast.LENGTH_SHORT).show()
                val vm = viewModel
                // only items in state 1 get their cover saved
                val doneImages = vm.images.value?.filter { it.state == 1 }
                // images may be null before loading, so the filter result can be null as well as
                // empty.
                if (!doneImages.isNullOrEmpty()) {
                    doneImages.forEach { image ->
                        vm.imageResource.download(image.caption, MediaPaths.imageDir, MediaPaths.getCoverName(image.imageId))
                    }
                }
            }
            binding!!.convertText.id -> {
                val vm = viewModel
                // Acts as a toggle: when everything is selected, the selection is cleared;
                // otherwise every item not in state 3 is selected.
                if (vm.allSelected.value == true) {
                    vm.selectedIds.value = emptyList()
                } else {
                    // items in state 3 are left out when selecting all
                    vm.selectedIds.value = vm.images.value?.filter { it.state != 3 }?.map { it.imageId }
                }
            }
            binding!!.stateImage.id -> findNavController().navigateUp()
        }
    }

    private fun selectItem(image: ImageItem) {
        val vm = viewModel
        // Copies into a new list and assigns it back, so observers see a new value instead of an
        // in-place change.
        val current = vm.selectedIds.value.orEmpty().toMutableList()
        if (current.any { it == image.imageId }) {
            current.remove(image.imageId)
        } else {
            current.add(image.imageId)
        }
        vm.selectedIds.value = current
    }

    private fun openDetail(image: ImageItem) {
        val vm = viewModel
        // Takes the first JSON string containing the imageId as a substring. If there is no match,
        // the result is empty and nothing is opened.
        val url = vm.imagesJson.value?.find { it.contains(image.imageId) }.orEmpty()
        if (url.isNotEmpty()) {
            AppUtils.openUrl(requireContext(), url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_catch_image, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment doesn't hold a destroyed view tree. Observers
        // bound to viewLifecycleOwner stop before this point.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops progress tracking while the fragment is not in the foreground.
        viewModel.progressTracker.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(
            binding!!.imageDivider,
            binding!!.playButton,
            binding!!.stateImage,
            binding!!.imageStateVideo,
            binding!!.imageStateAudio,
            binding!!.convertText,
            binding!!.saveButton,
            binding!!.cardView
        )

        binding!!.let {
            binding!!.progressAudio.apply {
                strokeWidth = 2f
                progressColor = ContextCompat.getColor(requireContext(), R.color.progress_color_stroke)
                max = 100
            }
            // The column count is derived from the list's width and the item width dimension.
            val columns = TextSpanUtils.calculate(it.recyclerView, it.recyclerView.resources.getDimension(R.dimen.image_item_catch_width));
            it.recyclerView.layoutManager = GridLayoutManager(it.recyclerView.context, columns)
            it.recyclerView.adapter = imageAdapterLazy
            it.recyclerView.setHasFixedSize(true)
        }

        viewModel.hasImages.observe(viewLifecycleOwner,::observerListSource)
        viewModel.waitingDownload.observe(viewLifecycleOwner,::observerWaitingDownload)
        viewModel.allDone.observe(viewLifecycleOwner,::observerAllDone)
        viewModel.images.observe(viewLifecycleOwner,::observerImageState)
        viewModel.anyLoading.observe(viewLifecycleOwner,::observeDownLoading)
        viewModel.allSelected.observe(viewLifecycleOwner,::observerAllSelections)
        viewModel.imagesLiveData.observe(viewLifecycleOwner,::observerJsonImage)
        viewModel.currentPosition.observe(viewLifecycleOwner,::observerPlayTimePos)
        viewModel.isPlaying.observe(viewLifecycleOwner,::observerPlayAudioing)
        viewModel.duration.observe(viewLifecycleOwner,::observerTotalAudioTime)
        viewModel.downloadStatus.observe(viewLifecycleOwner,::observerVideoId)
    }

    private fun observerVideoId(state: Pair<String, Int>) {
        // Item ids are the imageId's hashCode as a Long, matching the lookup in
        // observerImageState. A row that is not currently laid out returns null and is skipped.
        val idx = binding?.recyclerView?.findViewHolderForItemId(state.first.hashCode().toLong())
        val holder = idx as? ChooseImageAdapter.ImageCatchHolder
        holder?.bindDownloadStatus(state.second)
    }

    private fun observerTotalAudioTime(duration: Int) {
        binding!!.idSeek.max = duration
    }

    private fun observerPlayAudioing(play: Boolean) {
        // Stopped on every change, then restarted only while playing.
        viewModel.progressTracker.stop()
        if (play) {
            binding!!.playButton.isVisible = false
            viewModel.progressTracker.start()
        } else {
            binding!!.playButton.isVisible = true
            // The progress view is hidden only when playback stops. It is not made visible here
            // when playback starts.
            binding!!.progressAudio.isVisible = false
        }
    }

    private fun observerPlayTimePos(value: Int) {
        binding!!.idSeek.progress = value
    }

    private fun observerJsonImage(images: Array<String>?) {
        // A new non-empty image list re-initialises playback and resets the position and progress
        // to zero.
        if (!images.isNullOrEmpty()) {
            viewModel.initPlayAudio()
            viewModel.positionPlay.value = 0
            viewModel.currentPosition.value = 0
            viewModel.progressTracker.progress.value = 0f
        }
    }

    private fun observerListSource(hasImages: Boolean) {
        if (hasImages) {
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    private fun observerAllSelections(value: Boolean) {
        binding!!.selectAllImage.setImageResource(if (value) R.drawable.sl_checkbox_catch else R.drawable.ic_unchecked)
    }

    private fun observerAllDone(value: Boolean) {
        // Only a true value updates the label. It is not reset when the value turns false.
        if (value != true) return
        binding!!.let {
            val state = getString(R.string.state_audio_done)
            it.imageStateAudio.text = TextSpanUtils.setSpannableBuilder(requireContext(),R.color.out_line_blu,state,R.drawable.png_baseline_check_circle_24).build()
        }
    }

    private fun observerImageState(images: List<ImageItem>) {
        if (images.isEmpty()) return
        images.forEach {
            // Only holders currently attached are refreshed here. Off-screen rows return null from
            // the lookup and are skipped.
            val idx = binding?.recyclerView?.findViewHolderForItemId(it.imageId.hashCode().toLong())
            val holder = idx as? ChooseImageAdapter.ImageCatchHolder
            holder?.bindState(it.state)
            holder?.bindCatchId(it.imageId)
        }
        binding!!.layoutSingle.isVisible = images.size == 1
        if (images.size == 1) {
            binding!!.imageStateAudio.isVisible = false
        }
        // Save is shown only while at least one item is in state 1, the same items the save action
        // downloads.
        binding!!.saveButton.isVisible = images.find { it.state == 1 } != null
    }

    private fun observerWaitingDownload(selected: List<String>) {
        // With nothing selected, the button is shown. With a selection, it stays visible only when
        // everything is selected, relabelled to unselect all. If allSelected is null, it stays
        // hidden.
        binding!!.convertText.isVisible = selected.isEmpty()
        if (selected.isNotEmpty()) {
            viewModel.allSelected.value?.let {
                if (it) {
                    binding!!.convertText.isVisible = true
                    binding!!.convertText.setText(R.string.unselect_all_catch_image)
                }else{
                    binding!!.convertText.isVisible = false
                }
            }
        }
    }

    private fun observeDownLoading(isLoading: Boolean) {
        if (isLoading) {
            binding!!.stateImage.isVisible = false
        } else {
            // The animation is cancelled and hidden only once loading ends, and the back control
            // returns.
            binding!!.animationView.let {
                it.cancelAnimation()
                it.isVisible = false
            }
            binding!!.stateImage.isVisible = true
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
