package core

import android.app.Application

/**
 * Base of BaseApplication.
 */
open class CoreApplication : Application()
