/*
 * Describes a global navigation action that passes one video id string, under the "videoId" key,
 * to its destination.
 */
package app.navigation.actions

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.snapmate.tiktokdownloadernowatermark.R

data class ShareVideoAction(
    public val videoId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_global_shareVideoFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            // A new Bundle is made on each read, so changing it never alters this action's own
            // fields.
            val result = Bundle()
            result.putString("videoId", this.videoId)
            return result
        }

    override fun toString(): String = "ActionGlobalShareVideoFragment(videoId=$videoId)"
}
