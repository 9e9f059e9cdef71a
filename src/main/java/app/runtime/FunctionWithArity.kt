/*
 * A function type that reports how many parameters it takes.
 */
package app.runtime

interface FunctionWithArity<out R> : Function<R> {
    val arity: Int
}
