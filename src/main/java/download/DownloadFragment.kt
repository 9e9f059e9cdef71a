/*
 * Hosts the downloads screen: a three-page tab pager, a sort button, a search button and a promo
 * entry. The view binding exists from onCreateView to onDestroyView, and every observer is tied to
 * viewLifecycleOwner, so none outlive that binding. Sort choices go from SortDialog into
 * DownloadViewModel. Tab switches come from the MainActivityViewModel that this fragment shares
 * with its host activity.
 */
package download

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ad.helper.CarouselClickListener
import app.callbacks.PendingNavigation
import app.catcher.BaseFragment
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivityViewModel
import com.snapmate.tiktokdownloadernowatermark.R
import config.DebugFlags
import app.binding.MainBaseBinding
import navigation.isNavigationQueued
import app.ui.setOnClickListeners
import app.util3.AppUtils
import app.callbacks.MainViewModelFactory

class DownloadFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Page selected when the view is built; position 0 is the VideoFragment page in
         * DownloadPagerAdapter.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Scoped to this fragment, while mainViewModel below is shared with the host activity.
     */
    private val downloadViewModel: DownloadViewModel by viewModels()
    /**
     * Built lazily on first access by MainViewModelFactory from BaseApplication's downloader; the
     * !! throws if the application instance is unset at that moment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels {
        MainViewModelFactory(BaseApplication.instance!!.downloader)
    }

    /**
     * Dispatches by view id; onViewCreated registers only sortButton and searchButton with this
     * listener, and any other id falls through.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding!!.sortButton.id -> {
                // The callback hands the chosen option to updateSortOption, which persists it only
                // when it differs from the stored setting.
                SortDialog(requireContext()) { option ->
                    downloadViewModel.updateSortOption(option)
                }.show()
            }

            binding!!.searchButton.id -> {
                val navController = AppUtils.findNavController(this)
                // Navigates only when isNavigationQueued returns false for this action.
                if (!isNavigationQueued(navController, R.id.action_mainFragment_to_searchFragment)) {
                    navController.navigate(R.id.action_mainFragment_to_searchFragment, null)
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access in this class assumes
     * it runs inside that window.
     */
    private var binding: MainBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.let {
            setOnClickListeners(it.sortButton, it.searchButton)
        }

        binding!!.run {
            // The adapter uses this fragment's childFragmentManager, so the pages are child
            // fragments of this one.
            viewPager.adapter = DownloadPagerAdapter(this@DownloadFragment)
            viewPager.currentItem = DownloadFragment.DEFAULT_TAB
            // Tab labels come from the adapter's getPageTitle, in page order.
            tabLayout.setupWithViewPager(viewPager)
        }

        // Only a true value hides the promo entry (a paid account sees no ads, as on the home
        // tab). A false value leaves it untouched.
        BaseApplication.instance!!
            .subscriptionManager.liveData.observe(viewLifecycleOwner) { subscribed ->
                if (subscribed) {
                    binding!!.presentLayout.visibility = View.GONE
                }
            }

        // A tapped download notification opens the videos (page 0) or musics (page 2) tab.
        mainViewModel.packagesLiveData.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is PendingNavigation.GotoVideoTab -> binding!!.viewPager.currentItem = 0
                is PendingNavigation.GotoAudioTab -> binding!!.viewPager.currentItem = 2
                else -> {}
            }
        }

        // flag is a SingleLiveEvent fed by setFlag (an empty list). Only true values expand the
        // app bar, animated.
        downloadViewModel.flag.observe(viewLifecycleOwner) {
            if (it) {
                binding!!.appBar.setExpanded(true, true)
            }
        }

        // This block runs synchronously at the end of onViewCreated, but the observers above first
        // deliver values once the view lifecycle reaches STARTED. A true subscription value
        // therefore still hides the entry that is made visible here.
        binding!!.run {
            // The promo entry is only shown when ads are enabled and one is loaded.
            if (DebugFlags.adsEnabled && CarouselClickListener.carousel != null) {
                presentLayout.visibility = View.VISIBLE
                // Looked up by id inside presentLayout; the frame animation starts only when the
                // icon exists and its background is an AnimationDrawable.
                val icon = presentLayout.findViewById<View>(R.id.trigger_ad_icon)
                if (icon != null) {
                    (icon.background as? AnimationDrawable)?.start()
                }
                presentLayout.setOnClickListener(CarouselClickListener)
            } else {
                presentLayout.visibility = View.GONE
            }
        }
    }

}
