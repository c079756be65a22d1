/*
 * Loads catalog content page by page for the Paging library by sending a parameter map to one of
 * two endpoints, and reports each request's progress through LiveData. The three load methods
 * build the same request body and differ only in the page number they ask for and the keys they
 * hand back. The initial load asks for page 1 and points forward to page 2, a forward load points
 * to key + 1, and a backward load points to key - 1. Filter, search text, token and folder mode
 * are fixed when the instance is built, so changing any of them takes a new instance. Each call is
 * asynchronous: LOADING is posted before it, and SUCCESS, a state derived from the HTTP code, or
 * FAILED is posted when it ends.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.braravan.common.AppConstant
import com.braravan.model.CatalogContent
import com.braravan.model.CatalogResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Page-keyed source in which the key is a 1-based page number; the constructor values are read by
 * every load to build the request.
 */
class CatalogDataSource(
    var apiRequest: ApiRequest?,
    private var token: String,
    private var query: String,
    private var search: String,
    private val folderId:String,
    private var fromPageOpen:Boolean
) : PageKeyedDataSource<Int, CatalogContent>() {

    /**
     * Written with postValue because the Retrofit callbacks may run off the main thread.
     */
    private val mutableNetworkState = MutableLiveData<NetworkState>()

    /**
     * Read-only view of the loading state, so observers cannot push states themselves.
     */
    val networkState : LiveData<NetworkState> get() =  mutableNetworkState

    /**
     * Drives StartIndex and EndIndex, while the "pagesize" entry sends the raw constant rather
     * than this Int.
     */
    private var pageSize:Int = AppConstant.CATALOG_PAGE_SIZE.toInt();

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 16
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CatalogContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        // The range is inclusive and 1-based; with FIRST_PAGE = 1 it always runs from 1 to
        // pageSize.
        val startIndex = (pageSize * FIRST_PAGE - pageSize + 1)
        val endIndex = (pageSize * FIRST_PAGE)

        val paramsCatalog = HashMap<String, Any>()

        paramsCatalog["pagenumber"] = FIRST_PAGE.toString()
        paramsCatalog["pagesize"] = AppConstant.CATALOG_PAGE_SIZE
        paramsCatalog["DeviceId"] = ""
        paramsCatalog["DeviceName"] = "7"
        paramsCatalog["DeviceOS"] = "0"
        paramsCatalog["StartIndex"] = startIndex.toString()
        paramsCatalog["EndIndex"] = endIndex.toString()


        // "ALL" sends an empty string, and any other filter is sent as a one-element array.
        if(query == "ALL"){
            paramsCatalog["ContentTypes"] = ""
        }else {
            paramsCatalog["ContentTypes"] =  arrayOf(query)
        }
        // SearchText is left out entirely when the search is empty rather than being sent blank.
        if(search!=""){
            paramsCatalog["SearchText"] = search
        }
        var url = "api/mobile/content/getpaginatedcontent"
        var accessToken = "Bearer " + token
        // Folder mode switches to the folder endpoint and adds the folder id; the other parameters
        // stay the same.
        if(fromPageOpen){
            paramsCatalog["FolderId"] = folderId
            url = "api/mobile/content/openpaginatedfolder"
        }

        // If apiRequest is null no request is made and the state stays LOADING.
        apiRequest?.let {
            val call: Call<CatalogResponse>? =it.getCatalog(
                url,
                accessToken,
                paramsCatalog
            )
            call?.enqueue(object : Callback<CatalogResponse?> {
                override fun onResponse(
                    call: Call<CatalogResponse?>?,
                    response: Response<CatalogResponse?>
                ) {
                    // The response counts as successful only when the status is 2xx and a body was
                    // parsed.
                    if (response!!.isSuccessful && response.body() != null) {
                        // When records is null the callback is never invoked, but SUCCESS is still
                        // posted below.
                        if (response.body()?.result?.records != null) {
                            // No previous key is given, so the list never loads before page 1.
                            callback.onResult(
                                response.body()?.result?.records!!,
                                null,
                                FIRST_PAGE + 1
                            )
                        }
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        // Non-2xx responses are turned into a state from the status code by
                        // AlertUtils.
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                // Transport errors such as no connection end up here, and the throwable is not
                // kept.
                override fun onFailure(call: Call<CatalogResponse?>?, t: Throwable?) {
                    mutableNetworkState.postValue(NetworkState.FAILED)
                }
            })
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CatalogContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        // Same 1-based range as the initial load; for example, with a page size of 16 and key 3
        // this gives StartIndex 33 and EndIndex 48.
        val startIndex = (pageSize * params.key - pageSize + 1)
        val endIndex = (pageSize * params.key)

        val paramsCatalog = HashMap<String, Any>()

        paramsCatalog["pagenumber"] = params.key.toString()
        paramsCatalog["pagesize"] = AppConstant.CATALOG_PAGE_SIZE
        paramsCatalog["DeviceId"] = ""
        paramsCatalog["DeviceName"] = "7"
        paramsCatalog["DeviceOS"] = "0"
        paramsCatalog["StartIndex"] = startIndex.toString()
        paramsCatalog["EndIndex"] = endIndex.toString()


        if(query == "ALL"){
            paramsCatalog["ContentTypes"] = ""
        }else {
            paramsCatalog["ContentTypes"] =  arrayOf(query)
        }
        if(search!=""){
            paramsCatalog["SearchText"] = search
        }
        var url = "api/mobile/content/getpaginatedcontent"
        var accessToken = "Bearer " + token
        if(fromPageOpen){
            paramsCatalog["FolderId"] = folderId
            url = "api/mobile/content/openpaginatedfolder"
        }

        apiRequest?.let {
            val call: Call<CatalogResponse>? =it.getCatalog(
                url,
                accessToken,
                paramsCatalog
            )
            call?.enqueue(object : Callback<CatalogResponse?> {
                override fun onResponse(
                    call: Call<CatalogResponse?>?,
                    response: Response<CatalogResponse?>
                ) {
                    // The key handed back is one lower, bottoming out at 0; for example, key 3
                    // gives 2 and key 1 gives 0.
                    val adjacentKey = if (params.key > 1) params.key - 1 else 0
                    if (response!!.isSuccessful && response.body() != null) {
                        if (response.body()?.result?.records != null) {
                            callback.onResult(response.body()?.result?.records!!, adjacentKey)
                        }
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                override fun onFailure(call: Call<CatalogResponse?>?, t: Throwable?) {
                    mutableNetworkState.postValue(NetworkState.FAILED)
                }
            })
        }

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CatalogContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        // Page number key covers items (key - 1) * pageSize + 1 through key * pageSize.
        val startIndex = (pageSize * params.key - pageSize + 1)
        val endIndex = (pageSize * params.key)

        val paramsCatalog = HashMap<String, Any>()

        paramsCatalog["pagenumber"] = params.key.toString()
        paramsCatalog["pagesize"] = AppConstant.CATALOG_PAGE_SIZE
        paramsCatalog["DeviceId"] = ""
        paramsCatalog["DeviceName"] = "7"
        paramsCatalog["DeviceOS"] = "0"
        paramsCatalog["StartIndex"] = startIndex.toString()
        paramsCatalog["EndIndex"] = endIndex.toString()


        if(query == "ALL"){
            paramsCatalog["ContentTypes"] = ""
        }else {
            paramsCatalog["ContentTypes"] =  arrayOf(query)
        }
        if(search!=""){
            paramsCatalog["SearchText"] = search
        }
        var url = "api/mobile/content/getpaginatedcontent"
        var accessToken = "Bearer " + token
        if(fromPageOpen){
            paramsCatalog["FolderId"] = folderId
            url = "api/mobile/content/openpaginatedfolder"
        }

        apiRequest?.let {
            val call: Call<CatalogResponse>? =it.getCatalog(
                url,
                accessToken,
                paramsCatalog
            )
            call?.enqueue(object : Callback<CatalogResponse?> {
                override fun onResponse(
                    call: Call<CatalogResponse?>?,
                    response: Response<CatalogResponse?>
                ) {
                    if (response!!.isSuccessful && response.body() != null) {
                        if (response.body()?.result?.records != null) {
                            // The next key is always key + 1, whether or not the returned page is
                            // full.
                            callback.onResult(response.body()?.result?.records!!, params.key + 1)
                        }
                        mutableNetworkState.postValue(NetworkState.SUCCESS)
                    } else {
                        mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                    }
                }

                override fun onFailure(call: Call<CatalogResponse?>?, t: Throwable?) {
                    mutableNetworkState.postValue(NetworkState.FAILED)
                }
            })
        }
    }
}
