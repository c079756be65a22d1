/*
 * Builds LPRelatedDataSource instances for the paging library, all sharing one ApiRequest created
 * in init and the constructor's fixed query values. The library calls create() again after a data
 * source is invalidated, and each call posts the new source to mutableLiveData so observers can
 * switch to its networkState.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.LPRelatedContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class LPRelatedDataSourceFactory(
    private var token: String,
    private var cacheKey: String,
    private var contentId: String,
    private var contentMode: String,
    private var pageSize: String,
) : DataSource.Factory<Int, LPRelatedContent>() {

    private var apiRequest: ApiRequest?

    val mutableLiveData: MutableLiveData<LPRelatedDataSource>

    init {
        // Null when RetrofitRequest.retrofitInstance is null, and then passed on to every data
        // source as null.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
        mutableLiveData = MutableLiveData<LPRelatedDataSource>()
    }

    override fun create(): DataSource<Int, LPRelatedContent> {
        val dataSource = LPRelatedDataSource(apiRequest, token, cacheKey, contentId, contentMode, pageSize)
        mutableLiveData.postValue(dataSource)

        return dataSource
    }

    /**
     * Returns the same object as mutableLiveData.
     */
    fun getLiveData(): MutableLiveData<LPRelatedDataSource> {
        return mutableLiveData
    }
}
