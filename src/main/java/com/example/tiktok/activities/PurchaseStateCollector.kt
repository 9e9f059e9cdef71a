/*
 * Passes each download item whose handled flag is false into the view model's purchaseState event.
 */
package com.example.tiktok.activities

import app.download4.DownloadInfo
import kotlinx.coroutines.flow.FlowCollector

class PurchaseStateCollector(
    val model: MainActivityViewModel
) : FlowCollector<DownloadInfo> {
    override suspend fun emit(value: DownloadInfo) {
        if (!value.handled) {
            model.purchaseState.value = value
        }
    }
}
