/*
 * Error for a fragment added to a container that is not a FragmentContainerView; the container
 * stays readable as a property.
 */
package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class NotFragmentContainerViewException(
    fragment: Fragment, 
    val container: ViewGroup
) : FragmentException(fragment, "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView")
