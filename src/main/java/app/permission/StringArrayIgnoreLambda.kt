/*
 * A singleton string-array callback that ignores the array it receives.
 */
package app.permission

object StringArrayIgnoreLambda : Function1<Array<String>, Unit> {
    override fun invoke(permissions: Array<String>) {
        // no op
    }
}
