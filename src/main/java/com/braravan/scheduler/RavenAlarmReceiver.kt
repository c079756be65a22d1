/*
 * Keeps a repeating token-refresh cycle going. Each time the alarm fires, onReceive first re-arms
 * a new alarm 15 minutes ahead through startAlarmBroadcastReceiver, and then starts a refresh if a
 * network is reachable. On API 23 and later the refresh runs as a one-time RavenTokenWorker job;
 * on API 19 to 22 it runs in RavenTokenService. Both paths write the new tokens and the expiry in
 * minutes to AppSharedPreference, and the alarm setup reads that expiry back before it schedules
 * the next alarm.
 */
package com.braravan.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.braravan.util.DeviceUtil
import com.example.tripdetails.helper.CRLog
import java.util.Calendar

class RavenAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        CRLog.info("TokenWork_", " onReceive ")
        // Re-arming comes before the network check, so the 15-minute cycle keeps running even when
        // this round skips the refresh.
        startAlarmBroadcastReceiver(context)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (DeviceUtil.networkConnectionCheck(context)) {
                // Built with no constraints, so WorkManager may start it right away; the network
                // check above is the only gate.
                val myWork: WorkRequest =
                    OneTimeWorkRequest.Builder(RavenTokenWorker::class.java)
                        .build()
                WorkManager.getInstance(context).enqueue(myWork)
            }


        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (DeviceUtil.networkConnectionCheck(context)) {
                context.startService(Intent(context, RavenTokenService::class.java))
            }
        } else {
            return
        }

    }

    companion object {


        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun startAlarmBroadcastReceiver(context: Context) {
            try {
                val timerExpires = AppSharedPreference.readString(
                    context,
                    "auth_token_expires_in_minutes",
                    ""
                )
                // The stored value is only parsed here. If it is null or not a whole number, this
                // line throws, the catch below takes over and no alarm is set.
                var expires_in_minutes = timerExpires!!.toLong()
                expires_in_minutes -= 20

                // Re-arm the alarm 15 minutes from now
                val calendar: Calendar = Calendar.getInstance()
                val systemTime = calendar.timeInMillis
                // 15 * 60 * 1000 = 900,000 ms, so the alarm fires 15 minutes after the current
                // wall-clock time, and RTC_WAKEUP wakes the device for it.
                val alarmTime = systemTime + (15 * 60 * 1000)

                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, RavenAlarmReceiver::class.java)
                // RavenReBootReceiver uses the same request code and target, so both build the
                // same PendingIntent. Cancelling and then setting replaces any pending alarm
                // instead of adding a second one.
                val pIntent =
                    PendingIntent.getBroadcast(context, Config.TOKEN_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                alarmManager.cancel(pIntent)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    // From API 31 an exact alarm needs the exact-alarm grant and throws without it.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pIntent)
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alarmTime, pIntent
                    )
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pIntent)
                }
                // Set only after an alarm call returns, so any exception above leaves the flag
                // unchanged.
                AppSharedPreference.writeBoolean(context, "token_alarm_flag", true)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
