package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.db.DatabaseHelper
import com.braravan.model.HomeCarosal
import com.braravan.model.HomeResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import kotlinx.coroutines.runBlocking

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pages the home screen's carousels, PAGE_SIZE carousels to a page keyed by 1-based carousel index.
 * Each carousel brings as many records as the stored home page setting's carousel count (pageSize
 * when none is stored): the home adapter adds its "view more" tile when totalRecordsCount is larger.
 */
class HomeDataSource(
    var apiRequest: ApiRequest?,
    private val dbHelper: DatabaseHelper?,
    val token: String,
    val cacheKey: String?,
    val dtcId: String?,
    val pageSize: String
) : PageKeyedDataSource<Int, HomeCarosal>() {

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 5
    }

    private val mutableNetworkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = mutableNetworkState

    // Read on the paging thread by the first load; later pages reuse it.
    private var recordCount: String = pageSize

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, HomeCarosal>
    ) {
        runBlocking { dbHelper?.getHomePage()?.carouselCount }?.takeIf { it > 0 }?.let { recordCount = it.toString() }
        load(FIRST_PAGE) { carousels, nextKey -> callback.onResult(carousels, null, nextKey) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, HomeCarosal>) {
        load(params.key) { carousels, _ -> callback.onResult(carousels, if (params.key > 1) params.key - 1 else null) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, HomeCarosal>) {
        load(params.key, callback::onResult)
    }

    /**
     * Requests one page of carousels and hands them and the next page's key (null once
     * totalRecordCount carousels are out) to onPage. On an HTTP error or a failure only the state
     * changes.
     */
    private fun load(page: Int, onPage: (List<HomeCarosal>, Int?) -> Unit) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        val hashMap = hashMapOf(
            "PageNumber" to "1",
            "PageSize" to recordCount,
            "SearchText" to "",
            "dtcid" to dtcId.orEmpty(),
            "CacheKey" to cacheKey.orEmpty(),
            "CarouselIndex" to page.toString(),
            "CarouselSize" to PAGE_SIZE.toString()
        )
        apiRequest?.getHomeData("Bearer $token", hashMap)?.enqueue(object : Callback<HomeResponse> {
            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                val result = response.body()?.result
                if (!response.isSuccessful || result == null) {
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    return
                }
                val carousels = result.carouselList ?: arrayListOf()
                onPage(carousels, if (page * PAGE_SIZE < result.totalRecordCount) page + 1 else null)
                mutableNetworkState.postValue(
                    if (page == FIRST_PAGE && carousels.isEmpty()) NetworkState.NO_RECORD else NetworkState.SUCCESS
                )
            }

            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                mutableNetworkState.postValue(NetworkState.FAILED)
                t.printStackTrace()
            }
        })
    }
}
