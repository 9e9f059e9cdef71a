package app.permission

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.util.PermissionChecker

/**
 * Runs an action once the permissions are granted: at once when they already are, else after the
 * system request grants them all. A refusal runs nothing.
 */
object PermissionRequester {
    fun request(fragment: Fragment, permissions: List<String>, onGranted: () -> Unit) {
        if (PermissionChecker.hasPermissions(fragment.requireContext(), permissions)) {
            onGranted()
            return
        }
        val request = PermissionRequestFragment()
        request.permissions = permissions.toTypedArray()
        request.onGranted = onGranted
        fragment.childFragmentManager.beginTransaction().add(request, PermissionRequestFragment::class.java.name)
            .commitAllowingStateLoss()
    }
}

/**
 * A view-less child fragment that asks for the permissions and removes itself on the answer.
 */
class PermissionRequestFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var onGranted: (() -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) onGranted?.invoke()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) launcher.launch(permissions)
    }
}
