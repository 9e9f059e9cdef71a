/*
 * Action error whose message reports reading the fragment's retain-instance state.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class RetainInstanceGetException(fragment: Fragment) : 
    FragmentActionException(fragment, "Attempting to get retain instance for fragment $fragment")
