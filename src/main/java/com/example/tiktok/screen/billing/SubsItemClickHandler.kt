package com.example.tiktok.screen.billing

import product.ProductDetailItem

class SubsItemClickHandler( private val fragment: BillingFragment )
    : (ProductDetailItem) -> Unit {

    override fun invoke( plan: ProductDetailItem ) {
        val billingViewModel = fragment.billingViewModel
        val activity = fragment.requireActivity()
        val billingRepository = billingViewModel.billingRepository
        // The plan is stored on the repository and the view model before purchasePackage starts.
        billingRepository.selectedItem = plan
        billingViewModel.selectedItem.setValue( plan )
        billingViewModel.billingRepository.purchasePackage( activity, plan )
    }
}
