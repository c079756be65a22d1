/*
 * Builds a paged list of HomeContent for a view-all screen. The data source factory is configured
 * from the stored access token and the constructor's cacheKey, dtcId, orderType and pageSize.
 * LivePagedListBuilder pulls pages from that factory, while networkState and totalRecordCount come
 * from whichever data source the factory currently publishes.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.braravan.common.AppSharedPreference
import com.braravan.datasource.ViewAllDataSource
import com.braravan.datasource.ViewAllDataSourceFactory
import com.braravan.model.HomeContent
import com.braravan.model.NetworkState
import com.braravan.model.ViewAllResponse

class ViewAllViewModel(application: Application, val cacheKey: String, val dtcId: String, private val orderType: String, val pageSize: String) : AndroidViewModel(application) {
    var liveDataSource: MutableLiveData<ViewAllDataSource>
    var viewAllPagedList: LiveData<PagedList<HomeContent>>
    val networkState: LiveData<NetworkState>
    var context: Context //Application Context for context
    val itemDataSourceFactory: ViewAllDataSourceFactory
    val totalRecordCount: LiveData<ViewAllResponse.HomeResult>
    var token: String?
    val config: PagedList.Config

    init {
        context = application.applicationContext
        token = AppSharedPreference.readString(context, "access_token", null)
        // The token must already be stored, because a missing token makes this throw and
        // construction fails; the factory must exist before the paged list and switchMaps below.
        itemDataSourceFactory = ViewAllDataSourceFactory(token!!,cacheKey,dtcId, orderType, pageSize)
        liveDataSource = itemDataSourceFactory.liveData
        // Placeholders are off, so the list holds only loaded items; this PagedList page size is
        // fixed at 20, apart from the pageSize string given to the factory.
        config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()
        viewAllPagedList = LivePagedListBuilder(itemDataSourceFactory, config)
                .build()
        // switchMap re-subscribes whenever the factory publishes a new data source, so observers
        // follow the current source rather than a stale one.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) { dataSource -> dataSource.networkState }
        totalRecordCount = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) { dataSource -> dataSource.totalCount }
    }
}
