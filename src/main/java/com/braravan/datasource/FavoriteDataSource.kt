/*
 * Loads the user's favourites as a paged list of LPRelatedContent from one endpoint, starting at
 * page 1. Each load method sends DtcId, PageSize and PageNumber with a bearer header through
 * apiRequest. The reply's records go to the paging callback with the neighbouring key. Progress is
 * published through networkState and the first page's result object through totalCount, both set
 * with postValue. Unlike the channel source, every success path needs a non-null body and result,
 * and SUCCESS is posted only after the callback has run.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.braravan.model.FavouriteResponse
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * pageSize arrives as a String and is sent as given, so the server decides how many records each
 * page holds.
 */
class FavoriteDataSource(
    var apiRequest: ApiRequest?,
    private var token: String,
    private var dtcId: String,
    private var pageSize: String
) : PageKeyedDataSource<Int, LPRelatedContent>() {

    private val mutableNetworkState: MutableLiveData<NetworkState> = MutableLiveData()
    /**
     * Only loadInitial sets this, and only when the body and its result are both non-null.
     */
    private val mutableTotalRecordCount: MutableLiveData<FavouriteResponse.FavouriteResult> = MutableLiveData()

    val networkState: LiveData<NetworkState>
        get() = mutableNetworkState

    val totalCount: LiveData<FavouriteResponse.FavouriteResult>
        get() = mutableTotalRecordCount

    override fun loadInitial(
        params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LPRelatedContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)

        val requestData = HashMap<String, Any>()
        requestData["DtcId"] = dtcId
        requestData["PageSize"] = pageSize
        // PageNumber is sent as an Int here, while PageSize stays a String.
        requestData["PageNumber"] = FIRST_PAGE

        val accessToken = "Bearer " + token

        apiRequest?.getFavoriteList(accessToken, requestData)
            ?.enqueue(object : Callback<FavouriteResponse> {
                override fun onResponse(
                    call: Call<FavouriteResponse>, response: Response<FavouriteResponse>
                ) {
                    // All three checks must pass; a successful reply with a missing body or result
                    // is treated like an error and mapped through its status code.
                    if (response.isSuccessful && response.body() != null && response.body()!!.result != null) {
                        mutableTotalRecordCount.postValue(response.body()?.result)

                        response.body()?.result?.records?.let {
                            // A null previous key means nothing is loaded before page 1, and 2
                            // becomes the next key; null records deliver no page.
                            callback.onResult(it, null, FIRST_PAGE + 1)
                        }

                        // SUCCESS comes after the callback, so observers see it once the page has
                        // been handed over.
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
                    // On failure the callback is not called, so the page is left unloaded.
                    mutableNetworkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }

            })
    }

    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, LPRelatedContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)

        val requestData = HashMap<String, Any>()
        requestData["DtcId"] = dtcId
        requestData["PageSize"] = pageSize
        // The key from the paging library is sent unchanged as the page number.
        requestData["PageNumber"] = params.key

        val accessToken = "Bearer " + token

        apiRequest?.getFavoriteList(accessToken, requestData)
            ?.enqueue(object : Callback<FavouriteResponse> {
                override fun onResponse(
                    call: Call<FavouriteResponse>, response: Response<FavouriteResponse>
                ) {
                    // Example: a request for page 4 reports 3 as the previous key, and page 1
                    // gives 0.
                    val key = if (params.key > 1) params.key - 1 else 0
                    if (response.isSuccessful && response.body() != null && response.body()?.result != null) {
                        response.body()?.result?.records?.let {
                            callback.onResult(it, key)
                        }
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
                    mutableNetworkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }

            })
    }

    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, LPRelatedContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)

        val requestData = HashMap<String, Any>()
        requestData["DtcId"] = dtcId
        requestData["PageSize"] = pageSize
        requestData["PageNumber"] = params.key

        val accessToken = "Bearer " + token

        apiRequest?.getFavoriteList(accessToken, requestData)
            ?.enqueue(object : Callback<FavouriteResponse> {
                override fun onResponse(
                    call: Call<FavouriteResponse>, response: Response<FavouriteResponse>
                ) {
                    if (response.isSuccessful && response.body() != null && response.body()?.result != null) {
                        response.body()?.result?.records?.let {
                            // Example: page 2 returns its records and sets 3 as the next key to
                            // load.
                            callback.onResult(it, params.key + 1)
                        }
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
                    mutableNetworkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }

            })
    }

    companion object {
        const val PAGE_SIZE = 20
        /**
         * Page numbering starts at 1, matching the initial load's request.
         */
        const val FIRST_PAGE = 1
    }
}
