package com.braravan.util

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Names the files the in-app camera records into.
 */
object CameraHelper {

    const val MEDIA_TYPE_IMAGE = 1
    const val MEDIA_TYPE_VIDEO = 2

    /**
     * A new, time-stamped file in dirPath: IMG_yyyyMMdd_HHmmss.jpg for type 1, VID_....mp4 for
     * type 2. The folder is created when missing. Null for another type or when the folder cannot
     * be made.
     */
    fun getOutputMediaFile(type: Int, dirPath: String): File? {
        val dir = File(dirPath)
        if (!dir.exists() && !dir.mkdirs()) return null
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return when (type) {
            MEDIA_TYPE_IMAGE -> File(dir, "IMG_$stamp.jpg")
            MEDIA_TYPE_VIDEO -> File(dir, "VID_$stamp.mp4")
            else -> null
        }
    }
}
