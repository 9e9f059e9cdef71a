/*
 * Shows a grid of catch images with an audio strip, and lets the user select items, save covers,
 * play or download the audio and convert to video. The view model is built from the navigation
 * arguments' images and audio plus the downloader, image repository and catcher held by
 * BaseApplication. onViewCreated wires click listeners and LiveData observers that push view-model
 * state into the binding. Clicks and adapter callbacks write back into the view model, mostly by
 * replacing selectedIds. The binding exists only between onCreateView and onDestroyView, and every
 * observer is tied to viewLifecycleOwner.
 */
package com.example.tiktok.screen.images

import android.content.Intent
import android.net.Uri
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.imagepicker.ChooseImageAdapter
import chooseimage.ChooseCatchImageFragmentArgs
import chooseimage.ChooseCatchImageViewModel
import chooseimage.ChooseCatchImageViewModelFactory
import com.example.tiktok.BaseApplication
import app.image.state.ImageEntry as ImageItem
import com.snapmate.tiktokdownloadernowatermark.R
import app.review.AppSettings
import app.binding.AudioItemBaseBinding
import app.ui.MediaPaths
import app.permission.PermissionRequester as PermissionGate
import app.ui.setOnClickListeners
import util.TextSpanUtils

class ChooseCatchImageFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; each binding!! assumes it runs inside that
     * window.
     */
    private var binding: AudioItemBaseBinding? = null

    private val navArgsLazy by navArgs<ChooseCatchImageFragmentArgs>()

    /**
     * The factory runs only on first access, so navArgs and the application must be available by
     * then.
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

    /**
     * Holds the select-all text while it is replaced by the unselect label, so
     * observerWaitingDownload can put the original text back.
     */
    private var selectAllLabel: CharSequence? = null

    /**
     * Lazy so the adapter and its selectItem and openDetail callbacks are created once and reused
     * across view recreation.
     */
    private val imageAdapterLazy by lazy {
        ChooseImageAdapter(
            ::selectItem,
            ::openDetail,
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each action is handed to PermissionGate.request as a lambda rather than called
            // directly.
            binding!!.convertVideoBtn.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.convertVideo()}
            binding!!.playAudioBtn.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.reloadPlay()}
            binding!!.cardViewImage.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.reloadPlay()}
            binding!!.imageStateAudio.id -> PermissionGate.request(this, AppSettings.permissions) {viewModel.downloadAudio()}
            binding!!.saveBtn.id -> PermissionGate.request(this, AppSettings.permissions) {
                Toast.makeText(requireContext(), getString(R.string.cover_downloading), Toast.LENGTH_SHORT).show()
                val vm = viewModel
                // only items in state 1 get their cover saved
                val doneImages = vm.images.value?.filter { it.state == 1 }
                // A null images value or no state-1 item skips the downloads, but the toast above
                // has already been shown.
                if (!doneImages.isNullOrEmpty()) {
                    doneImages.forEach { image ->
                        vm.imageResource.download(image.caption, MediaPaths.paths.getImageDir(), MediaPaths.paths.getCoverName(image.imageId))
                    }
                }
            }
            // Toggles selection. For example, with items a, b and c in states 1, 3 and 0,
            // selecting all yields [a, c]. If images is null, selectedIds becomes null.
            binding!!.selectAllTxt.id -> {
                val vm = viewModel
                if (vm.allSelected.value == true) {
                    vm.selectedIds.value = emptyList()
                } else {
                    // items in state 3 are left out when selecting all
                    vm.selectedIds.value = vm.images.value?.filter { it.state != 3 }?.map { it.imageId }
                }
            }
            binding!!.backImg.id -> findNavController().navigateUp()
        }
    }

    private fun selectItem(image: ImageItem) {
        val vm = viewModel
        // Works on a mutable copy and assigns a new list, so the LiveData emits a new value. For
        // example, [a, b] toggled with b gives [a], and toggled with c gives [a, b, c].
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
        // The entry's caption holds the image's url; an empty one opens nothing.
        val url = image.caption
        if (url.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_catch_image, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the view model's progress tracking whenever the fragment leaves the foreground.
        viewModel.progressTracker.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(
            binding!!.convertVideoBtn,
            binding!!.playAudioBtn,
            binding!!.backImg,
            binding!!.imageStateVideo,
            binding!!.imageStateAudio,
            binding!!.selectAllTxt,
            binding!!.saveBtn,
            binding!!.cardViewImage
        )

        binding!!.let {
            binding!!.progressAudio.apply {
                strokeWidth = 2f
                setProgressColor(ContextCompat.getColor(requireContext(), R.color.progress_color_stroke))
                // This 100 is only the starting value; observerTotalAudioTime replaces it with the
                // track duration.
                max = 100
            }
            // The column count comes from the recycler's size and the item width dimension.
            val columns = ui.TextSpanUtils.spanCount(it.recyclerView, it.recyclerView.resources.getDimension(R.dimen.image_item_catch_width));
            it.recyclerView.layoutManager = GridLayoutManager(it.recyclerView.context, columns)
            it.recyclerView.adapter = imageAdapterLazy
            it.recyclerView.setHasFixedSize(true)
        }

        // Observers use viewLifecycleOwner, so they stop before onDestroyView clears the binding.
        viewModel.hasImages.observe(viewLifecycleOwner,::observerListSource)
        viewModel.selectedIds.observe(viewLifecycleOwner,::observerWaitingDownload)
        viewModel.allDone.observe(viewLifecycleOwner,::observerAllDone)
        viewModel.images.observe(viewLifecycleOwner,::observerImageState)
        viewModel.anyLoading.observe(viewLifecycleOwner,::observeDownLoading)
        viewModel.allSelected.observe(viewLifecycleOwner,::observerAllSelections)
        viewModel.imagesLiveData.observe(viewLifecycleOwner,::observerJsonImage)
        viewModel.currentPosition.observe(viewLifecycleOwner,::observerPlayTimePos)
        viewModel.isPlaying.observe(viewLifecycleOwner,::observerPlayAudioing)
        viewModel.duration.observe(viewLifecycleOwner,::observerTotalAudioTime)
        binding!!.userTxt.text = getString(R.string.user_name_format, viewModel.userName.orEmpty())
        viewModel.audioInfo.observe(viewLifecycleOwner) { audio ->
            binding!!.audioCaptionTxt.text = audio?.caption
            binding!!.audioUserTxt.text = audio?.useName
        }
    }

    private fun observerTotalAudioTime(duration: Long) {
        // The bar's max and its progress come from the same duration and currentPosition values,
        // both narrowed from Long with toInt.
        binding!!.progressAudio.max = duration.toInt()
    }

    private fun observerPlayAudioing(play: Boolean) {
        // The player reports its progress itself while it plays.
        if (play) {
            binding!!.playAudioBtn.isVisible = false
            binding!!.progressAudio.isVisible = true
        } else {
            binding!!.playAudioBtn.isVisible = true
            // The progress view is hidden when playback stops and shown again when it starts.
            binding!!.progressAudio.isVisible = false
        }
    }

    private fun observerPlayTimePos(value: Long) {
        binding!!.progressAudio.setProgress(value.toInt())
    }

    private fun observerJsonImage(images: List<ImageItem>?) {
        // A new non-empty image list stops earlier playback and resets the position to zero.
        if (!images.isNullOrEmpty()) {
            viewModel.progressTracker.stop()
            viewModel.currentPosition.value = 0
        }
    }

    private fun observerListSource(hasImages: Boolean) {
        if (hasImages) {
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    private fun observerAllSelections(value: Boolean) {
        binding!!.selectAllIcon.setImageResource(if (value) R.drawable.sl_checkbox_catch else R.drawable.ic_unchecked)
    }

    private fun observerAllDone(value: Boolean) {
        // Only a true value changes the view. False leaves the label as it is.
        if (value != true) return
        binding!!.let {
            val state = getString(R.string.state_audio_done)
            // Replaces the select-all text with the done state in the outline color and a
            // check-circle icon.
            it.selectAllTxt.text = TextSpanUtils.setSpannableBuilder(requireContext(),R.color.out_line_blu,state,R.drawable.png_baseline_check_circle_24).build()
        }
    }

    private fun observerImageState(images: List<ImageItem>) {
        // An empty list returns early, so the adapter keeps the rows it showed before.
        if (images.isEmpty()) return
        // The adapter's diff rebinds only the rows whose state changed.
        imageAdapterLazy.submitList(images)
        // With a single image, the audio download control is hidden.
        if (images.size == 1) {
            binding!!.imageStateAudio.isVisible = false
        }
        // Save is shown only while at least one item is in state 1, matching the items the save
        // click downloads.
        binding!!.saveBtn.isVisible = images.find { it.state == 1 } != null
    }

    private fun observerWaitingDownload(selected: List<String>) {
        // Non-empty selections hide the control first, so if allSelected is still null it stays
        // hidden.
        binding!!.selectAllTxt.isVisible = selected.isEmpty()
        if (selected.isEmpty()) {
            // An empty selection restores the saved label once and clears it, so a later
            // select-all saves the current text again.
            selectAllLabel?.let { binding!!.selectAllTxt.text = it }
            selectAllLabel = null
        }
        if (selected.isNotEmpty()) {
            viewModel.allSelected.value?.let {
                if (it) {
                    binding!!.selectAllTxt.isVisible = true
                    // The label is saved only once, so repeated non-empty emissions do not
                    // overwrite the original text with the unselect string. For example, selecting
                    // [a, c] while all are selected shows the unselect text, and clearing the
                    // selection restores the original text.
                    if (selectAllLabel == null) selectAllLabel = binding!!.selectAllTxt.text
                    binding!!.selectAllTxt.setText(R.string.unselect_all_catch_image)
                }else{
                    // A partial selection hides select-all entirely.
                    binding!!.selectAllTxt.isVisible = false
                }
            }
        }
    }

    private fun observeDownLoading(isLoading: Boolean) {
        // The back control is hidden while loading and returns once loading ends.
        binding!!.backImg.isVisible = !isLoading
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
