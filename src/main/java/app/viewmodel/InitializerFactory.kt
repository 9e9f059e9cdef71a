/*
 * ViewModel factory that picks a builder by exact class match among InitializerEntry values and
 * requires CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(private vararg val initializers: InitializerEntry<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var instance: T? = null
        // The last initializer registered for the class wins
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                instance = entry.factory(extras) as? T
            }
        }

        return instance ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * The overload without extras always throws, so this factory works only where the provider
     * passes CreationExtras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

}
