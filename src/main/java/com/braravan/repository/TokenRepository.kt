package com.braravan.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.common.AppSharedPreference
import com.braravan.model.TokenResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import com.braravan.util.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches and refreshes auth tokens and keeps them in AppSharedPreference. In the placeholder
 * responses built here, the seventh argument is 1 after a failure and 2 when the token has not
 * expired.
 */
class TokenRepository(private var context: Context) {

    var apiRequest: ApiRequest? = null

    companion object {
        private val TAG: String = TokenRepository::class.java.simpleName
    }

    init {
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    fun getToken(userName: String?, password: String?, orgId: String?, deviceId: String?): MutableLiveData<TokenResponse> {
        val tokenDetails = MutableLiveData<TokenResponse>()
        //To fetch auth token
        val getTokenCall : Call<TokenResponse?>? = apiRequest?.getToken(userName, password, orgId, "password", "CrxMobile", deviceId, "")
        getTokenCall?.enqueue(object : Callback<TokenResponse?> {
            override fun onResponse(call: Call<TokenResponse?>, response: Response<TokenResponse?>) {
                if(response.isSuccessful){
                    Log.d(TAG,"onResponse response:: $response")
                    // A successful response with no body saves nothing, and the LiveData never
                    // emits.
                    if(response.body() != null){
                        saveToken(response)
                        tokenDetails.value = response.body()
                    }
                } else { //Error body carries "error" and a numeric "error_description"
                    try{
                        // A null error body throws here. That throw, a missing key, or a
                        // non-numeric "error_description" (from toInt) falls through to the
                        // generic error with code 0.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        val error = jObjError.getString("error")
                        Log.d(TAG, "onResponse error :: $error")
                        val errorDescription = jObjError.getString("error_description")
                        Log.d(TAG, "onResponse error :: $errorDescription")
                        val errorCode = errorDescription.toInt()
                        val tokenResponse = TokenResponse("", "", 0, "", "", "", 1, error,errorCode)
                        tokenDetails.value = tokenResponse
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val tokenResponse = TokenResponse("", "", 0, "", "", "", 1, "Something went wrong",0)
                            tokenDetails.value = tokenResponse
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<TokenResponse?>, t: Throwable) {
                try{
                    val tokenResponse = TokenResponse("", "", 0, "", "", "", 1, "Something went wrong",0)
                    tokenDetails.value = tokenResponse
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
        return tokenDetails
    }

        fun refreshToken() : MutableLiveData<TokenResponse>{
        val isTokenExpired = Utils.isTokenExpires(context)
        val refreshTokenDetails = MutableLiveData<TokenResponse>()
        // Only an expired token triggers a network call. Otherwise the status-2 response is set at
        // once, before the method returns.
        if(isTokenExpired){
            val authOrgId = AppSharedPreference.readString(context, "encrypted_org_id", "")
            val refreshToken = AppSharedPreference.readString(context, "auth_refresh_token", "")
            val refreshTokenCall : Call<TokenResponse?>? = apiRequest?.refreshToken(authOrgId!!,"refresh_token", "CrxMobile",
                refreshToken!!)
            refreshTokenCall?.enqueue(object : Callback<TokenResponse?> {
                override fun onResponse(call: Call<TokenResponse?>, response: Response<TokenResponse?>) {
                    if(response.isSuccessful){
                        Log.d(TAG,"onResponse response:: $response")
                        if(response.body() != null){
                            saveToken(response)
                            refreshTokenDetails.value = response.body()
                        }
                    } else {
                        val tokenResponse = TokenResponse("", "", 0, "", "", "", 1)
                        refreshTokenDetails.value = tokenResponse
                    }
                }

                override fun onFailure(call: Call<TokenResponse?>, t: Throwable) {
                    val tokenResponse = TokenResponse("", "", 0, "", "", "", 1)
                    refreshTokenDetails.value = tokenResponse
                }
            })
        } else {
            val tokenResponse = TokenResponse("", "", 0, "", "", "", 2)
            refreshTokenDetails.value = tokenResponse
        }

        return refreshTokenDetails
    }

    /**
     * Stores the access and refresh tokens, then an expiry time 30 minutes earlier than the
     * server's. A missing expires_in throws at the !! below.
     */
    private fun saveToken(response: Response<TokenResponse?>) {
        var accessToken = response.body()?.access_token
        AppSharedPreference.writeString(context, "access_token", accessToken )
        var refreshToken = response.body()?.refresh_token
        AppSharedPreference.writeString(context, "auth_refresh_token", refreshToken )
        var expiresIn = response.body()?.expires_in

        //Calculating and saving the expires time
        val expires = TimeUnit.SECONDS.toMinutes(expiresIn!!)
        val tokenExpiresInMin = 30L
        // When expires_in is under 1800 s, this is negative and the stored expiry is already in
        // the past.
        val tokenExpiresIn = expires-tokenExpiresInMin
        val newExpiresDate = SimpleDateFormat( "EEE, dd MMM yyyy HH:mm:ss 'GMT'" )
        val mydate = Calendar.getInstance()
        val currentTimeStamp = mydate.getTimeInMillis()
        // Converts minutes to milliseconds. For example, 30 min gives 1,800,000 ms after now.
        val mySecondTimestamp: Long = currentTimeStamp + 1000L * 60 * tokenExpiresIn
        val expiredDateDateString = newExpiresDate.format(Date(mySecondTimestamp))
        AppSharedPreference.writeString(context, "token_expires_in", expiredDateDateString)
        // The shortened lifetime is stored in minutes as a string, next to the formatted expiry
        // date.
        AppSharedPreference.writeString(context, "auth_token_expires_in_minutes", tokenExpiresIn.toString())
    }
}
