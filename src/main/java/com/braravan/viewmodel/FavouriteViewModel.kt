/*
 * Builds a paged list of favourite items for one dtcId, along with network state and a total
 * record count. The access token is read from shared preferences when the ViewModel is built and
 * is passed to FavouriteDataSourceFactory together with dtcId and pageSize. networkState and
 * totalRecordCount use switchMap to follow whichever data source the factory currently publishes.
 * refresh invalidates the current source, LivePagedListBuilder then asks the factory for a new
 * one, and the switchMaps move over to it.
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
import com.braravan.datasource.FavouriteDataSourceFactory
import com.braravan.model.FavouriteResponse
import com.braravan.model.LPRelatedContent
import com.braravan.model.NetworkState

class FavouriteViewModel(
    application: Application, val dtcId: String, val pageSize: String
) : AndroidViewModel(application) {

    /**
     * Pages of 20 are loaded without placeholders. This is set separately from the pageSize
     * string, which goes only to the factory.
     */
    val config: PagedList.Config =
        PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20).build()

    val itemDataSourceFactory: FavouriteDataSourceFactory
    val networkState: LiveData<NetworkState>
    val totalRecordCount: LiveData<FavouriteResponse.FavouriteResult>

    var favouritePagedList: LiveData<PagedList<LPRelatedContent>>
    var context: Context = application.applicationContext
    /**
     * token is declared above init, so it is already read when init uses it.
     */
    var token: String? = AppSharedPreference.readString(context, "access_token", null)

    init {
        // If no access token is stored, the !! throws here and the ViewModel cannot be built.
        itemDataSourceFactory = FavouriteDataSourceFactory(token!!, dtcId, pageSize)
        // switchMap subscribes again each time the factory posts a new data source, so state
        // always comes from the current source.
        networkState = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.networkState
        }
        totalRecordCount = Transformations.switchMap(itemDataSourceFactory.mutableLiveData) {
            it.totalCount
        }
        favouritePagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    fun refresh() {
        // If the paged list has not produced a value yet, the safe calls make refresh do nothing.
        favouritePagedList.value?.dataSource?.invalidate()
    }
}
