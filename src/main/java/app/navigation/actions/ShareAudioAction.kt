/*
 * Describes a global navigation action that carries an audio id string and an autoPlay flag to its
 * destination in a Bundle.
 */
package app.navigation.actions

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.snapmate.tiktokdownloadernowatermark.R

data class ShareAudioAction(
    public val audioId: String
,     public val autoPlay: Boolean
) : NavDirections {
    public override val actionId: Int = R.id.action_global_shareAudioFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            // A new Bundle is built on each read, and autoPlay is stored as a Boolean, so the
            // destination must read it as one.
            val result = Bundle()
            result.putString("audioId", this.audioId)
            result.putBoolean("autoPlay", this.autoPlay)
            return result
        }

    override fun toString(): String = "ActionGlobalShareAudioFragment(audioId=$audioId, autoPlay=$autoPlay)"
}
