/*
 * Creates ViewAllDataSource instances with fixed request parameters and one shared ApiRequest, and
 * publishes each new instance through liveData so observers can reach its networkState and
 * totalCount.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.HomeContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class ViewAllDataSourceFactory(
    val token: String,
    val cacheKey: String,
    val dtcId: String,
    private val orderType: String,
    val pageSize: String
) : DataSource.Factory<Int, HomeContent>() {
    private var apiRequest: ApiRequest? =
        RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    val mutableLiveData = MutableLiveData<ViewAllDataSource>()

    /**
     * Each call builds a fresh source, for example after invalidation, and publishes it in place
     * of the previous one.
     */
    override fun create(): DataSource<Int, HomeContent> {
        val viewAllDataSource = ViewAllDataSource(apiRequest, token, cacheKey, dtcId, orderType, pageSize)
        mutableLiveData.postValue(viewAllDataSource)
        return viewAllDataSource
    }

    val liveData: MutableLiveData<ViewAllDataSource>
        get() = mutableLiveData
}
