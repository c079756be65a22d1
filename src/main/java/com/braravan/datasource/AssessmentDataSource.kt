/*
 * Loads one category's assessments page by page from the getAssessment endpoint, keyed by Int page
 * index starting at FIRST_PAGE. The three load methods build the same request body from the
 * constructor's search, sort and filter values plus a page index, and send it with a Bearer
 * header. Each one reports progress through mutableNetworkState: LOADING before the call, then
 * SUCCESS, FAILED or a status derived from the HTTP code. Callers follow that state through
 * getNetworkState.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.common.AppConstant
import com.braravan.model.AssessmentResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils
import com.example.tripdetails.helper.CRLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentDataSource(apiRequest: ApiRequest?,
                           private var token: String,
                           val catagoryId: String,
                           var searchText: String,
                           var sortDirection: Int,
                           var filterBy: Int,
                           var sortBy: Int)
    : PageKeyedDataSource<Int, AssessmentResponse.ApiResult.Result.Assessment>() {

    /**
     * If this is null, no request is sent, no callback fires, and the state stays at LOADING.
     */
    var apiRequest: ApiRequest? = null
    private val mutableNetworkState = MutableLiveData<NetworkState>()

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 20
    }

    init {
        this.apiRequest = apiRequest
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, AssessmentResponse.ApiResult.Result.Assessment>) {
        // postValue is used because the paging library runs its load methods off the main thread.
        mutableNetworkState.postValue(NetworkState.LOADING)

        val requestBody: HashMap<String, Any> = HashMap()
        // The page size comes from AppConstant.CHANNEL_PAGE_SIZE rather than from params.
        // PageIndex is sent as a string while the sort and filter numbers go as Int.
        requestBody.put("PageIndex", FIRST_PAGE.toString())
        requestBody.put("PageSize", AppConstant.CHANNEL_PAGE_SIZE)
        requestBody.put("CategoryId", catagoryId)
        requestBody.put("SearchText", searchText)
        requestBody.put("SortDirection", sortDirection)
        requestBody.put("FilterBy", filterBy)
        requestBody.put("SortBy", sortBy)

        val authHeader = "Bearer " + token
        val call = apiRequest?.getAssessment(authHeader, requestBody)
        call?.enqueue(object : Callback<AssessmentResponse> {
            override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                t.printStackTrace()
                // A transport error or an exception thrown while making the call sets FAILED; the
                // throwable is only printed.
                mutableNetworkState.postValue(NetworkState.FAILED)
            }

            override fun onResponse(call: Call<AssessmentResponse>, response: Response<AssessmentResponse>) {
                // Only a successful response with a body counts. A non-null assessments list goes
                // to the callback with a null previous key, so the paging library never calls
                // loadBefore. The next key is FIRST_PAGE + 1 = 2.
                if (response.isSuccessful && response.body() != null) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    response.body()?.result?.result?.assessments?.let { callback.onResult(it, null, FIRST_PAGE + 1) }
                    // The !! relies on the body null check just above.
                    CRLog.info("AssessmentDataSource_ ", " ${response.body()!!.result?.result?.assessments}")
                } else
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }
        })
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, AssessmentResponse.ApiResult.Result.Assessment>) {
        mutableNetworkState.postValue(NetworkState.LOADING)

        val requestBody: HashMap<String, Any> = HashMap()
        // Requests the page named by params.key, using the same body shape as loadInitial.
        requestBody.put("PageIndex", params.key.toString())
        requestBody.put("PageSize", AppConstant.CHANNEL_PAGE_SIZE)
        requestBody.put("CategoryId", catagoryId)
        requestBody.put("SearchText", searchText)
        requestBody.put("SortDirection", sortDirection)
        requestBody.put("FilterBy", filterBy)
        requestBody.put("SortBy", sortBy)

        val authHeader = "Bearer " + token
        val call = apiRequest?.getAssessment(authHeader, requestBody)
        call?.enqueue(object : Callback<AssessmentResponse> {
            override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                t.printStackTrace()
                mutableNetworkState.postValue(NetworkState.FAILED)
            }

            override fun onResponse(call: Call<AssessmentResponse>, response: Response<AssessmentResponse>) {
                // The previous key is one less than the page just loaded, floored at 0: key 3
                // gives 2, key 1 gives 0.
                val key = if (params.key > 1) params.key - 1 else 0
                if (response.isSuccessful && response.body() != null) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    response.body()?.result?.result?.assessments?.let { callback.onResult(it, key) }
                } else
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }
        })
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, AssessmentResponse.ApiResult.Result.Assessment>) {
        mutableNetworkState.postValue(NetworkState.LOADING)


        val requestBody: HashMap<String, Any> = HashMap()
        requestBody.put("PageIndex", params.key.toString())
        requestBody.put("PageSize", AppConstant.CHANNEL_PAGE_SIZE)
        requestBody.put("CategoryId", catagoryId)
        requestBody.put("SearchText", searchText)
        requestBody.put("SortDirection", sortDirection)
        requestBody.put("FilterBy", filterBy)
        requestBody.put("SortBy", sortBy)

        val authHeader = "Bearer " + token
        val call = apiRequest?.getAssessment(authHeader, requestBody)
        call?.enqueue(object : Callback<AssessmentResponse> {
            override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                t.printStackTrace()
                mutableNetworkState.postValue(NetworkState.FAILED)
            }

            override fun onResponse(call: Call<AssessmentResponse>, response: Response<AssessmentResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    // The next key is always params.key + 1, so after the initial load, pages 2,
                    // 3, 4 and so on are requested in turn. A non-null list is needed before any
                    // page is handed on.
                    response.body()?.result?.result?.assessments?.let { callback.onResult(it, (params.key + 1)) }
                } else
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
            }
        })
    }

    /**
     * Exposes mutableNetworkState as read-only LiveData, so callers cannot post to it.
     */
    fun getNetworkState(): LiveData<NetworkState> {
        return mutableNetworkState
    }

}
