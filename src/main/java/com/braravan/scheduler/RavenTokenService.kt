/*
 * Runs one token refresh as a started service on the API levels where RavenAlarmReceiver does not
 * use WorkManager. onStartCommand reads the stored org id and refresh token, sends an asynchronous
 * refresh request through Retrofit and stops itself from the callback. saveToken then writes the
 * new access token, the refresh token and the shortened expiry that the alarm code reads back.
 */
package com.braravan.scheduler

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.common.AppSharedPreference
import com.braravan.model.TokenResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import com.braravan.util.DeviceUtil
import com.example.tripdetails.helper.CRLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RavenTokenService : Service() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without a connection, the else branch stops this start at once and no request is made.
        if (DeviceUtil.networkConnectionCheck(applicationContext)) {
            val retrofitRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
            CRLog.info("TokenWork_", " Service ")
            val data: MutableLiveData<TokenResponse> = MutableLiveData()
            val encrypted_org_id =
                AppSharedPreference.readString(applicationContext, "encrypted_org_id", "")
            var refreshToken =
                AppSharedPreference.readString(applicationContext, "auth_refresh_token", "")
            // enqueue returns at once and the callback runs later, so onStartCommand returns
            // before the refresh has finished. The service stays started until stopSelf is called.
            retrofitRequest?.refreshToken(
                encrypted_org_id!!,
                "refresh_token",
                "CrxMobile", refreshToken!!
            )?.enqueue(object : Callback<TokenResponse> {
                override fun onResponse(
                    call: Call<TokenResponse>,
                    response: Response<TokenResponse>
                ) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "onResponse response:: $response")
                        if (response.body() != null) {
                            data.value = response.body()
                            saveToken(response);
                        }

                    }
                    // stopSelf(startId) stops the service only if no later start has arrived, so a
                    // start from an overlapping alarm keeps it running.
                    stopSelf(startId)
                }

                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    data.value = null
                    stopSelf(startId)
                }
            })

        } else stopSelf(startId)

        return super.onStartCommand(intent, flags, startId)
    }

    private fun saveToken(response: Response<TokenResponse>) {

        var dateStr = ""
        var strTokenTimerMinutes :Long? = null
        val accessToken = response.body()?.access_token
        AppSharedPreference.writeString(
            applicationContext,
            "access_token",
            accessToken
        )
        AppSharedPreference.writeString(
            applicationContext,
            "auth_refresh_token",
            response.body()?.refresh_token
        )
        // Expiry is stored in minutes, 30 minutes ahead of the real expiry
        val tokeTimerSeconds = response.body()?.expires_in
        // TimeUnit truncates before the 30-minute cut: expires_in 3600 gives 60, and 3599 gives
        // 59.
        strTokenTimerMinutes = tokeTimerSeconds?.let { TimeUnit.SECONDS.toMinutes(it) }
        strTokenTimerMinutes = strTokenTimerMinutes?.minus(30)

        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
        val calendar = Calendar.getInstance()
        val systemTime = calendar.timeInMillis
        // For 3600 seconds: 60 − 30 = 30 minutes, and 30 × 60,000 = 1,800,000 ms is added to now
        // and formatted into token_expires_in. A null expires_in makes alarmTime null and leaves
        // dateStr at its initial value.
        val alarmTime = strTokenTimerMinutes?.times(60 * 1000)?.let { (systemTime + it) }
        dateStr = alarmTime?.let { sdf.format(Date(it)) } ?: ""
        AppSharedPreference.writeString(
            applicationContext,
            "token_expires_in",
            dateStr
        )
        // If expires_in was null, strTokenTimerMinutes is null and toString stores the text null,
        // which toLong in the alarm code cannot parse.
        AppSharedPreference.writeString(
            applicationContext,
            "auth_token_expires_in_minutes", strTokenTimerMinutes.toString()
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        private val TAG = RavenTokenService::class.java.simpleName
    }
}
