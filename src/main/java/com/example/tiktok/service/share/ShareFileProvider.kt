/*
 * Serves files from a fixed set of app and external directories through content URIs shaped
 * /<root-name>/<path>, extending FileProvider. The roots table is filled once when the provider is
 * attached, and each query looks up the URI's first segment in it. When the caller's projection
 * asks for the MediaStore DATA column, query builds its own one-row cursor, including the file's
 * absolute path. Any other query is passed to FileProvider's own handling.
 */
package com.example.tiktok.service.share

import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

class ShareFileProvider : FileProvider() {
    // Root names used in content URIs, mapped to the directories they stand for.
    private val roots = HashMap<String, File>()

    /**
     * Runs when the provider is attached, before any query, so roots is filled by the time query
     * reads it. Only the first entry of the external files and external cache arrays is used. A
     * null first entry leaves that root name out, and URIs naming it then fail in query.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        roots["external"] = Environment.getExternalStorageDirectory()
        roots["cache"] = context.cacheDir
        roots["files"] = context.filesDir
        val externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null)
        if (externalFilesDirs.size > 0) {
            externalFilesDirs[0]?.let { roots["external_files"] = it }
        }
        val externalCacheDirs = ContextCompat.getExternalCacheDirs(context)
        if (externalCacheDirs.size > 0) {
            externalCacheDirs[0]?.let { roots["external_cache"] = it }
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Resolve `uri` of the form /<root-name>/<path> to a file that must stay inside its root.
        val destinationFile: File? = uri.encodedPath?.let { encodedPath ->
            val splitIndex = encodedPath.indexOf('/', 1)
            // For the encoded path "/cache/img%20a.png", splitIndex is 6, so tag is "cache" and
            // path decodes to "img a.png".
            val tag = Uri.decode(encodedPath.substring(1, splitIndex))
            val path = Uri.decode(encodedPath.substring(splitIndex + 1))
            val root = roots[tag] ?: throw IllegalArgumentException("Unable to find configured root for $uri")
            val file = File(root, path)
            // Making the path canonical resolves ".." segments and symbolic links, so the prefix
            // check below compares real locations.
            val canonicalFile = try {
                file.canonicalFile
            } catch (e: IOException) {
                throw IllegalArgumentException("Failed to resolve canonical path for $file")
            }
            // Both sides are canonical, so "/cache/../files/x" resolves under filesDir and throws
            // here instead of being served from the cache root.
            if (!canonicalFile.path.startsWith(root.canonicalPath)) {
                throw SecurityException("Resolved path jumped beyond configured root")
            }
            canonicalFile
        }
        // Only a projection that names DATA is answered here; a null projection, one without DATA,
        // or a URI with no encoded path goes to FileProvider's query.
        return if (projection != null && projection.contains(MediaStore.Images.Media.DATA) && destinationFile != null) {
            val columnNames: ArrayList<String> = ArrayList()
            val row: ArrayList<Any> = ArrayList()
            // Columns keep the caller's order, and columns not listed are dropped, so the cursor
            // can have fewer columns than requested. SIZE is File.length(), which is 0 for a
            // missing file.
            for (column in projection) {
                if (MediaStore.Images.Media.DISPLAY_NAME == column) {
                    columnNames.add(MediaStore.Images.Media.DISPLAY_NAME)
                    row.add(destinationFile.name)
                } else if (OpenableColumns.SIZE == column) {
                    columnNames.add(OpenableColumns.SIZE)
                    row.add(destinationFile.length())
                } else if (MediaStore.Images.Media.DATA == column) {
                    columnNames.add(MediaStore.Images.Media.DATA)
                    row.add(destinationFile.absolutePath)
                }
            }
            // The single row lines up index for index with columnNames.
            MatrixCursor(columnNames.toTypedArray(), 1).apply { addRow(row) }
        } else super.query(uri, projection, selection, selectionArgs, sortOrder)
    }
}
