package com.braravan.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.example.tripdetails.helper.CRLog
import java.io.File
import java.io.FileOutputStream

/**
 * Reads picked documents (content:// or file:// URIs) into the app's own storage.
 */
object PathUtil {

    private val TAG: String = PathUtil::class.java.simpleName

    /**
     * The display name the provider gives the document, else the last segment of the URI, else "".
     */
    fun getFileName(context: Context?, uri: Uri?): String {
        if (uri == null) return ""
        if (context != null && uri.scheme == "content") {
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) {
                        val name = cursor.getString(index)
                        if (!name.isNullOrEmpty()) return name
                    }
                }
            } catch (e: Exception) {
                CRLog.error(TAG, e)
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }

    /**
     * Copies the document into the folder dirName of the app's files directory, under its own
     * name, replacing an earlier copy. Returns the copy's path, or "" when it could not be read.
     */
    fun copyFileToInternalStorage(context: Context?, uri: Uri?, dirName: String): String {
        if (context == null || uri == null) return ""
        val name = getFileName(context, uri).substringAfterLast('/')
            .takeIf { it != "." && it != ".." }.orEmpty().ifEmpty { Utils.getUniqueFileName() }
        val dir = File(context.filesDir, dirName)
        dir.mkdirs()
        val target = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { source ->
                FileOutputStream(target).use { sink -> source.copyTo(sink) }
            }
            target.absolutePath
        } catch (e: Exception) {
            CRLog.error(TAG, e)
            target.delete()
            ""
        }
    }
}
