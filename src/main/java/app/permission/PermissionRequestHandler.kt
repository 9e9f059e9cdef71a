/*
 * Adapts two lambdas to PermissionCallback. A denial is forwarded to onDenied, and the granted
 * permission array is forwarded unchanged to onGranted.
 */
package app.permission

import permissions.PermissionCallback

class PermissionRequestHandler(
    private val onDenied: (() -> Unit),
    private val onGranted: ((Array<out String>) -> Unit)
) : PermissionCallback {
    override fun onDenied() {
        onDenied.invoke()
    }

    override fun onGranted(permissions: Array<out String>) {
        onGranted.invoke(permissions)
    }
}
