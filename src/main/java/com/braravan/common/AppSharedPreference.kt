/*
 * Keeps typed values in one private SharedPreferences file: writers get an editor from getEditor,
 * which calls getPreferences, and readers call getPreferences directly. Every helper except
 * clearPreference catches any exception, passes it to CRLog.error and falls back to a fixed value.
 * Because of that, a failed read looks the same as a stored empty string, 0 or false.
 */
package com.braravan.common

import android.content.Context
import android.content.SharedPreferences

import com.example.tripdetails.helper.CRLog

object AppSharedPreference {

    /**
     * Fully qualified name of this object, used as the log tag for every caught exception.
     */
    private val TAG: String = AppSharedPreference::class.java.canonicalName

    /**
     * The name of the preferences file.
     */
    const val PREFERENCE_NAME = "raven_preference"

    /**
     * The mode of the preferences file.
     */
    const val MODE = Context.MODE_PRIVATE

    fun writeString(context: Context, key: String?, value: String?) {
        try {
            val editor = getEditor(context)
            // commit writes synchronously on the calling thread, while writeInt and setTabPosition
            // use apply, which finishes writing in the background.
            editor!!.putString(key, value).commit()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

    }

    fun readString(context: Context, key: String?, defValue: String?): String? {
        try {
            val preferences = getPreferences(context)
            return preferences!!.getString(key, defValue)
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

        // Reached only after an exception, and returns an empty string rather than defValue.
        return ""
    }

    fun writeInt(context: Context, key: String?, value: Int?) {
        try {
            val editor = getEditor(context)
            // A null value makes value!! throw; the exception is caught and logged, and nothing is
            // stored.
            editor!!.putInt(key, value!!).apply()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

    }

    fun readInt(context: Context, key: String?, defValue: Int): Int {
        try {
            val preferences = getPreferences(context)
            return preferences!!.getInt(key, defValue)
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

        // Reached only after an exception, and returns 0 whatever defValue was.
        return 0
    }

    fun writeBoolean(context: Context, key: String?, value: Boolean?) {
        try {
            // A null value is skipped without any logging.
            if (value != null) {
                val editor = getEditor(context)
                editor!!.putBoolean(key, value).commit()
            }
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

    }

    fun readBoolean(context: Context, key: String?, defValue: Boolean): Boolean {
        try {
            val preferences = getPreferences(context)
            return preferences!!.getBoolean(key, defValue)
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

        return false
    }


    /**
     * <code>getEditor</code> is used to @return the editor of the app preferences.
     */
    private fun getEditor(context: Context): SharedPreferences.Editor? {
        try {
            val preferences = getPreferences(context)
            return preferences!!.edit()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

        // A null result here makes each caller's editor!! throw, so one failure is logged again in
        // that caller's catch.
        return null
    }

    /**
     * <code>getPreferences</code> is used to @return the app SharedPreferences.
     */
    private fun getPreferences(context: Context): SharedPreferences? {
        try {
            return context.getSharedPreferences(PREFERENCE_NAME, MODE)
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

        return null
    }

    /**
     * <code>clearPreference</code> is used to clear declared keys in application.
     *
     * @param context this is the context associated with this preference.
     */
    fun clearPreference(context: Context) {
        // This method has no try block, so if getEditor returns null, editor!! throws to the
        // caller. clear drops every key in the file.
        val editor = getEditor(context)
        editor!!.clear()
        // apply empties the in-memory preferences at once and writes to disk later.
        editor.apply()
    }

    /**
     * Remove a specific key Object from SharedPreference
     *
     * @param context
     * @param key
     */
    fun clearKey(context: Context, key: String?) {
        try {
            val editor = getEditor(context)
            editor!!.remove(key).commit()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

    }


    fun setTabPosition(context: Context, key: String?, value: Int?) {
        try {
            val editor = getEditor(context)
            editor!!.putInt(key, value!!).apply()
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }

    }

    fun getTabPosition(context: Context, key: String?): Int {
        try {
            val preference = getPreferences(context)
            // -1 marks a key that was never written, while 0 comes only from an exception, so a
            // stored 0 looks the same as a failure.
            return preference!!.getInt(key, -1)

        } catch (e: Exception) {
            CRLog.error(TAG, e)

        }

        return 0
    }

}
