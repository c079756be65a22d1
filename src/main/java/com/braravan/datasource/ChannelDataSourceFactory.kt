/*
 * Builds a new ChannelDataSource with the same settings each time the paging library asks for one,
 * and all of them share a single ApiRequest. Each new source is posted to mutableLiveData so
 * observers can reach its networkState and totalCount.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.braravan.model.ChannelContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class ChannelDataSourceFactory(
    private var token: String?,
    private var cacheKey: String?,
    val channelId: String?,
    private val fromChannelTag: Boolean,
    private val fromChannelContent: Boolean,
    private val dtcId: String
) : DataSource.Factory<Int, ChannelContent>() {
    private var apiRequest: ApiRequest?

    val mutableLiveData: MutableLiveData<ChannelDataSource> = MutableLiveData()

    init {
        // If the Retrofit instance is null, apiRequest stays null and no source made here sends
        // requests.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    override fun create(): DataSource<Int, ChannelContent> {
        val channelDataSource = ChannelDataSource(apiRequest, token, cacheKey, channelId, fromChannelTag, fromChannelContent, dtcId)
        mutableLiveData.postValue(channelDataSource)
        return channelDataSource
    }

    fun getLiveData(): MutableLiveData<ChannelDataSource> {
        return mutableLiveData
    }

    /**
     * Only sources created after this call use the new values; an existing source keeps its own
     * copies until create runs again.
     */
    fun refresh(cacheKey: String?, token: String?) {
        this.cacheKey = cacheKey
        this.token = token
    }
}
