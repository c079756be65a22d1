/*
 * Loads a paged list of HomeContent from the view-all endpoint for the paging library, using page
 * numbers as keys. Each load method builds the same request map, changing only PageNumber, and
 * sends it asynchronously with the bearer token. When the response has records, the method passes
 * that page and the adjacent page key to the paging callback. networkState carries the request
 * status and totalCount carries the latest result object; both are written with postValue, so
 * callbacks on any thread can update them.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.braravan.model.ViewAllResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * orderType must contain at least one comma: the text before the first comma becomes CarouselId
 * and the next segment becomes SliderType.
 */
class ViewAllDataSource
    (
    var apiRequest: ApiRequest?,
    val token: String,
    val cacheKey: String,
    val dtcId: String,
    private val orderType: String,
    val pageSize: String
) :
    PageKeyedDataSource<Int, HomeContent>() {

    // FIRST_PAGE is the page number the initial request asks for, and every later page key is
    // derived from it.
    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }

    // Only loadInitial posts LOADING, so later page loads move straight from the previous status
    // to SUCCESS or a failure status.
    private val mutableNetworkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = mutableNetworkState

    // Holds the whole result object of the most recently loaded page, replaced on each successful
    // load in either direction.
    private val mutableTotalRecordCount = MutableLiveData<ViewAllResponse.HomeResult>()
    val totalCount: LiveData<ViewAllResponse.HomeResult>
        get() = mutableTotalRecordCount

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, HomeContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        // orderType holds "carouselId,sliderType"
        val (carouselId, sliderType) = orderType.split(",".toRegex())
        // Only PageNumber differs between the three loads; every other entry is the same in each
        // request.
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap.put("IsSearchByContent", true)
        hashMap.put("PageNumber", FIRST_PAGE.toString())
        hashMap.put("PageSize", pageSize)
        hashMap.put("SearchText", "")
        hashMap.put("dtcid", dtcId)
        hashMap.put("CacheKey", cacheKey)
        hashMap.put("CarouselIndex", "1")
        hashMap.put("CarouselSize", "5")
        hashMap.put("CarouselId", carouselId)
        hashMap.put("SliderType", sliderType)
        hashMap.put("LoadAll", "true")

        // If apiRequest is null, the call is skipped, no callback runs, and networkState stays at
        // LOADING.
        apiRequest?.getViewAllList("Bearer $token", hashMap)?.enqueue(object : Callback<ViewAllResponse> {
            override fun onResponse(
                call: Call<ViewAllResponse>,
                response: Response<ViewAllResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.result?.records != null) {
                        mutableTotalRecordCount.postValue(response.body()?.result);
                        val listing = response.body()!!.result?.records
                        // The previous key is null, so the paging library asks for nothing before
                        // this page; the next key is 2, which loadAfter receives as params.key.
                        callback.onResult(listing!!, null, FIRST_PAGE + 1)
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                        return
                    }
                }
                // This line is reached for an error status, a missing body or a body without
                // records; the paging callback is not called, so no page is delivered, and the
                // status is mapped from the HTTP code.
                mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }

            override fun onFailure(call: Call<ViewAllResponse>, t: Throwable) {
                mutableNetworkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HomeContent>
    ) {

        val (carouselId, sliderType) = orderType.split(",".toRegex())
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap.put("IsSearchByContent", true)
        hashMap.put("PageNumber", "" + params.key)
        hashMap.put("PageSize", pageSize)
        hashMap.put("SearchText", "")
        hashMap.put("dtcid", dtcId)
        hashMap.put("CacheKey", cacheKey)
        hashMap.put("CarouselIndex", "1")
        hashMap.put("CarouselSize", "5")
        hashMap.put("CarouselId", carouselId)
        hashMap.put("SliderType", sliderType)
        hashMap.put("LoadAll", "true")

        apiRequest?.getViewAllList("Bearer $token", hashMap)?.enqueue(object : Callback<ViewAllResponse> {
            override fun onResponse(
                call: Call<ViewAllResponse>,
                response: Response<ViewAllResponse>
            ) {
                // Previous page key: key 3 gives 2, key 2 gives 1, and key 1 or lower gives 0.
                val key = if (params.key > 1) params.key - 1 else 0
                if (response.isSuccessful && response.body() != null) {
                    val listing = response.body()?.result?.records
                    if(listing != null) {
                        mutableTotalRecordCount.postValue(response.body()?.result);
                        callback.onResult(listing, key)
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                        return
                    }
                }
                mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }

            override fun onFailure(call: Call<ViewAllResponse>, t: Throwable) {
                mutableNetworkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, HomeContent>
    ) {

        val (carouselId, sliderType) = orderType.split(",".toRegex())
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap.put("IsSearchByContent", true)
        hashMap.put("PageNumber", "" + params.key)
        hashMap.put("PageSize", pageSize)
        hashMap.put("SearchText", "")
        hashMap.put("dtcid", dtcId)
        hashMap.put("CacheKey", cacheKey)
        hashMap.put("CarouselIndex", "1")
        hashMap.put("CarouselSize", "5")
        hashMap.put("CarouselId", carouselId)
        hashMap.put("SliderType", sliderType)
        hashMap.put("LoadAll", "true")

        apiRequest?.getViewAllList("Bearer $token", hashMap)?.enqueue(object : Callback<ViewAllResponse> {
            override fun onResponse(
                call: Call<ViewAllResponse>,
                response: Response<ViewAllResponse>
            ) {
                // This path checks for a body and its records but not isSuccessful. Without records
                // no page is delivered.
                if (response.body() != null) {
                    if (response.body()?.result?.records != null) {
                        mutableTotalRecordCount.postValue(response.body()?.result);
                        val listing = response.body()!!.result?.records
                        // Each delivered page moves the key forward by one, so a request for page
                        // 2 hands 3 to the next loadAfter; the key passed here is never null, so
                        // this path never marks the end of the list.
                        callback.onResult(listing!!, params.key + 1)
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                        return
                    }
                }
                mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }

            override fun onFailure(call: Call<ViewAllResponse>, t: Throwable) {
                mutableNetworkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }
}
