package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.LPContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class LPDataSourceFactory(private var token: String, private var cacheKey: String) :
    DataSource.Factory<Int, LPContent>() {

    private val apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)
    val mutableLiveData = MutableLiveData<LPDataSource>()

    /**
     * Called again after each invalidation. The newest source is posted so observers can follow
     * its state and total.
     */
    override fun create(): DataSource<Int, LPContent> {
        val lpDataSource = LPDataSource(apiRequest, token, cacheKey)
        mutableLiveData.postValue(lpDataSource)
        return lpDataSource
    }

    // for the cache key and token used by data sources created after the next invalidation
    fun refresh(cacheKey: String, token: String) {
        this.cacheKey = cacheKey
        this.token = token
    }
}
