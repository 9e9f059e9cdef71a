package permissions

/**
 * The answer to a permission request: refused, or granted for the given permissions.
 */
interface PermissionCallback {
    fun onDenied()

    fun onGranted(permissions: Array<out String>)
}
