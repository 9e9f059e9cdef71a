/*
 * Describes one global navigation action, handing NavController its action id and a Bundle holding
 * the images and audio strings.
 */
package app.navigation.actions

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.snapmate.tiktokdownloadernowatermark.R

data class ChooseCatchImageAction(
    public val images: String
,     public val audio: String
) : NavDirections {
    public override val actionId: Int = R.id.action_global_chooseCatchImageFragment

    /**
     * A fresh Bundle is built on each read; its "images" and "audio" keys must match the
     * destination's argument names.
     */
    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            result.putString("images", this.images)
            result.putString("audio", this.audio)
            return result
        }

    override fun toString(): String = "ActionGlobalChooseCatchImageFragment(images=$images, audio=$audio)"
}
