/*
 * Backs a notification list: a paged NotificationContent stream shaped by search text, page size
 * and filterBy, plus calls that mark notifications read through NotificationRepository. Paging
 * runs through NotificationDataSourceFactory and LivePagedListBuilder. Every reload here
 * invalidates the current data source so that the builder asks the factory for a new one. The
 * read-status calls fetch the stored access token again on each call, while the paging path uses
 * the token read at construction.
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
import com.braravan.datasource.NotificationDataSource
import com.braravan.datasource.NotificationDataSourceFactory
import com.braravan.model.NetworkState
import com.braravan.model.NotificationContent
import com.braravan.model.NotificationReadAllResponse
import com.braravan.model.NotificationReadResponse
import com.braravan.repository.NotificationRepository

class NotificationViewModel(application: Application,
                            private var searchText: String,
                            private var pageSize: Int,
                            private var filterBy: Int): AndroidViewModel(application){
    var notificationPagedList: LiveData<PagedList<NotificationContent>>
    var itemDataSourceFactory: NotificationDataSourceFactory
    val networkState: LiveData<NetworkState>
    var filterTextAll = MutableLiveData<String>()
    var context: Context = application.applicationContext
    var token: String? = AppSharedPreference.readString(context, "access_token", null)
    val config: PagedList.Config
    private var notificationRepository: NotificationRepository

    init {
        // Requires a stored access_token: token!! throws NullPointerException when readString
        // returns null.
        itemDataSourceFactory = NotificationDataSourceFactory( token!!,searchText,pageSize,filterBy)
        notificationRepository = NotificationRepository()
        networkState = Transformations.switchMap<NotificationDataSource,
                NetworkState>(itemDataSourceFactory.mutableLiveData, NotificationDataSource::networkState)
        // Pages hold 20 items with no placeholders, so the list only grows as pages arrive.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build()

        this.config = config

        notificationPagedList = LivePagedListBuilder(itemDataSourceFactory, config).build()
    }

    fun notificationDetails(searchKey: String) {
        // The search key goes to the factory before invalidation, because invalidating is what
        // triggers the factory to produce the next data source.
        itemDataSourceFactory.search(searchKey)
        notificationPagedList.value?.dataSource?.invalidate()
    }

    fun readAllNotification(): MutableLiveData<NotificationReadAllResponse> {
        // Returns the repository's LiveData. The token is read again at call time with a null
        // default.
        return notificationRepository.readAllNotification(AppSharedPreference.readString(context, "access_token", null))
    }

    fun reloadUnReadNotification(){
        notificationPagedList.value?.dataSource?.invalidate()
    }

    fun reloadReadNotification(){
        notificationPagedList.value?.dataSource?.invalidate()
    }

    fun updateReadStatus(notificationId: String): MutableLiveData<NotificationReadResponse> {
        return notificationRepository.updateReadStatus(AppSharedPreference.readString(context, "access_token", null),notificationId)
    }

}
