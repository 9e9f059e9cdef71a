/*
 * Deletes the file at the given path when it currently exists.
 */
package app.download2

import java.io.File

suspend fun deleteFile(path: String) {
    val file = File(path)
    if (file.exists()) {
        file.delete()
    }
}
