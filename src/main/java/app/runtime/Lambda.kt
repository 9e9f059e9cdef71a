/*
 * Serializable lambda base storing its arity; toString goes through the reflection factory.
 */
package app.runtime

import java.io.Serializable

public abstract class Lambda<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
