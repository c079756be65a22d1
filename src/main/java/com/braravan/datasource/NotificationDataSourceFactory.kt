/*
 * Creates NotificationDataSource instances for the paging library from one shared ApiRequest,
 * built in init, plus the current token, search text, page size and filter. Every create() call
 * posts the new source to mutableLiveData so observers can follow its networkState; the library
 * calls create() again after a source is invalidated.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.NotificationContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class NotificationDataSourceFactory(
    private val token: String,
    private var searchText: String,
    private var pageSize: Int,
    private var filterBy: Int,
) : DataSource.Factory<Int, NotificationContent>() {

    private var apiRequest: ApiRequest?

    val mutableLiveData: MutableLiveData<NotificationDataSource>

    init {
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
        mutableLiveData = MutableLiveData<NotificationDataSource>()
    }

    override fun create(): DataSource<Int, NotificationContent> {
        val dataSource = NotificationDataSource(apiRequest, token, searchText, pageSize, filterBy)
        mutableLiveData.postValue(dataSource)
        return dataSource
    }

    fun getLiveData(): MutableLiveData<NotificationDataSource> {
        return mutableLiveData
    }

    /**
     * Affects only sources made by later create() calls; an existing data source keeps the text it
     * was built with.
     */
    fun search(text: String) {
        searchText = text
    }
}
