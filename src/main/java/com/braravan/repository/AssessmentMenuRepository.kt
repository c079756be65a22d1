package com.braravan.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.model.TagsResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentMenuRepository {
    var apiRequest: ApiRequest? =
        RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    companion object {
        val TAG: String =(AssessmentMenuRepository::class.java).getSimpleName()
    }

    fun getTagsList(token: String?, cacheKey: String, contentId: String, contentMode: String): MutableLiveData<TagsResponse>? {
        val data = MutableLiveData<TagsResponse>()
        val params = HashMap<String, String>()
        params["CacheKey"] = cacheKey
        params["ContentId"] = contentId
        params["ContentMode"] = contentMode
        val token = "Bearer " + token
        // Without apiRequest no call is made and the LiveData never emits.
        val call: Call<TagsResponse>? = apiRequest?.getTags(token, params)
        call?.enqueue(object : Callback<TagsResponse> {

            override fun onResponse(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                Log.d(TAG, "onResponse response:: $response")
                // No body, as on non-2xx responses, leaves the value unset; observers get nothing.
                response.body()?.let {
                    data.value = it
                }
            }
            override fun onFailure(call: Call<TagsResponse>, t: Throwable) {
                // Failure emits null, so observers must expect a null value.
                data.value = null
            }
        })
        // Returned at once; the value arrives later via the callback.
        return data
    }
}
