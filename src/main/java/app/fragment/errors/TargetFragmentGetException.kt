/*
 * Action error whose message reports reading the fragment's target fragment.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class TargetFragmentGetException(fragment: Fragment) : 
    FragmentActionException(fragment, "Attempting to get target fragment from fragment $fragment")
