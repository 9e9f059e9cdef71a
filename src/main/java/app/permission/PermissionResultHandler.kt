/*
 * Wraps a denial lambda and a grant lambda as a PermissionCallback. Each callback passes straight
 * through, with the granted permissions unchanged.
 */
package app.permission

import permissions.PermissionCallback

class PermissionResultHandler(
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
