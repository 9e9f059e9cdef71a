/*
 * Builds the subscription paywall screen. It inflates a RecyclerItemBinding, fills four feature
 * lines with highlighted key phrases, attaches click handlers, and lists plans in a RecyclerView
 * through a lazily created PaymentItemAdapter. A BillingViewModel, made by a factory from the
 * application instance, supplies the plan items, a state value and the purchase status as
 * LiveData, and these are observed while the view exists. A tap on a plan goes through
 * SubsItemClickHandler, which reads billingViewModel back from this fragment. Leaving the screen
 * runs checkBilling on the application's billing dialog manager.
 */
package com.example.tiktok.screen.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads4.DispatchingCallback as UserPurchasedSubsCallback
import app.binding.RecyclerItemBinding
import app.callbacks.MultiTaskCallback as SubsListCallback
import app.catcher.BaseFragment
import androidx.core.content.ContextCompat
import app.text.textHighlight
import billing3.BillingViewModel
import billing3.BillingViewModelFactory
import billing3.ClickHandler
import com.applovin.exoplayer2.i.n_2
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import app.rewarded.ClickHandler as RewardedClickListener
import kotlinx.coroutines.launch
import listeners.CounterClickListener
import payment.adapter.PaymentItemAdapter

class BillingFragment : BaseFragment() {

    companion object {
        const val INITIAL_ITEM_INDEX = 0
    }

    /**
     * Created on first access and scoped to this fragment. The factory receives the application
     * instance.
     */
    private val viewModel: BillingViewModel by viewModels {
        BillingViewModelFactory( app )
    }

    /**
     * Throws NullPointerException if BaseApplication.instance has not been set, so any use of app
     * before then fails.
     */
    private val app get() = BaseApplication.instance!!

    /**
     * Public accessor for the private delegate, read by SubsItemClickHandler when a plan is
     * tapped.
     */
    val billingViewModel get() = viewModel

    /**
     * Lazy, so the adapter and its SubsItemClickHandler are built once on first use in
     * onViewCreated and then reused for as long as this fragment instance lives.
     */
    @JvmField val adapter: Lazy<PaymentItemAdapter> = lazy { PaymentItemAdapter( SubsItemClickHandler( this ) ) }
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no destroyed
     * view hierarchy.
     */
    @JvmField var binding: RecyclerItemBinding? = null

    override fun checkBilling() {
        app.billingDialogManager.run {
            // Read before launching because requireActivity throws once the fragment is detached,
            // which could happen before the coroutine runs.
            val activity = requireActivity() as AppCompatActivity
            // runs on the manager's own coroutine scope, not the fragment's
            scope.launch {
                checkWeekActiveSubscription( activity )
            }
        }
    }

    /**
     * The close icon leaves the paywall through checkBilling: the weekly sale is offered, and
     * declining it finishes the activity.
     */
    fun onCloseClicked() {
        checkBilling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerItemBinding.inflate( inflater, container, false )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated( view, savedInstanceState )

        binding!!.run {
            // Each line passes a sub-phrase, such as no_ads inside no_ads_included, to
            // textHighlight with the splash_text_privacy_color colour.
            actionOne.text = getString( R.string.no_ads_included )
                .textHighlight( getString( R.string.no_ads ),
                    color = ContextCompat.getColor( requireContext(),
                        R.color.splash_text_privacy_color ) )

            date.text = getString( R.string.download_unlimited_videos )
                .textHighlight( getString( R.string.unlimited_videos ),
                    color = ContextCompat.getColor( requireContext(),
                        R.color.splash_text_privacy_color ) )

            title.text = getString(R.string.automatically_download_videos_to_gallery)
                .textHighlight( getString( R.string.automatically_download ),
                    color = ContextCompat.getColor( requireContext(),
                        R.color.splash_text_privacy_color ) )

            subtitle.text = getString(R.string.dark_mode_interface)
                .textHighlight( getString(R.string.dark_mode_sub),
                    color = ContextCompat.getColor( requireContext(),
                        R.color.splash_text_privacy_color ) )

            icon.setOnClickListener( ClickHandler( this@BillingFragment, 0 ) )
            counter.setOnClickListener(
                CounterClickListener( this@BillingFragment, 2 ) )

            actionThree.setOnClickListener( RewardedClickListener( this@BillingFragment, 1 ) )
            recycler.run {
                // Without a fixed size, the list can resize as the adapter's plan count changes.
                setHasFixedSize( false )
                layoutManager = LinearLayoutManager( requireContext() )
                adapter = this@BillingFragment.adapter.value
            }
        }

        // These observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // added twice when the view is recreated.
        billingViewModel.items.observe( viewLifecycleOwner, SubsListCallback( this, 1 ) )
        billingViewModel.state.observe( viewLifecycleOwner, n_2( this, 2 ) )
        billingViewModel.purchaseStatus.observe(viewLifecycleOwner, UserPurchasedSubsCallback( this, 2 ) )
    }

}
