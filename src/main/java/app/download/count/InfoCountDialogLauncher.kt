/*
 * When invoked, starts the rewarded-ad flow in the manager's main-thread scope, with its retry
 * count at zero.
 */
package app.download.count

import kotlinx.coroutines.launch

class InfoCountDialogLauncher(private val manager: DownloadCountManager) : () -> Unit {
    override fun invoke() {
        manager.scope.launch {
            manager.showRewardedAds()
        }
    }
}
