/*
 * Sends notification read-state updates through Retrofit with a Bearer header and returns each
 * outcome as a MutableLiveData that the callback fills later. Both methods share one ApiRequest
 * proxy and report errors the same way. An HTTP error or a null body yields an empty response with
 * hasErrors and the status code, and a network failure yields one with hasErrors only.
 */
package com.braravan.repository

import androidx.lifecycle.MutableLiveData

import com.braravan.model.NotificationReadAllResponse
import com.braravan.model.NotificationReadResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationRepository  {
    /**
     * Null when RetrofitRequest.retrofitInstance is null; then no call is made and the returned
     * LiveData stays empty.
     */
    var apiRequest: ApiRequest? =
        RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    /**
     * Marks a single notification as read; ReadMessage is always true, so this method cannot mark
     * one unread.
     */
    fun updateReadStatus(token: String?, id: String): MutableLiveData<NotificationReadResponse> {
        val data = MutableLiveData<NotificationReadResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any>()
        params["NotificationId"] = id
        params["ReadMessage"] = true
        apiRequest?.updateReadStatus(auth, params)?.enqueue(object : Callback<NotificationReadResponse> {
                override fun onResponse(
                    call: Call<NotificationReadResponse>,
                    response: Response<NotificationReadResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        data.value = response.body()
                    } else {
                        val result = NotificationReadResponse()
                        result.hasErrors = true
                        // Keeping the HTTP status, e.g. 401, lets observers tell a rejected
                        // request from a network failure, where code stays unset.
                        result.code = response.code()
                        data.postValue(result)
                    }
                }

                override fun onFailure(call: Call<NotificationReadResponse>, t: Throwable) {
                    val result = NotificationReadResponse()
                    result.hasErrors = true
                    data.postValue(result)
                }
            })
        return data
    }

    fun readAllNotification(token: String?): MutableLiveData<NotificationReadAllResponse> {
        val data = MutableLiveData<NotificationReadAllResponse>()
        val auth = "Bearer $token"
        // The map is sent empty, so the request carries nothing beyond the Bearer header to select
        // which notifications are marked read.
        val params = HashMap<String, String>()
        apiRequest?.readAllNotification(auth, params)?.enqueue(object : Callback<NotificationReadAllResponse> {
                override fun onResponse(
                    call: Call<NotificationReadAllResponse>,
                    response: Response<NotificationReadAllResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        data.value = response.body()
                    } else {
                        val result = NotificationReadAllResponse()
                        result.hasErrors = true
                        result.code = response.code()
                        data.postValue(result)
                    }
                }

                override fun onFailure(call: Call<NotificationReadAllResponse>, t: Throwable) {
                    val result = NotificationReadAllResponse()
                    result.hasErrors = true
                    data.postValue(result)
                }
            })
        return data
    }


}
