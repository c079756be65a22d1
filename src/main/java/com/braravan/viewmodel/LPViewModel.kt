/*
 * Provides a paged LPContent list keyed by cacheKey, with network state and pager totals taken
 * from the current data source. LivePagedListBuilder pulls data sources from
 * itemDataSourceFactory. lpRefresh updates that factory and then invalidates the live source so
 * that a new one gets built.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.braravan.common.AppSharedPreference
import com.braravan.datasource.LPDataSource
import com.braravan.datasource.LPDataSourceFactory
import com.braravan.model.LPContent
import com.braravan.model.LPResponse
import com.braravan.model.NetworkState

class LPViewModel(application: Application, val cacheKey: String):
    AndroidViewModel(application) {
    var context: Context = application.applicationContext
    var token: String? = AppSharedPreference.readString(context, "access_token", null)
    var lpPagedList: LiveData<PagedList<LPContent>>
    val itemDataSourceFactory: LPDataSourceFactory
    val networkState: LiveData<NetworkState>
    val totalRecordCount: LiveData<Array<LPResponse.LPResult.PagerInfo>>
    val config: PagedList.Config



    init {
        // token!! throws NullPointerException if no access_token is stored, so a token must exist
        // before construction.
        itemDataSourceFactory = LPDataSourceFactory( token!!,cacheKey)
        networkState = Transformations.switchMap<LPDataSource,
                NetworkState>(itemDataSourceFactory.mutableLiveData, LPDataSource::getNetworkState)
        // Like networkState, this follows only the latest data source the factory publishes and
        // switches to that source's getTotalCount() LiveData.
        totalRecordCount = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.getTotalCount()
        }
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()

        this.config = config

        lpPagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()

    }

    fun lpRefresh(cacheKey:String){
        val accessToken = AppSharedPreference.readString(context, "access_token", "").toString()
        itemDataSourceFactory.refresh(cacheKey , accessToken )
        // Invalidation makes the builder call the factory for a fresh data source, which is why
        // the factory is refreshed first. If no list has been built yet, value is null and nothing
        // is invalidated.
        lpPagedList.value?.dataSource?.invalidate()


    }


}
