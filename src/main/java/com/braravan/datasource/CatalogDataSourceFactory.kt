/*
 * Builds CatalogDataSource instances for a paged list and holds the filter, search text and token
 * that each new source captures. Changing these values affects only sources created afterwards.
 * Each created source is published through LiveData so that callers can reach its network state.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.CatalogContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class CatalogDataSourceFactory(private var token: String,private val folderId:String,
                               private var fromPageOpen:Boolean):DataSource.Factory<Int,CatalogContent>() {
    /**
     * Created once per factory and shared by every data source it builds; this is null when there
     * is no Retrofit instance.
     */
    private var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance
        ?.create(ApiRequest::class.java)

    var query = "ALL"
    var search = ""
    val mutableLiveData: MutableLiveData<CatalogDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, CatalogContent> {
        // The source copies the current query, search and token, so later setter calls do not
        // change it.
        val catalogDataSource = CatalogDataSource(apiRequest,token,query,search,folderId,fromPageOpen)
        // Posted so observers can switch to the newest source's networkState.
        mutableLiveData.postValue(catalogDataSource)

        return catalogDataSource
    }

    fun getLiveData(): MutableLiveData<CatalogDataSource>  = mutableLiveData

    /**
     * These setters only store values; they take effect when create is next called.
     */
    fun contentFilter(id: String) {
        query = id
    }

    fun search(searchText: String) {
        search = searchText
    }

    fun clearSearch() {
        search = ""
    }

    fun refresh(token: String) {
        this.token = token
    }
}
