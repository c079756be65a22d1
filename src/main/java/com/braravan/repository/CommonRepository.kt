/*
 * Fetches the notification count and runs a metadata-based content search over Retrofit, returning
 * each result as a new MutableLiveData that the callback fills later. Both methods add a bearer
 * header, enqueue on apiRequest and return at once. Error statuses, missing bodies and transport
 * failures all emit a response object with hasErrors set. The HTTP code is copied in every case
 * except a transport failure. The search also treats an empty result list as an error.
 */
package com.braravan.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.model.AdvanceSearchResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Common repository.
 */
class CommonRepository(context: Context) {
    private var context: Context? = context
    /**
     * This is null when retrofitInstance is null, and in that case both methods return a LiveData
     * that never gets a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(
        ApiRequest::class.java
    )

    companion object {
        val TAG = CommonRepository::class.java.simpleName
    }
    /**
     * Get notification count
     */
    fun getNotificationCount(token: String?): MutableLiveData<NotificationCountResponse> {
        // A new holder is made for each call. The success branch sets it synchronously on the main
        // thread, and the error branches post to it.
        val searchList = MutableLiveData<NotificationCountResponse>()
        val authHeader = "Bearer $token"
        apiRequest?.getNotificationCount(authHeader)?.enqueue(object :
            Callback<NotificationCountResponse> {
            override fun onResponse(
                call: Call<NotificationCountResponse>,
                response: Response<NotificationCountResponse>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                if (response.isSuccessful && response.body() != null) {
                    searchList.value = response.body()
                    Log.d(TAG, "get user settings response:: ${searchList.value}")
                } else {
                    val errorObject = NotificationCountResponse()
                    errorObject.hasErrors = true
                    errorObject.code = response.code()
                    searchList.postValue(errorObject)
                }
            }

            override fun onFailure(call: Call<NotificationCountResponse>, t: Throwable) {
                val errorObject = NotificationCountResponse()
                errorObject.hasErrors = true
                searchList.postValue(errorObject)
            }
        })
        return searchList
    }

    /**
     * Search content by metadata
     */
    fun getMetaData(
        token: String?,
        pageSize: Int,
        dtcId: String,
        searchText: String,
        metaDataId: String
    ): MutableLiveData<AdvanceSearchResponse> {
        val searchList = MutableLiveData<AdvanceSearchResponse>()
        val input = HashMap<String, Any>()
        // PageIndex always asks for the first page and is sent as the string "1", while PageSize
        // is sent as a number. Each value keeps its own type in the map.
        input["PageIndex"] = 1.toString()
        input["PageSize"] = pageSize
        input["SearchText"] = searchText
        input["DtcId"] = dtcId
        // These flags and ExternalId are fixed for every search. Only pageSize, searchText, dtcId
        // and metaDataId vary between calls.
        input["IsSearchByContent"] = "0"
        input["ExternalId"] = "fexidtest"
        input["MetaDataIds"] = metaDataId
        input["IsMobile"] = 1

        val authHeader = "Bearer $token"
        apiRequest?.getMetaDataList(authHeader, input)?.enqueue(object : Callback<AdvanceSearchResponse> {
            override fun onResponse(
                call: Call<AdvanceSearchResponse>,
                response: Response<AdvanceSearchResponse>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // Success also needs at least one advanceSearchResult entry, and a null result or
                // null list counts as size zero. For example, a 200 response with an empty list
                // emits hasErrors true with code 200.
                if (response.isSuccessful && response.body() != null && (response.body()
                        ?.result?.advanceSearchResult?.size ?: 0) > 0
                ) {
                    searchList.value = response.body()
                } else {
                    val errorObject = AdvanceSearchResponse()
                    errorObject.hasErrors = true
                    errorObject.code = response.code()
                    searchList.postValue(errorObject)
                }
            }

            // A transport failure emits an error object with no status code copied, since there is
            // no response to read it from.
            override fun onFailure(call: Call<AdvanceSearchResponse>, t: Throwable) {
                val errorObject = AdvanceSearchResponse()
                errorObject.hasErrors = true
                searchList.postValue(errorObject)
            }
        })
        return searchList
    }
}
