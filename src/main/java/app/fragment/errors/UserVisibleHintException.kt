/*
 * Error extending FragmentException directly; the requested visibility value survives only in the
 * message text.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class UserVisibleHintException(fragment: Fragment, isVisibleToUser: Boolean) : 
    FragmentException(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
