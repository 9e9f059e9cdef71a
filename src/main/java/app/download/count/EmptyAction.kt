/*
 * A function that does nothing, for places that need a zero-argument callback.
 */
package app.download.count

object EmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
