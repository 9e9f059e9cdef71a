package app.navigation.actions

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * The "url" key must match the telvoNo destination's argument name, or that destination reads
 * no value.
 */
data class TelvoNoAction(
    public val url: String
) : NavDirections {
    public override val actionId: Int = R.id.action_global_telvoNoFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

    override fun toString(): String = "ActionGlobalTelvoNoFragment(url=$url)"
}
