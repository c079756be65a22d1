/*
 * Re-creates the token-refresh alarm after the device starts, since AlarmManager alarms do not
 * survive a reboot. onReceive accepts only the two boot actions and hands off to
 * startAlarmBroadcastReceiver. That method schedules RavenAlarmReceiver 15 minutes ahead with the
 * same PendingIntent identity RavenAlarmReceiver uses, so from then on the alarm receiver keeps
 * the cycle going itself.
 */
package com.braravan.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.braravan.common.AppSharedPreference
import com.braravan.common.Config
import com.example.tripdetails.helper.CRLog
import java.util.Calendar

class RavenReBootReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A null or any other action matches neither string, and the broadcast is ignored.
        if (BOOT_COMPLETED == action ||
            QUICKBOOT_POWERON == action
        ) {
            startAlarmBroadcastReceiver(context)

        } else {
            return
        }
    }

    companion object {

        private const val BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"
        private const val QUICKBOOT_POWERON = "android.intent.action.QUICKBOOT_POWERON"

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun startAlarmBroadcastReceiver(context: Context) {
            CRLog.info("RavenReBootReceiver_", " startAlarmBroadcastReceiver ")
            try {
                // The null default is what the check below tests, so a key that was never written
                // skips scheduling without an exception.
                val timerExpires = AppSharedPreference.readString(
                    context,
                    "auth_token_expires_in_minutes",
                    null
                )

                // Only re-arm the alarm once a token expiry has been stored
                if (timerExpires != null) {
                    // Parsing acts only as a check: a stored value that is not a whole number
                    // throws into the catch, and no alarm is set.
                    var expires_in_minutes = timerExpires.toLong()

                    val calendar: Calendar = Calendar.getInstance()
                    val systemTime = calendar.timeInMillis
                    // Always 900,000 ms (15 minutes) from now, whatever the stored expiry.
                    val alarmTime = systemTime + (15 * 60 * 1000)

                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(context, RavenAlarmReceiver::class.java)
                    // FLAG_UPDATE_CURRENT with this request code returns the same PendingIntent
                    // that RavenAlarmReceiver builds, so the cancel below clears any alarm still
                    // set.
                    val pIntent = PendingIntent.getBroadcast(
                        context,
                        Config.TOKEN_ALARM_REQUEST_CODE,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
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
                        // API 19 to 22 has no Doze, so setExact alone fires on time there.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pIntent)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pIntent)
                    }
                    AppSharedPreference.writeBoolean(context, "token_alarm_flag", true)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
