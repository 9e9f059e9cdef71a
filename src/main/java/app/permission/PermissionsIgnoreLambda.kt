/*
 * A shared object that accepts a string array and does nothing with it.
 */
package app.permission

object PermissionsIgnoreLambda : Function1<Array<String>, kotlin.Unit> {
    override fun invoke(array: Array<String>) {
        //no op
    }
}
