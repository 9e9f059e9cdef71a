package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the action does not lead to the screen already shown (the check of
 * CoreUtils.isItemQueued), so a repeated event does not stack the same screen twice.
 */
fun NavController.enqueueIfAbsent(directions: NavDirections) {
    val destinationId = currentDestination?.getAction(directions.actionId)?.destinationId
    val currentId = currentBackStackEntry?.destination?.id
    if (destinationId == null || currentId == null || destinationId != currentId) {
        navigate(directions)
    }
}
