package com.braravan.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.model.ForgotPasswordResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordRepository(var context: Context) {
    companion object {
        internal val TAG = ForgotPasswordRepository::class.java.simpleName
    }

    var apiRequest: ApiRequest? = null

    init {
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    }

    fun forgotPassword(username: String): MutableLiveData<ForgotPasswordResponse?> {
        // The type is nullable because a 2xx response with no body is passed through as null.
        val data = MutableLiveData<ForgotPasswordResponse?>()
        val params = HashMap<String, Any>()
        params["UserName"] = username
        params["OrgId"] = ""

        // If no Retrofit instance was built, nothing is sent and the LiveData stays empty.
        apiRequest?.forgotPassword(params)?.enqueue(object :
            Callback<ForgotPasswordResponse?> {
            override fun onResponse(
                call: Call<ForgotPasswordResponse?>,
                response: Response<ForgotPasswordResponse?>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // Only the status is checked here, not the body.
                if (!response.isSuccessful) {
                    var errorResponse = ForgotPasswordResponse()
                    errorResponse.setHasErrors(true)
                    errorResponse.setCode(response.code())

                    // The error object carries the HTTP code so observers can tell failures apart
                    // by status.
                    data.postValue(errorResponse)
                    return
                }
                data.value = response.body()
                Log.d(TAG, "get forgot Password response:: ${data.value}")
            }

            override fun onFailure(call: Call<ForgotPasswordResponse?>, t: Throwable) {
                Log.d(TAG, "onResponse error response: ${t.printStackTrace()}")
                // A transport failure has no status, so only hasErrors is set.
                var errorResponse = ForgotPasswordResponse()
                errorResponse.setHasErrors(true)
                data.postValue(errorResponse)
            }
        })
        return data
    }

}
