/*
 * Action error whose message reports reading the fragment's target request code.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class TargetRequestCodeGetException(fragment: Fragment) : 
    FragmentActionException(fragment, "Attempting to get target request code from fragment $fragment")
