/*
 * Loads the related-content list for one content item page by page for the paging library,
 * fetching each page with an asynchronous getLPRelatedList call. loadInitial asks for page 1,
 * while loadAfter and loadBefore ask for the page whose key they are given. Each call sends the
 * same four query values plus the page number and pageSize. Every load first posts LOADING to
 * _networkState, then SUCCESS, FAILED or a status derived from the HTTP code, so an observer of
 * networkState sees the state of the latest request. Page keys are plain page numbers that change
 * by one per page.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.model.LPRelatedContent
import com.braravan.model.LPRelatedResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Constructor values stay fixed for the life of the source: pageSize is sent unchanged for every
 * page, and token always goes out with a Bearer prefix.
 */
class LPRelatedDataSource(
    var apiRequest: ApiRequest?,
    private var token: String,
    private var cacheKey: String,
    private var contentId: String,
    private var contentMode: String,
    private var pageSize: String
) : PageKeyedDataSource<Int, LPRelatedContent>() {

    /**
     * Written only through postValue, so any thread may update it; outside code reads it through
     * the read-only networkState.
     */
    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, LPRelatedContent>
    ) {

        _networkState.postValue(NetworkState.LOADING)
        // The same four entries are built in all three load methods; only the page number passed
        // beside them changes.
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["ContentId"] = contentId
        queryParams["ContentMode"] = contentMode
        queryParams["TemplateId"] = "16"
        queryParams["CacheKey"] = cacheKey

        // The request is only made when apiRequest is non-null.
        val call = apiRequest?.getLPRelatedList(
            "Bearer $token",
            FIRST_PAGE.toString(), pageSize, queryParams
        )
        call?.enqueue(object : Callback<LPRelatedResponse> {
            override fun onResponse(
                call: Call<LPRelatedResponse>,
                response: Response<LPRelatedResponse>
            ) {
                // A page reaches the pager only when the HTTP status is successful and both the
                // body and its result are non-null; any other outcome posts a status instead of
                // calling callback.
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.result != null) {
                        // A null previous key means the paging library will not ask for pages
                        // before this one; next key 2 is what the first loadAfter receives.
                        response.body()?.result?.let { callback.onResult(it, null, FIRST_PAGE + 1) }
                        _networkState.postValue(NetworkState.SUCCESS)
                    } else {
                        // Reached for a successful response whose result is null; the state then
                        // comes from the status code via AlertUtils.getNetworkStatus.
                        _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                } else {
                    _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            // Transport errors and exceptions while handling the call end here: FAILED is posted
            // and the callback is not called, so no page is delivered.
            override fun onFailure(call: Call<LPRelatedResponse>, t: Throwable) {
                //fail data
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LPRelatedContent>
    ) {

        _networkState.postValue(NetworkState.LOADING)
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["ContentId"] = contentId
        queryParams["ContentMode"] = contentMode
        queryParams["TemplateId"] = "16"
        queryParams["CacheKey"] = cacheKey

        val call = apiRequest?.getLPRelatedList(
            "Bearer $token",
            params.key.toString(), pageSize, queryParams
        )
        call?.enqueue(object : Callback<LPRelatedResponse> {
            override fun onResponse(
                call: Call<LPRelatedResponse>,
                response: Response<LPRelatedResponse>
            ) {
                // Key for the page before this one: key 3 gives 2, and key 1 gives null (no page before).
                val key = if (params.key > 1) params.key - 1 else null
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.result != null) {
                        response.body()?.result?.let { callback.onResult(it, key) }
                        _networkState.postValue(NetworkState.SUCCESS)
                    } else {
                        _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                } else {
                    _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            override fun onFailure(call: Call<LPRelatedResponse>, t: Throwable) {
                //fail data
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, LPRelatedContent>
    ) {

        _networkState.postValue(NetworkState.LOADING)
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["ContentId"] = contentId
        queryParams["ContentMode"] = contentMode
        queryParams["TemplateId"] = "16"
        queryParams["CacheKey"] = cacheKey

        // params.key is the next key returned by the previous load: 2 after loadInitial, then 3, 4
        // and so on.
        val call = apiRequest?.getLPRelatedList(
            "Bearer $token",
            params.key.toString(), pageSize, queryParams
        )
        call?.enqueue(object : Callback<LPRelatedResponse> {
            override fun onResponse(
                call: Call<LPRelatedResponse>,
                response: Response<LPRelatedResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.result != null) {
                        // Page 2 returns next key 3.
                        response.body()?.result?.let { callback.onResult(it, params.key + 1) }
                        _networkState.postValue(NetworkState.SUCCESS)
                    } else {
                        _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                } else {
                    _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            override fun onFailure(call: Call<LPRelatedResponse>, t: Throwable) {
                //fail data
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }
}
