/*
 * Wraps android.util.Log so that debug, info and most error calls log only while DEBUGGING_BUILD
 * is true; the error overload taking only a Throwable always logs.
 */
package com.example.tripdetails.helper

import android.util.Log

/**
 * Set of utility methods to log debugging information during dev time
 */
class CRLog {

    companion object {

        val TAG = "BraraVan-App"
        val DEBUGGING_BUILD = true

        fun debug(tag: String, message: Any) {
            if (DEBUGGING_BUILD) Log.d(tag, message.toString())
        }

        fun info(tag: String, message: String?) {
            // Null messages are dropped without logging.
            if (DEBUGGING_BUILD && message != null) {
                Log.i(tag, message)
            }
        }

        fun error(tag: String, t: Throwable) {
            // Logs under the shared TAG and passes the caller's tag as the message text.
            Log.e(TAG, tag, t)
        }

        fun error(tag: String, message: Any) {
            if (DEBUGGING_BUILD) Log.e(tag, "" + message.toString())
        }

        fun error(tag: String, message: Any, t: Throwable) {
            if (DEBUGGING_BUILD) Log.e(tag, message.toString(), t)
        }

        fun error(tag: String, message: String, throwable: Throwable) {
            if (DEBUGGING_BUILD) Log.e(tag, message, throwable)
        }
    }
}
