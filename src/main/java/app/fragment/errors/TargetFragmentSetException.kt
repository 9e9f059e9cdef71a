/*
 * Action error for setting a target fragment; the target and request code exist only inside the
 * message text.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class TargetFragmentSetException(
    fragment: Fragment, 
    targetFragment: Fragment, 
    requestCode: Int
) : FragmentActionException(fragment, "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment")
