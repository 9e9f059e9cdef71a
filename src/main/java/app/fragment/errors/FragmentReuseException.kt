/*
 * Error whose message names the fragment and the ID it had before.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class FragmentReuseException(fragment: Fragment, previousFragmentId: String) : 
    FragmentException(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
