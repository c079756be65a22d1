/*
 * Builds paged search data sources for ChannelContent with Int page keys. Each source gets the one
 * ApiRequest made in init, plus the token, dtcId and the current search text, page size and
 * metadata id. Every source it creates is posted to mutableLiveData so observers can reach the
 * newest one. search and tagSelection only change the values handed to sources created later.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.ChannelContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class AdvanceSearchDataSourceFactory(private val token: String,
                                     private val dtcId: String,
                                     private var searchText: String,
                                     private var pageSize: Int,
                                     private var metaDataId: String)
    : DataSource.Factory<Int, ChannelContent>() {

    private var apiRequest: ApiRequest? = null
    val mutableLiveData = MutableLiveData<AdvanceSearchDataSource>()

    init {
        // If RetrofitRequest.retrofitInstance is null, apiRequest stays null and is passed on as
        // null to every source.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    override fun create(): DataSource<Int, ChannelContent> {
        val advanceSearchDataSource = AdvanceSearchDataSource(apiRequest, token, dtcId, searchText, pageSize, metaDataId)
        mutableLiveData.postValue(advanceSearchDataSource)
        return advanceSearchDataSource
    }

    fun getLiveData(): MutableLiveData<AdvanceSearchDataSource> {
        return mutableLiveData
    }

    // for changing the search text used by data sources created afterwards
    fun search(text: String) {
        searchText = text
    }

    // for changing the selected metadata used by data sources created afterwards
    fun tagSelection(metaDataList : String){
        metaDataId = metaDataList
    }
}
