/*
 * Creates a ClickLambdas from the context returned by a SignalsModule; dependencies must be a
 * SignalsModule or the cast throws.
 */
package app.viewmodel

import app.support.ClickLambdas
import app.support.SignalsModule
import bf.f0_2
import fenreria.core.e_2

class ContextProviderFactory(@JvmField val dependencies: Any) : e_2, f0_2 {
    override fun a(): Any {
        val applicationContext = (dependencies as SignalsModule).a()
        return ClickLambdas(applicationContext)
    }
}
