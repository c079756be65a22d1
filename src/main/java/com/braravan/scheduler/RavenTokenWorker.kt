/*
 * Performs the token refresh as a WorkManager job, enqueued by RavenAlarmReceiver on API 23 and
 * later. doWork reads the stored org id and refresh token and starts an asynchronous Retrofit
 * refresh. It then blocks its background thread on a CountDownLatch until the callback counts it
 * down or 40 seconds pass. On a successful response with a body, saveToken writes the new tokens
 * and an expiry cut by 30 minutes to AppSharedPreference, where the alarm code reads it back.
 */
package com.braravan.scheduler

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.braravan.common.AppSharedPreference
import com.braravan.model.TokenResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import com.example.tripdetails.helper.CRLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RavenTokenWorker(
    var context: Context,
    workerParams: WorkerParameters
) :
    Worker(context, workerParams) {

    var apiRequest: ApiRequest? = null
    var latch: CountDownLatch? = null
    val MAX_WAIT_TIME_SECONDS = 40L

    init {
        // Created once per worker instance. If retrofitInstance is null, this stays null, the
        // refresh call is skipped and doWork waits out the full timeout.
        this.apiRequest =
            RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    override fun doWork(): Result {
        // A fresh latch with count 1 is made for each run, and exactly one of the two callbacks
        // counts it down.
        latch = CountDownLatch(1)
        CRLog.info("RavenTokenWorker_", " doWork ")
        val encrypted_org_id =
            AppSharedPreference.readString(
                context,
                "encrypted_org_id", ""
            )
        var refreshToken =
            AppSharedPreference.readString(
                context,
                "auth_refresh_token", ""
            )
        apiRequest?.refreshToken(
            encrypted_org_id!!,
            "refresh_token",
            "CrxMobile", refreshToken!!
        )?.enqueue(object : Callback<TokenResponse> {
            override fun onResponse(
                call: Call<TokenResponse>,
                response: Response<TokenResponse>
            ) {
                CRLog.info("RavenTokenWorker_", " onResponse ")
                // An unsuccessful response or a null body writes nothing.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        Log.d(TAG, "onResponse response:: $response")
                        saveToken(response);
                    }

                }
                // Counting down even after a non-success response releases doWork, instead of
                // letting it wait the full 40 seconds.
                latch?.countDown()
            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                CRLog.info("RavenTokenWorker_", " onFailure ")
                latch?.countDown()
            }

        })
        // Block the worker thread until the async refresh finishes or times out
        try {
            latch?.await(MAX_WAIT_TIME_SECONDS, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // Returned after success, failure and timeout alike, so WorkManager never retries this
        // request.
        return Result.success()
    }


    private fun saveToken(response: Response<TokenResponse>) {

        var dateStr = ""
        var strTokenTimerMinutes :Long? = null
        try {
            val accessToken = response.body()?.access_token
            AppSharedPreference.writeString(
                context,
                "access_token",
                accessToken
            )
            AppSharedPreference.writeString(
                context,
                "auth_refresh_token",
                response.body()?.refresh_token
            )
            // Expiry is stored in minutes, 30 minutes ahead of the real expiry
            val tokeTimerSeconds = response.body()?.expires_in
            // expires_in of 1800 seconds gives 30 minutes and then 0, so alarmTime is now and the
            // stored expiry time is the moment of saving.
            strTokenTimerMinutes = tokeTimerSeconds?.let { TimeUnit.SECONDS.toMinutes(it) }
            strTokenTimerMinutes = strTokenTimerMinutes?.minus(30)

            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
            val calendar = Calendar.getInstance()
            val systemTime = calendar.timeInMillis
            val alarmTime = strTokenTimerMinutes?.times(60 * 1000)?.let { (systemTime + it) }
            dateStr = alarmTime?.let { sdf.format(Date(it)) } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning here skips both expiry writes, so any tokens already written stay but the
            // previous expiry remains.
            return
        }
        try {
            AppSharedPreference.writeString(
                context,
                "token_expires_in",
                dateStr
            )
            // A null expires_in stores the text null here, since Kotlin's toString on a null Long
            // gives that string.
            AppSharedPreference.writeString(
                context,
                "auth_token_expires_in_minutes", strTokenTimerMinutes.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = RavenTokenWorker::class.java.simpleName
    }
}
