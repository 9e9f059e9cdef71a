/*
 * Abstract middle layer that hands its fragment and message unchanged to FragmentException.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentActionException(fragment: Fragment, message: String) : 
    FragmentException(fragment, message)
