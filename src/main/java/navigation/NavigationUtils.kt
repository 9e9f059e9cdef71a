package navigation

import androidx.navigation.NavController

/**
 * True when the action leads to the screen already shown (the check of CoreUtils.isItemQueued),
 * so a quick double tap does not open that screen twice. False when either id is unknown.
 */
fun isNavigationQueued(navController: NavController, actionId: Int): Boolean {
    val destinationId = navController.currentDestination?.getAction(actionId)?.destinationId
    val currentId = navController.currentBackStackEntry?.destination?.id
    return destinationId != null && currentId != null && currentId == destinationId
}
