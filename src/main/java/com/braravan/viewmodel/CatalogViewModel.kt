/*
 * Pages the catalog contents of one folder into a LiveData of PagedList, 16 items per page with no
 * placeholders. In init a CatalogDataSourceFactory is created from the stored token, folderId and
 * fromPageOpen, and it backs both the paged list and the network state. Filter, search and refresh
 * first change state on the factory and then invalidate the current data source, so the factory
 * creates a new source and the list reloads from its first page. An access token must be stored
 * before construction.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.braravan.common.AppSharedPreference
import com.braravan.datasource.CatalogDataSource
import com.braravan.datasource.CatalogDataSourceFactory
import com.braravan.model.CatalogContent
import com.braravan.model.NetworkState
import com.braravan.model.TokenResponse
import com.braravan.repository.TokenRepository

class CatalogViewModel(application: Application, val folderId: String, val fromPageOpen: Boolean) : AndroidViewModel(application) {

    val itemDataSourceFactory: CatalogDataSourceFactory
    val networkState: LiveData<NetworkState>
    var catalogPagedList: LiveData<PagedList<CatalogContent>>
    var filterTextAll: MutableLiveData<String> = MutableLiveData()
    val config: PagedList.Config
    var token : String ?= null
    var context: Context = getApplication<Application>().applicationContext

    init {
        token = AppSharedPreference.readString(context, "access_token", null)
        itemDataSourceFactory = CatalogDataSourceFactory(token!!,folderId, fromPageOpen)
        // switchMap moves to the networkState of each new data source the factory publishes, so
        // after an invalidate observers follow the new source instead of the old one.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData, Function<CatalogDataSource, LiveData<NetworkState>> { it.networkState })
        config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(16)
            .build()
        catalogPagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    /**
     * The search is cleared before the filter is applied, so the filter works on the whole folder.
     * If the paged list has no value yet, there is no data source to invalidate and nothing
     * reloads.
     */
    fun catalogContentFilter(contentType: String) {
        itemDataSourceFactory.clearSearch()
        itemDataSourceFactory.contentFilter(contentType)
        catalogPagedList.value?.dataSource?.invalidate()
    }

    /**
     * The content filter is not cleared here, so a search runs together with any filter already
     * set.
     */
    fun catalogSearch(searchKey: String) {
        itemDataSourceFactory.search(searchKey)
        catalogPagedList.value?.dataSource?.invalidate()
    }

    /**
     * The if statement guards only the refresh call. Invalidation runs whether or not a token was
     * found.
     */
    fun catalogRefresh() {
        val accessToken : String? = AppSharedPreference.readString(context,"access_token",null)
        if(accessToken != null)
        itemDataSourceFactory.refresh(accessToken)
            catalogPagedList.value?.dataSource?.invalidate()
    }

    /**
     * Builds a new TokenRepository on each call and returns its LiveData.
     */
    fun refreshToken(): MutableLiveData<TokenResponse> {
        return TokenRepository(context).refreshToken()
    }
}
