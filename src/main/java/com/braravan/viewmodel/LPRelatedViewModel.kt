/*
 * Exposes a paged list of related content for one contentId as LiveData, along with a
 * network-state stream. The init block gives a data source factory to LivePagedListBuilder, which
 * asks that factory for a new data source each time the current one is invalidated. networkState
 * follows whichever data source the factory last published through its mutableLiveData.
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
import com.braravan.datasource.LPRelatedDataSource
import com.braravan.datasource.LPRelatedDataSourceFactory
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState

class LPRelatedViewModel(application: Application,
                         val cacheKey: String,
                         val contentId: String,
                         var contentMode : String,
                         val pageSize: String,


): AndroidViewModel(application) {
    var lpRelatedPagedList: LiveData<PagedList<LPRelatedContent>>
    val lpRelatedDataSourceFactory: LPRelatedDataSourceFactory
    var context: Context = application.applicationContext
    /**
     * The token is read once at construction, and init requires it: token!! throws
     * NullPointerException when no access_token is stored.
     */
    var token: String? = AppSharedPreference.readString(context, "access_token", null)
    val lpRelatedconfig: PagedList.Config
    val networkState: LiveData<NetworkState>

    init {
        lpRelatedDataSourceFactory = LPRelatedDataSourceFactory(token!!,cacheKey,contentId,contentMode,pageSize)
        // switchMap re-subscribes to the newest data source's networkState, so state from replaced
        // sources stops being reported.
        networkState = Transformations.switchMap<LPRelatedDataSource,
                NetworkState>(lpRelatedDataSourceFactory.mutableLiveData, LPRelatedDataSource::networkState)
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()
        lpRelatedconfig = config

        lpRelatedPagedList = LivePagedListBuilder(lpRelatedDataSourceFactory, config).build()
    }



}
