/*
 * Wraps the fragment and item as a no-argument function that passes the item to handleDownload.
 */
package app.telvono

import app.media.HomeDataInfo
import com.example.tiktok.screen.popup.TelvoNoFragment

class BuyPackageAction(val fragment: TelvoNoFragment, val pack: HomeDataInfo) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleDownload(pack)
    }
}
