/*
 * Loads the notification list page by page for the paging library by passing search text, sort
 * order, page size, page index and filter as query values to an asynchronous getNotificationList
 * call. loadInitial fetches page 1 and returns next key 2, loadAfter fetches page params.key and
 * returns params.key + 1, and loadBefore fetches page params.key. Each load posts LOADING to
 * _networkState before sending, then SUCCESS, FAILED or a status derived from the HTTP code when
 * the call completes.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.model.NetworkState
import com.braravan.model.NotificationContent
import com.braravan.model.NotificationResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationDataSource(
    var apiRequest: ApiRequest?,
    private val token: String,
    private var searchText: String,
    private var pageSize: Int,
    private var filterBy: Int,
) : PageKeyedDataSource<Int, NotificationContent>() {

    /**
     * Updated only with postValue, so it can be set from any thread; callers observe it through
     * networkState.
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
        callback: LoadInitialCallback<Int, NotificationContent>
    ) {
        _networkState.postValue(NetworkState.LOADING)

        // PageSize and FilterBy go out as Int, while SortByOrder and PageIndex are strings; each
        // load method builds the same five entries, and only PageIndex varies.
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["SearchText"] = searchText
        queryParams["SortByOrder"] = "2"
        queryParams["PageSize"] = pageSize
        queryParams["PageIndex"] = FIRST_PAGE.toString()
        queryParams["FilterBy"] = filterBy

        // The request is only made when apiRequest is non-null; the token is sent with a Bearer
        // prefix.
        val response = apiRequest?.getNotificationList("Bearer $token",queryParams)
        response?.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so the else branch
                // handles both error statuses and missing bodies.
                if (response.body() != null) {
                    // The items sit two levels down in the body; if either level is null, the
                    // callback is skipped but SUCCESS is still posted below.
                    response.body()?.result?.result?.let {
                        // A null previous key stops the library from asking for pages before page
                        // 1, and key 2 is what the first loadAfter gets.
                        callback.onResult(it, null, FIRST_PAGE + 1)
                    }
                    _networkState.postValue(NetworkState.SUCCESS)
                } else {
                    _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            // Transport errors and exceptions end here: FAILED is posted and no page is delivered.
            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationContent>
    ) {
        _networkState.postValue(NetworkState.LOADING)
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["SearchText"] = searchText
        queryParams["SortByOrder"] = "2"
        queryParams["PageSize"] = pageSize
        // Requests the page named by the key this method received.
        queryParams["PageIndex"] = params.key.toString()
        queryParams["FilterBy"] = filterBy

        val response = apiRequest?.getNotificationList("Bearer $token",queryParams)
        response?.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                val key = if (params.key > 1) params.key - 1 else 0
                if (response.body() != null) {
                    response.body()?.result?.result?.let {
                        callback.onResult(it,key)
                    }
                    _networkState.postValue(NetworkState.SUCCESS)
                } else {
                    _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }

            }

            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationContent>
    ) {
        _networkState.postValue(NetworkState.LOADING)
        val queryParams: HashMap<String, Any> = HashMap()
        queryParams["SearchText"] = searchText
        queryParams["SortByOrder"] = "2"
        queryParams["PageSize"] = pageSize
        // params.key is the next key from the previous load: 2 after loadInitial, then 3, and so
        // on.
        queryParams["PageIndex"] = params.key.toString()
        queryParams["FilterBy"] = filterBy

        val response = apiRequest?.getNotificationList("Bearer $token",queryParams)
        response?.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                    if (response.body() != null) {
                        response.body()?.result?.result?.let {
                            // The next key is the current page plus one, so page 3 returns 4.
                            callback.onResult(it,params.key + 1)
                        }
                        _networkState.postValue(NetworkState.SUCCESS)
                    } else {
                        _networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
            }

            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                _networkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }
}
