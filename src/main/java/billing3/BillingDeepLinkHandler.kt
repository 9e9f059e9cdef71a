package billing3

import androidx.navigation.fragment.NavHostFragment
import com.example.tiktok.screen.billing.BillingFragment

/**
 * Runs as a no-argument callback: navigates up from the billing screen (NavController.navigateUp,
 * which rebuilds the task stack from the deep-link extras when the screen is the only entry).
 */
class BillingDeepLinkHandler(
    private val fragment: BillingFragment
) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
