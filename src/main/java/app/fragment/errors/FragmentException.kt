/*
 * Abstract unchecked exception that keeps the fragment involved as a public property next to its
 * message.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String) : RuntimeException(message)
