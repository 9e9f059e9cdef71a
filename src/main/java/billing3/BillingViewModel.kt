/*
 * Builds the billing screen's plan list and load state from the repository's flows. Products from
 * productsFlow are cut down to one plan per tier and flagged against the selected plan. state
 * reports Success whenever that list is non-empty and otherwise passes through the repository's
 * product-details state. Connection-state values after the first are published as one-shot
 * purchase events. Properties and init blocks run top to bottom, so state and observer exist
 * before the forever-observer is attached, and onCleared detaches it.
 */
package billing3

import ads.rewarded.callback.BillingRepository
import ads.rewarded.callback.LoadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle2.SingleLiveEvent
import app.lifecycle2.TransformationsUnit
import com.example.tiktok.BaseApplication
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.Plan
import model.PlanType

class BillingViewModel(application: BaseApplication) : ViewModel() {
    val repository: BillingRepository = application.billingRepository
    val selectedItem = MutableLiveData<Plan?>(null)
    /**
     * Same object as selectedItem, so setting either one recomputes items.
     */
    @JvmField val selectedPlan: MutableLiveData<Plan?> = selectedItem

    @JvmField var initialized = false
    val purchases: LiveData<List<Plan>> = repository.productsFlow.asLiveData()
    val products: LiveData<List<Plan>> get() = purchases

    val items: LiveData<List<Plan>> = TransformationsUnit.combine2(viewModelScope, selectedItem, purchases) { selected, newList ->
        if (newList.isNullOrEmpty()) {
            emptyList()
        } else {
            mutableListOf<Plan>().run {
                // Keep one plan per tier
                newList.groupBy { it.type.tier }
                    .forEach { (tier, tierPlans) ->
                        when (tier) {
                            1 -> findByType(tierPlans, PlanType.LIFETIME)?.let(this::add)
                            2 -> findByType(tierPlans, PlanType.MONTHLY)?.let(this::add)
                            3 -> findByType(tierPlans, PlanType.NO_ADS)?.let(this::add)
                            // Example: a tier 4 holding WEEKLY and WEEKLY_TRIAL yields only the
                            // trial plan; tiers other than 1 to 4 are dropped, and a tier lacking
                            // its named type adds nothing.
                            4 -> (tierPlans.firstOrNull { it.type == PlanType.WEEKLY_TRIAL }
                                ?: tierPlans.firstOrNull { it.type == PlanType.WEEKLY })?.let(this::add)
                        }
                    }
                // Called on the built list, so this mapped copy is what run returns; selection
                // matches by productId.
                map { plan ->
                    val isSelected = selected != null && plan.productId == selected.productId
                    val recommended = plan.type == PlanType.LIFETIME
                    val bestOffer = plan.type == PlanType.NO_ADS
                    plan.copy(selected = isSelected, recommended = recommended, bestOffer = bestOffer)
                }
            }
        }
    } as LiveData<List<Plan>>

    val state: LiveData<LoadState> = TransformationsUnit.combine2(viewModelScope, repository.productDetailsFlow.asLiveData(), items) { loadState, list ->
        if (list.isNullOrEmpty()) {
            loadState
        } else {
            LoadState.Success
        }
    } as LiveData<LoadState>

    val purchaseInProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val purchaseStatus: SingleLiveEvent<Boolean> = purchaseInProgress
    /**
     * The first connection-state value is swallowed and resets this flag: emissions false, true,
     * false publish only true then false.
     */
    var skipFirstEmission = true

    init {
        viewModelScope.launch {
            repository.connectionStateFlow.collect(PurchaseStatusCollector(this@BillingViewModel))
        }
    }

    /**
     * Must be declared before the init below, since initializers run in textual order.
     */
    val observer = MultiCallbackHandler(this, 0)

    init {
        state.observeForever(observer)
    }

    /**
     * observeForever is not tied to a lifecycle, so without this removal the observer stays
     * attached after the ViewModel is cleared.
     */
    override fun onCleared() {
        state.removeObserver(observer)
    }

    fun findByType(list: List<Plan>, type: PlanType): Plan? = list.firstOrNull { it.type == type }

    // Forwards every value except the first one
    class PurchaseStatusCollector(private val viewModel: BillingViewModel) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!viewModel.skipFirstEmission) viewModel.purchaseInProgress.value = value
            else viewModel.skipFirstEmission = false
        }

    }
}
