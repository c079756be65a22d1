/*
 * Supplies pages of ChannelContent from the advance-search API to the Paging library, keyed by
 * page number from 1. Each load method posts LOADING, builds the same request map, which differs
 * only in PageIndex, and enqueues it with a bearer token. Its Retrofit callback hands the list to
 * the paging callback with the neighbouring key. The shared networkState and totalRecordCount
 * LiveData pass progress, errors and the latest result object to observers through the getters at
 * the end. If apiRequest is null, no request is sent and the state stays at LOADING.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.model.AdvanceSearchResponse
import com.braravan.model.ChannelContent
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only PageIndex changes between requests; every other constructor value is sent unchanged with
 * each page.
 */
class AdvanceSearchDataSource(
    var apiRequest: ApiRequest?,
    private val token: String, private val dtcId: String,
    private var searchText: String, private var pageSize: Int,
    private val metaDataId: String
) :
    PageKeyedDataSource<Int, ChannelContent>() {

    /**
     * Shows the outcome of whichever request finished last, so when loads overlap it does not
     * belong to any particular page.
     */
    private val networkState = MutableLiveData<NetworkState>()
    /**
     * Holds the whole result object from the latest successful page; getTotalCount and
     * getMetaDataList both return it.
     */
    private val totalRecordCount = MutableLiveData<AdvanceSearchResponse.AdvanceSearchResult>()


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ChannelContent>
    ) {
        // postValue delivers to the main thread later, so quick successive posts may merge and
        // observers can miss LOADING.
        networkState.postValue(NetworkState.LOADING)
        // The values mix strings and ints, so the map is typed to Any.
        val hashMap = HashMap<String, Any>()
        hashMap["PageIndex"] = FIRST_PAGE.toString()
        hashMap["PageSize"] = pageSize
        hashMap["SearchText"] = searchText
        hashMap["DtcId"] = dtcId
        hashMap["IsSearchByContent"] = "0"
        hashMap["ExternalId"] = "fexidtest"
        hashMap["MetaDataIds"] = metaDataId
        hashMap["IsMobile"] = 1
        // The token gets a Bearer prefix: token abc is sent as "Bearer abc".
        val bearerToken = "Bearer $token"

        apiRequest?.getAdvanceSearchList("${bearerToken}", hashMap)
            ?.enqueue(object : Callback<AdvanceSearchResponse> {
                override fun onResponse(
                    call: Call<AdvanceSearchResponse>,
                    response: Response<AdvanceSearchResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.result?.advanceSearchResult?.let {
                            // A null previous key stops paging backwards from the first page, and
                            // next key 2 asks for the second page. If the result or its list is
                            // null, onResult is not called, but SUCCESS is still posted.
                            callback.onResult(it, null, FIRST_PAGE + 1)
                        }
                        networkState.postValue(NetworkState.SUCCESS)
                        // A body without a result leaves the count as it was.
                        response.body()?.result?.let { totalRecordCount.postValue(it) }
                    } else {
                        // The HTTP status code is turned into a NetworkState by
                        // AlertUtils.getNetworkStatus, and the paging callback is not called.
                        networkState.postValue(AlertUtils.getNetworkStatus(response.code()))

                    }
                }

                override fun onFailure(call: Call<AdvanceSearchResponse>, t: Throwable) {
                    // Runs on transport or conversion errors, not on HTTP error codes; the paging
                    // callback is not called.
                    networkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }
            })

    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ChannelContent>
    ) {
        networkState.postValue(NetworkState.LOADING)
        val hashMap = HashMap<String, Any>()
        hashMap["PageIndex"] = params.key.toString()
        hashMap["PageSize"] = pageSize
        hashMap["SearchText"] = searchText
        hashMap["DtcId"] = dtcId
        hashMap["IsSearchByContent"] = "0"
        hashMap["ExternalId"] = "fexidtest"
        hashMap["MetaDataIds"] = metaDataId
        hashMap["IsMobile"] = 1
        val bearerToken = "Bearer $token"

        apiRequest?.getAdvanceSearchList("${bearerToken}", hashMap)
            ?.enqueue(object : Callback<AdvanceSearchResponse> {
                override fun onResponse(
                    call: Call<AdvanceSearchResponse>,
                    response: Response<AdvanceSearchResponse>
                ) {
                    // The previous key is one lower, with 0 as the floor: key 3 gives 2, and key 1
                    // gives 0.
                    val key = if (params.key > 1) params.key - 1 else 0
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.result?.advanceSearchResult?.let {
                            callback.onResult(it, key)
                        }
                        networkState.postValue(NetworkState.SUCCESS)
                        response.body()?.result?.let { totalRecordCount.postValue(it) }
                    } else {
                        networkState.postValue(AlertUtils.getNetworkStatus(response.code()))

                    }
                }

                override fun onFailure(call: Call<AdvanceSearchResponse>, t: Throwable) {
                    networkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ChannelContent>
    ) {
        networkState.postValue(NetworkState.LOADING)
        val hashMap = HashMap<String, Any>()
        hashMap["PageIndex"] = params.key.toString()
        hashMap["PageSize"] = pageSize
        hashMap["SearchText"] = searchText
        hashMap["DtcId"] = dtcId
        hashMap["IsSearchByContent"] = "0"
        hashMap["ExternalId"] = "fexidtest"
        hashMap["MetaDataIds"] = metaDataId
        hashMap["IsMobile"] = 1

        val bearerToken = "Bearer $token"

        apiRequest?.getAdvanceSearchList("${bearerToken}", hashMap)
            ?.enqueue(object : Callback<AdvanceSearchResponse> {
                override fun onResponse(
                    call: Call<AdvanceSearchResponse>,
                    response: Response<AdvanceSearchResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.result?.advanceSearchResult?.let {
                            // The next key is always key plus one, whatever the list size: page 2
                            // leads to a request for page 3.
                            callback.onResult(it, params.key + 1)
                        }
                        networkState.postValue(NetworkState.SUCCESS)
                        response.body()?.result?.let { totalRecordCount.postValue(it) }
                    } else {
                        networkState.postValue(AlertUtils.getNetworkStatus(response.code()))

                    }

                }

                override fun onFailure(call: Call<AdvanceSearchResponse>, t: Throwable) {
                    networkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }
            })
    }

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun getTotalCount(): LiveData<AdvanceSearchResponse.AdvanceSearchResult> {
        return totalRecordCount
    }

    companion object {
        /**
         * Requests use the pageSize passed to the constructor, not this constant.
         */
        const val PAGE_SIZE = 20
        /**
         * loadInitial sends this page number and gives 2 as the next key.
         */
        const val FIRST_PAGE = 1
    }

    fun getMetaDataList(): LiveData<AdvanceSearchResponse.AdvanceSearchResult> {
        return totalRecordCount
    }
}
