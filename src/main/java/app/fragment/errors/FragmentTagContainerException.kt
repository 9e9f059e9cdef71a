/*
 * Error for a fragment added through a <fragment> tag; the target container stays readable as a
 * property.
 */
package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagContainerException(fragment: Fragment, val container: ViewGroup) : 
    FragmentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
