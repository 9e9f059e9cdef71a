package app.util2

import app.util.ExceptionStrategy

/**
 * Exception strategy that uses Throwable.addSuppressed when the Android SDK level is unknown
 * or at least 19, and falls back to the base strategy otherwise.
 */
public open class SuppressedExceptionStrategy : ExceptionStrategy() {
    public final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdk = SdkVersion.sdkInt
        // An unknown level counts as new enough, so runs off Android still use addSuppressed.
        if (sdk == null || sdk >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    public object SdkVersion {

        /**
         * Android SDK version or null if it could not be identified.
         */
        @JvmField
        public val sdkInt: Int? = try {
            // The lookup goes through reflection, so this loads outside Android, where it fails
            // and the level stays null.
            val value = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
            if (value is Int) value else null
        } catch (ex: Throwable) {
            // Any failure, including a missing class, leaves the level unknown.
            null
        }.takeIf { it != null && it > 0 }
    }
}
