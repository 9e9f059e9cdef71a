/*
 * A single shared callback whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.ui2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
