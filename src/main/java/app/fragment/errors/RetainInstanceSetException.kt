/*
 * Action error whose message reports setting the fragment's retain-instance state.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class RetainInstanceSetException(fragment: Fragment) : 
    FragmentActionException(fragment, "Attempting to set retain instance for fragment $fragment")
