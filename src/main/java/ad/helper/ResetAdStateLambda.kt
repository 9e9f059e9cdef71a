/*
 * Runs the wrapped callback, then clears the showing flag and counts one more show.
 */
package ad.helper

class ResetAdStateLambda(private val block:() -> Unit):() -> Unit{
    override operator fun invoke() {
        block()
        AdHelperState.isShowingAd=false
        AdHelperState.showCount++
    }
}
