/*
 * Treats every emitted image list, whatever its contents, like a download for counting and offers.
 */
package billing

import kotlinx.coroutines.flow.FlowCollector

class PurchaseListEmitter(private val manager: BillingDialogManager): FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        BillingDialogManager.countDownloadAndPrompt(manager)
    }
}
