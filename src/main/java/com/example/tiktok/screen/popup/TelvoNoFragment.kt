/*
 * A bottom sheet that passes the url from its navigation arguments to its own TelvoNoViewModel and
 * lists the emitted popupItems in a HomeItemAdapter. The sheet is also that adapter's action
 * listener. Audio and video actions open share screens, through the navigation controller when the
 * activity hosts one at main_navigation, or otherwise as dialog fragments. Other actions retry
 * downloads, run a url search, open billing, request permissions before buying a package, or buy a
 * plan. The view model's autoDownload flag is true only while the sheet is resumed.
 */
package com.example.tiktok.screen.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.x_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.binding.ListBaseBinding
import app.download4.DownloadInfo
import app.util.retryDownload
import app.media.HomeDataInfo
import app.telvono.BuyPackageAction
import app.telvono.buyPackage
import app.telvono.TelvoNoViewModel
import app.telvono.TelvoNoViewModelFactory
import model.PlanType
import app.search.urlSearch
import app.review.AppSettings
import app.ui.openBilling
import app.permission.PermissionRequester
import androidx.navigation.fragment.findNavController
import fenreria.core.CoreUtils
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.home.adapter.HomeItemAdapter
import com.example.tiktok.screen.share.audio.ShareAudioFragment
import com.example.tiktok.screen.share.video.ShareVideoFragment
import com.snapmate.tiktokdownloadernowatermark.R
import app.media.ListItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import home.adapter.HomeItemActionListener
import kotlinx.coroutines.launch

class TelvoNoFragment : BottomSheetDialogFragment(),  HomeItemActionListener {

    /**
     * Read lazily, so it is only valid once the fragment's arguments are set; it is first used in
     * onViewCreated.
     */
    private val navArgs by navArgs<TelvoNoFragmentArgs>()

    /**
     * Null outside the view's lifetime.
     */
    private var binding: ListBaseBinding? = null
    val viewModel by viewModels<TelvoNoViewModel> {
        TelvoNoViewModelFactory(BaseApplication.instance!!)
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached; it is first built in
     * onViewCreated.
     */
    private val itemAdapter by lazy {
        HomeItemAdapter(requireActivity(), viewModel, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_catcher, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so autoDownload is true only while the sheet is resumed.
        viewModel.autoDownload = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.autoDownload = true
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog; then there is nothing to
        // expand.
        val dialog = dialog ?: return
        // expand the sheet fully
        (dialog as? BottomSheetDialog)?.behavior?.state = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls run on every view creation, so a recreated view passes the same url again.
        viewModel.lastUrl = navArgs.url
        viewModel.onUrlChanged(navArgs.url)


        binding!!.recyclerView.adapter = itemAdapter

        // Each emitted list replaces the adapter contents through submitList.
        viewModel.popupItems.observe(viewLifecycleOwner, ::onDownloadReceived)

        x_2.l(itemAdapter, viewLifecycleOwner)

    }

    private fun onDownloadReceived(items: List<ListItem>) {
        itemAdapter.submitList(items)
    }

    private fun shareAudio(audioUrl: String, autoplay: Boolean) {
        // Without a navigation host, the fallback shows a dialog fragment from the parent fragment
        // manager, tagged with its class name.
        if (isNavigationHost()) {
            findNavController().run {
                CoreUtils.enqueueAudio(this, audioUrl, autoplay)
            }
        } else {
            ShareAudioFragment().apply {
                this.arguments = bundleOf(
                    "audioId" to audioUrl,
                    "autoPlay" to autoplay,
                )
                show(this@TelvoNoFragment.parentFragmentManager, ShareAudioFragment::class.java.name)
            }
        }
    }

    private fun shareDownloadInfo(downloadInfo: DownloadInfo) {
        // Only the id is passed on: to CoreUtils.enqueueAudioById in the navigation case, or as
        // "videoId" to ShareVideoFragment otherwise.
        val id = downloadInfo.id

        if (isNavigationHost()) {
            findNavController().run {
                CoreUtils.enqueueAudioById(this, id)
            }
        } else {
            ShareVideoFragment().apply {
                this.arguments = bundleOf(
                    "videoId" to id
                )
                show(this@TelvoNoFragment.parentFragmentManager, ShareVideoFragment::class.java.name)
            }
        }
    }

    private fun isNavigationHost(): Boolean {
        // True only when the activity's fragment manager holds a NavHostFragment at
        // main_navigation; no fragment there, or a fragment of another type, gives false.
        return requireActivity().supportFragmentManager.findFragmentById(R.id.main_navigation) as? NavHostFragment != null
    }

    override fun onItemDelete(downloadInfo: DownloadInfo) {
        // Audio items open the audio share screen without autoplay; all other items open the video
        // share screen.
        if (downloadInfo.isAudio) {
            shareAudio(downloadInfo.id, false)
        } else {
            shareDownloadInfo(downloadInfo)
        }
    }

    override fun onItemRetry(downloadInfo: DownloadInfo) {
        requireContext().retryDownload(downloadInfo.id)
    }

    override fun onItemOpen(downloadInfo: DownloadInfo) {
        // Always takes the audio path with autoplay on, whatever isAudio says.
        shareAudio(downloadInfo.id, true)
    }

    override fun onSearchQuery(query: String) {
        // Does nothing when the fragment is detached and context is null.
        context?.urlSearch(query)
    }

    override fun onRefreshRequested() {
        context?.openBilling()
    }

    override fun onSectionClick(item: HomeDataInfo) {
        // BuyPackageAction is passed in as the action for this permission request.
        PermissionRequester.request(this, AppSettings.permissions, BuyPackageAction(this, item))
    }

    override fun onPlanSelected(planFt: PlanType) {
        // Runs in the activity's scope, so dismissing the popup does not cancel the purchase.
        val activity = requireActivity()
        activity.lifecycleScope.launch { viewModel.buyPackage(activity, planFt) }
        // The sheet closes at once, without waiting for buyPackage to finish.
        dismiss()
    }


}
