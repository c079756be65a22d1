/*
 * Writes an uncaught exception's stack trace to the log and to a text file in the activity's
 * external documents folder, then passes the crash on to whatever default handler existed when
 * this object was built. The trace is rendered into a string once and reused for both outputs.
 * Failures while recording are caught, so the crash still reaches that earlier handler.
 */
package com.braravan.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Environment

import com.example.tripdetails.helper.CRLog

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer

class DefaultExceptionHandler : Thread.UncaughtExceptionHandler {
    // the handler this one replaces, handed the crash once it is logged
    private var defaultUEH: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Used only to find the external files directory, and held for as long as this handler lives.
     */
    var activity: Activity

    constructor(activity: Activity) {
        this.activity = activity
    }

    @SuppressLint("NewApi")
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            // If external storage is unavailable, this returns null and the NullPointerException
            // falls to the outer catch, so nothing is written.
            val extDir: File = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
            val mPath = extDir.absolutePath + File.separator+"ravenlog" +".txt"
            val logFile =  File(mPath)
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile()

                } catch (e: IOException) {

                    e.printStackTrace()
                }
            }
            val writer = StringWriter()
            ex.printStackTrace(PrintWriter(writer))
            val ex_error = writer.toString()
            CRLog.info("Crashtest_",ex_error)
            var out: Writer? = null
            try {
                // Without an append flag the file is overwritten, so it keeps only the latest
                // crash trace.
                out = BufferedWriter(OutputStreamWriter(FileOutputStream(logFile), "utf-8"))
                out.write(ex_error)

            } catch (ex1: IOException) {

            } finally {
                try {
                    // If the writer was never opened, out is null and the resulting exception is
                    // swallowed here.
                    out!!.close()
                } catch (ex1: Exception) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // This sits outside the try, so the earlier handler receives every crash; if there was
        // none, nothing further happens.
        defaultUEH?.uncaughtException(thread, ex)
    }
}
