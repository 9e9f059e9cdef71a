/*
 * Handles a plan tap. It records the plan as the repository's selected item and in the view
 * model's LiveData, then starts its purchase from the fragment's activity.
 */
package com.example.tiktok.screen.billing

import model.Plan

class SubsItemClickHandler( private val fragment: BillingFragment )
    : (Plan) -> Unit {

    override fun invoke( plan: Plan ) {
        val billingViewModel = fragment.billingViewModel
        val activity = fragment.requireActivity()
        val billingRepository = billingViewModel.repository
        billingRepository.selectedItem = plan
        billingViewModel.selectedItem.setValue( plan )
        billingViewModel.repository.purchasePackage( activity, plan )
    }
}
