/*
 * Pairs a ViewModel class with the lambda that builds it from CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerEntry<T : ViewModel>(
    @JvmField val clazz: Class<T>,
    @JvmField val factory: (CreationExtras) -> T
)
