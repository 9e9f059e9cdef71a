/*
 * Shows a four-page pager with four bottom icons and keeps the two in step: clicking an icon
 * scrolls the pager to that page, and updateTabSelection marks the icon whose position matches the
 * page index as activated. A PageChangeListener built with this fragment is attached to the pager.
 * A back press first returns to page 0 and only then goes to the activity. The activity-scoped
 * view model can also move the pager: a pending video or audio navigation selects page 1, and a
 * non-empty link returns to page 0.
 */
package com.example.tiktok.screen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.MainNavigationBindingBase as MainBinding
import app.callbacks.MainViewModelFactory
import app.callbacks.PendingNavigation
import app.catcher.BaseFragment
import app.main.pager.MainPagerAdapter
import app.main.pager.PageChangeListener
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivityViewModel
import com.snapmate.tiktokdownloadernowatermark.R

class MainFragment : BaseFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every !! below assumes it is called
     * while the view exists.
     */
    private var binding: MainBinding? = null
    /**
     * Scoped to the activity, so this fragment shares the instance with the activity and its other
     * fragments; the factory needs BaseApplication.instance to be set, or the !! throws on first
     * access.
     */
    private val viewModel by activityViewModels<MainActivityViewModel> {
        MainViewModelFactory(BaseApplication.instance!!.downloader)
    }
    private lateinit var mainPagerAdapter: MainPagerAdapter

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBackCallbackEnabled(true)
        // Built on the child fragment manager, so the page fragments belong to this fragment and
        // are torn down with it.
        mainPagerAdapter = MainPagerAdapter(childFragmentManager)
        with(binding!!) {
            pager.apply {
                addOnPageChangeListener(PageChangeListener(this@MainFragment))
                adapter = mainPagerAdapter
                currentItem = DEFAULT_PAGE_INDEX

                // Called directly because setting the item that is already current may not raise a
                // page change callback, which would leave every icon inactive at start.
                updateTabSelection(currentItem)
            }
            homeIcon.setOnClickListener(this@MainFragment)
            downloadIcon.setOnClickListener(this@MainFragment)
            trendingIcon.setOnClickListener(this@MainFragment)
            discoverIcon.setOnClickListener(this@MainFragment)
        }

        // These observers are tied to viewLifecycleOwner, so they stop at onDestroyView, before
        // binding becomes null.
        viewModel.packagesLiveData.observe(viewLifecycleOwner, ::showReviewDialog)
        viewModel.errorMessage.observe(viewLifecycleOwner, ::showError)
        viewModel.dialogEvents.observe(viewLifecycleOwner, BaseApplication.Companion::openBilling)
    }

    override fun onBackPressed() {
        // For example, on page 2 a back press moves to page 0 and is consumed; a second press on
        // page 0 goes to the activity.
        if (binding!!.pager.currentItem != DEFAULT_PAGE_INDEX) {
            binding!!.pager.currentItem = DEFAULT_PAGE_INDEX
            return
        } else {
            // Disabled before forwarding, so the activity handles this press instead of sending it
            // back here; enabled again after, for the presses that follow a cancelled exit.
            setBackCallbackEnabled(false)
        }
        // With no activity attached nothing is forwarded, but the callback is still enabled again.
        activity?.onBackPressed()
        setBackCallbackEnabled(true)
    }

    /**
     * The index must follow the pager's page order; any index outside 0 to 3 leaves all four icons
     * inactive.
     */
    fun updateTabSelection(index: Int) {
        binding!!.run {
            homeIcon.isActivated = index == 0
            downloadIcon.isActivated = index == 1
            trendingIcon.isActivated = index == 2
            discoverIcon.isActivated = index == 3
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            binding!!.homeIcon.id -> selectTab(0)
            binding!!.downloadIcon.id -> selectTab(1)
            binding!!.trendingIcon.id -> selectTab(2)
            binding!!.discoverIcon.id -> selectTab(3)
        }
    }

    /**
     * A download opened from its notification shows the downloads page.
     */
    private fun showReviewDialog(navigation: PendingNavigation?) {
        if (navigation is PendingNavigation.GotoVideoTab || navigation is PendingNavigation.GotoAudioTab) {
            // Index 1 is the page tied to downloadIcon; any other value, including null, leaves
            // the page as it is.
            binding!!.pager.currentItem = 1
        }
    }

    /**
     * A link handed in (shared or from the clipboard) shows the home page, which takes it.
     */
    private fun showError(link: String?) {
        // Nothing happens for a null or empty link, and the page check skips setting page 0 when
        // it is already shown.
        if (!link.isNullOrEmpty() && binding!!.pager.currentItem != DEFAULT_PAGE_INDEX) {
            binding!!.pager.currentItem = DEFAULT_PAGE_INDEX
        }
    }

    private fun selectTab(index: Int) {
        // Scrolls with animation; the icons are not updated here.
        binding!!.pager.setCurrentItem(index, true)
    }


}
