package com.braravan.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.braravan.model.DeviceDetails
import com.example.tripdetails.helper.CRLog

/**
 * Facts about the device: connectivity, screen size and identity.
 */
object DeviceUtil {

    private val TAG: String = DeviceUtil::class.java.simpleName

    /**
     * Smallest width of a grid cell, in dp. A 360 dp phone gets 2 columns, an 800 dp tablet 4.
     */
    private const val MIN_COLUMN_WIDTH_DP = 180

    /**
     * True when the active network can reach the internet. A null context counts as offline.
     */
    fun networkConnectionCheck(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    fun isTablet(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun hideKeypad(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * The app version, device id, OS ("Android 14") and device name ("Google Pixel 7") that the
     * content calls send.
     */
    fun getDeviceDetails(context: Context): DeviceDetails {
        var appVersion: String? = null
        try {
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            CRLog.error(TAG, e)
        }
        return DeviceDetails(
                appVersion = appVersion,
                deviceID = getDeviceId(context),
                deviceOS = "Android " + Build.VERSION.RELEASE,
                deviceName = Build.MANUFACTURER + " " + Build.MODEL)
    }

    /**
     * How many grid columns fit across the screen, never fewer than 2.
     */
    fun calculateNoOfColumns(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val widthDp = metrics.widthPixels / metrics.density
        return maxOf(2, (widthDp / MIN_COLUMN_WIDTH_DP).toInt())
    }

    /**
     * The width in pixels of one column when the display is split into calculateNoOfColumns
     * columns.
     */
    fun getColumnWidth(context: Context, windowManager: WindowManager): Int {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels / calculateNoOfColumns(context)
    }
}
