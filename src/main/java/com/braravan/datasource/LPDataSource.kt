package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.common.AppConstant
import com.braravan.model.LPContent
import com.braravan.model.LPResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pages the learning paths by 1-based page index, AppConstant.LP_PAGE_SIZE to a page. A page
 * shorter than that is the last one. An empty first page is reported as NO_RECORD.
 */
class LPDataSource(
    var apiRequest: ApiRequest?,
    private val token: String,
    private val cacheKey: String
) : PageKeyedDataSource<Int, LPContent>() {

    /**
     * These are updated with postValue, which may be called from any thread.
     */
    private val networkState = MutableLiveData<NetworkState>()
    private val totalRecordCount = MutableLiveData<Array<LPResponse.LPResult.PagerInfo>>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, LPContent>
    ) {
        load(FIRST_PAGE) { records, nextKey -> callback.onResult(records, null, nextKey) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LPContent>) {
        // Loading page 3 gives the previous key 2; page 1 has none.
        load(params.key) { records, _ -> callback.onResult(records, if (params.key > 1) params.key - 1 else null) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LPContent>) {
        load(params.key, callback::onResult)
    }

    /**
     * Requests one page and hands its records and the next page's key (null after the last page)
     * to onPage. On an HTTP error or a failure only the state changes.
     */
    private fun load(page: Int, onPage: (List<LPContent>, Int?) -> Unit) {
        networkState.postValue(NetworkState.LOADING)
        val pageSize = AppConstant.LP_PAGE_SIZE
        apiRequest?.getLP("Bearer $token", page.toString(), cacheKey, pageSize, "")
            ?.enqueue(object : Callback<LPResponse> {
                override fun onResponse(call: Call<LPResponse>, response: Response<LPResponse>) {
                    val result = response.body()?.result
                    if (!response.isSuccessful || result == null) {
                        networkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                        return
                    }
                    val records = result.records ?: arrayListOf()
                    onPage(records, if (records.size < pageSize.toInt()) null else page + 1)
                    result.pagerInfo?.let { totalRecordCount.postValue(it) }
                    networkState.postValue(
                        if (page == FIRST_PAGE && records.isEmpty()) NetworkState.NO_RECORD else NetworkState.SUCCESS
                    )
                }

                override fun onFailure(call: Call<LPResponse>, t: Throwable) {
                    networkState.postValue(NetworkState.FAILED)
                    t.printStackTrace()
                }
            })
    }

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun getTotalCount(): LiveData<Array<LPResponse.LPResult.PagerInfo>> = totalRecordCount

    companion object {
        const val FIRST_PAGE = 1
    }
}
