package app.storage

import android.content.Context
import java.io.File

/**
 * Working folder of unfinished downloads (cacheDir/.tmp), made on first use.
 */
fun downloadTempDir(context: Context): File = File(context.cacheDir, ".tmp").also {
    if (!it.exists()) {
        it.mkdir()
    }
}
