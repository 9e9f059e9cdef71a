package appcontext

import android.app.Application

/**
 * Keeps the application for code that has no context of its own; MainActivity sets instance.
 */
class AppContextHolder(val application: Application) {
    companion object {
        @JvmStatic
        var instance: AppContextHolder? = null
    }
}
