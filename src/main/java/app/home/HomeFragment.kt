/*
 * Hosts the home screen. It shows a list of home items, routes item actions and header clicks to
 * dialogs, billing, store links and stored settings, and wires view-model and application LiveData
 * into observers bound to the view lifecycle. The view binding exists only between onCreateView
 * and onDestroyView, so onViewCreated must run before any click or observer touches it. The home
 * view model belongs to this fragment, while the main view model is shared with the activity, and
 * the item adapter is created once and kept across view recreations.
 */
package app.home

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AdsListBindingBase
import model.PlanType
import app.callbacks.buyPackageCoroutine
import app.callbacks.MainViewModelFactory
import app.catcher.BaseFragment
import config.DebugFlags
import app.dialog.GetMoreCountDialog
import app.download.count.GetMoreCountDialogLauncher
import app.download.count.InfoCountDialogLauncher
import app.download4.DownloadInfo
import app.listener.DividerScrollListener
import app.media.HomeDataInfo
import androidx.navigation.fragment.findNavController
import app.permission.PermissionRequester
import app.review.AppSettings
import app.ui.showMessage
import app.ui.hideKeyboard
import app.ui.openBilling
import app.ui.openGooglePlay
import app.ui.setDefaultNightMode2
import prefs.AppPrefs
import app.ui.showDialog
import app.util.retryDownload
import com.example.tiktok.BaseApplication
import com.example.tiktok.activities.MainActivity
import com.example.tiktok.activities.MainActivityViewModel
import com.example.tiktok.screen.dialog.ads.InfoCountDownloadDialog
import com.example.tiktok.screen.home.adapter.HomeItemAdapter
import com.snapmate.tiktokdownloadernowatermark.R
import ad.helper.CarouselClickListener
import fenreria.core.CoreUtils
import app.ads4.DispatchAdapter
import app.ads4.DispatchingCallback
import app.ads4.ChainedCallback
import app.callbacks.MultiCallback2
import app.ui2.MenuOption
import app.ui2.SettingsPopup
import home.adapter.HomeItemActionListener
import java.util.Locale
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(),HomeItemActionListener, View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared so the destroyed view
     * hierarchy is not held.
     */
    private var _binding: AdsListBindingBase? = null
    /**
     * Throws if read outside that window, for example from a click or callback that arrives after
     * onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so every fragment using activityViewModels there gets the same
     * instance; the factory fails if the application instance is null.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels {
        MainViewModelFactory(BaseApplication.instance!!.downloader)
    }

    /**
     * Scoped to this fragment and kept across view recreation, unlike the binding.
     */
    val homeViewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(BaseApplication.instance!!)
    }

    /**
     * Built on first access in onViewCreated; requireActivity throws if the fragment is not
     * attached at that point.
     */
    val homeAdapter by lazy {
        HomeItemAdapter(requireActivity(),homeViewModel, this)
    }
    override fun onItemRetry(item: DownloadInfo) {
        requireContext().retryDownload(item.id)
    }

    override fun onItemOpen(item: DownloadInfo) {
        CoreUtils.enqueueAudio(findNavController(), item.id, true)
    }

    override fun onItemDelete(item: DownloadInfo) {
        if(item.isAudio){
            CoreUtils.enqueueAudio(findNavController(), item.id, false)
            return
        }
        CoreUtils.enqueueAudioById(findNavController(), item.id)
    }

    override fun onSectionClick(item: HomeDataInfo) {
        // The section is selected only from the grant callback, so a denied request leaves the
        // selection unchanged.
        PermissionRequester.request(this, AppSettings.permissions){
            homeViewModel.select(item)
        }
    }

    override fun onPlanSelected(planType: PlanType) {
        val model = mainViewModel
        val activity = requireActivity()
        // Runs in the shared view model's scope, so the purchase continues if this view is
        // destroyed and stops only when that view model is cleared.
        model.viewModelScope.launch { buyPackageCoroutine(model, activity, planType) }
    }

    override fun onClick(view: View?) {
        val viewId=view?.id
        // Branches are tried in order against the current binding's ids; a null view gives a null
        // id, which matches none of them.
        when(viewId){
            binding.moreButton.id -> {
                // Nothing is shown if the fragment is detached; inside the popup callback this
                // non-null activity is used for the night-mode change.
                val activity = activity ?: return
                val settingsPopup = SettingsPopup(activity) {
                    when (it) {
                        MenuOption.DOWNLOAD_LEFT -> {
                            val app = BaseApplication.instance!!
                            val downloadCountManager = app.downloadCountManager
                            // The inner parameter shadows the outer activity, so the dialog goes
                            // on the manager's current activity, and nothing is shown if it has
                            // none.
                            downloadCountManager.getCurrentActivity()?.let { activity: FragmentActivity ->
                                val fragmentManager = activity.supportFragmentManager
                                val callback=GetMoreCountDialogLauncher(downloadCountManager)
                                val tag=GetMoreCountDialog::class.java.name
                                // The class-name tag keeps repeated taps from stacking a second
                                // copy of the dialog.
                                if(fragmentManager.findFragmentByTag(tag)==null)
                                    fragmentManager.showDialog(
                                        GetMoreCountDialog().also { dialog->dialog.onActionClick=callback },
                                        tag
                                    )
                            }
                        }

                        MenuOption.MY_SUBSCRIPTION -> {
                            val privacyUrl = String.format(
                                Locale.ENGLISH,
                                "https://play.google.com/store/account/subscriptions?package=%s",
                                BaseApplication.instance!!.packageName
                            )
                            requireActivity().openGooglePlay(privacyUrl)
                        }

                        MenuOption.UPGRADE_PREMIUM ->
                            context?.openBilling()

                        // The popup reports only the option: each switch flips its stored value.
                        MenuOption.DARK_MODE -> {
                            // Reads the stored flag with false as the default and inverts it, so a
                            // first tap stores true and turns night mode on.
                            val night = !AppPrefs.sharedPreferences.getBoolean("DARK_MODE", false)
                            AppPrefs.sharedPreferences.edit().putBoolean("DARK_MODE", night).apply()
                            activity.setDefaultNightMode2(night)
                        }

                        // Auto download is for premium users, after the storage permission.
                        MenuOption.AUTO_DOWNLOAD -> if (!BaseApplication.instance!!.subscriptionManager.isPremium()) {
                            context?.openBilling()
                        } else if (AppSettings.isAutoDownloadEnabled) {
                            AppPrefs.sharedPreferences.edit().putBoolean("AUTO_DOWNLOAD", false).apply()
                        } else {
                            PermissionRequester.request(this, AppSettings.permissions) {
                                AppPrefs.sharedPreferences.edit().putBoolean("AUTO_DOWNLOAD", true).apply()
                            }
                        }

                    }
                }
                // A measure spec of 0 is UNSPECIFIED, which yields the content's natural width
                // before the popup is shown; the popup is then shifted left by that whole width.
                settingsPopup.binding.root.measure(0,0)
                val offset = settingsPopup.binding.root.measuredWidth
                settingsPopup.showAsDropDown(
                    view,
                    -offset,
                    0,
                    Gravity.TOP or Gravity.END
                )
            }
            binding.presentLayout.id->{
                // Clicks on this view need no handling here
            }
            binding.downloadMoreGroup.id->{
                val app = BaseApplication.instance!!
                with(app.downloadCountManager) {
                    getCurrentActivity()?.let {activity->
                        val count = countLiveData.value ?: 0
                        val fragmentManager = activity.supportFragmentManager
                       val callback=
                           InfoCountDialogLauncher(this@with)
                        val tag=InfoCountDownloadDialog::class.java.name
                        // Same duplicate guard as the other dialog, keyed on this dialog's class
                        // name.
                        if(fragmentManager.findFragmentByTag(tag)==null)
                            fragmentManager.showDialog(
                                InfoCountDownloadDialog()
                                    .also { dialog->
                                        dialog.arguments = Bundle().also {
                                            it.putInt("count", count)
                                        }
                                        dialog.dismissCallback=callback
                                    },
                                tag
                            )
                    }
                }
            }
            binding.adsGroup.id->{
                context?.openBilling()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AdsListBindingBase.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // With the resume hook below, this keeps the flag true only while the fragment is resumed.
        homeViewModel.autoDownload = false
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.autoDownload = true
        (activity as? MainActivity)?.checkClipboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.adsIcon.background as AnimationDrawable).start()
        binding.moreButton.setOnClickListener(this)
        // Replaced by the carousel listener below when the carousel is shown; otherwise the layout
        // is hidden.
        binding.presentLayout.setOnClickListener(this)
        binding.downloadMoreGroup.setOnClickListener(this)
        binding.adsGroup.setOnClickListener(this)
        with(binding){
            listView.apply {
                setHasFixedSize(true)
                addOnScrollListener(DividerScrollListener(lineHorizontal))
                layoutManager= LinearLayoutManager(requireContext())
                adapter=homeAdapter
            }

            // Each observer is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed and attached again for the next view.
            mainViewModel.errorMessage.observe(viewLifecycleOwner, ScreenObserver(this@HomeFragment))

            with(BaseApplication.instance!!){
                subscriptionManager.subscriptionState.observe(viewLifecycleOwner, DispatchingCallback(this@HomeFragment, 3))
                downloadCountManager
                    .countLabel.observe(viewLifecycleOwner, DispatchAdapter(this@HomeFragment, 1))
            }
            homeViewModel.homeItems.observe(viewLifecycleOwner, ChainedCallback(this@HomeFragment, 2))
            homeViewModel.downloadResult.observe(viewLifecycleOwner, MultiCallback2(this@HomeFragment, 1))

            // The adapter outlives single views, so it is added as an observer to each new view
            // lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(homeAdapter)
            presentLayout.apply {
                // Shown only when enabled and a carousel is available
                val adapter=CarouselClickListener
                if(DebugFlags.adsEnabled && adapter.carousel!=null){
                    visibility=View.VISIBLE
                    // The trigger icon and its background are both optional; animation starts only
                    // if the background is an AnimationDrawable.
                    findViewById<View?>(R.id.trigger_ad_icon)?.background?.let{
                        (it as?AnimationDrawable)?.start()
                    }
                    setOnClickListener(adapter)
                    // Leaves the apply block early so the hide step below runs only when the
                    // carousel is not shown.
                    return@apply
                }
                visibility=View.GONE
            }
        }
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        val activity=activity
        val focus=activity?.currentFocus
        // The keyboard is hidden only when the menu becomes hidden and a focused view exists to
        // take it from.
        if(!visible && activity!=null && focus!=null)
            hideKeyboard(activity, focus)
    }

    override fun onSearchQuery(data: String) {
        context?.showMessage(data)
    }

    override fun onRefreshRequested() {
        context?.openBilling()
    }
}
