package com.braravan.datasource

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import com.braravan.model.HomeCarosal
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class HomeDataSourceFactory(
    private var token: String,
    private var cacheKey: String?,
    private var dtcId: String?,
    private val pageSize: String,
    context: Context
) : DataSource.Factory<Int, HomeCarosal>() {

    private val apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)
    // The home page setting holds the carousel count each source reads.
    private val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
    val mutableLiveData = MutableLiveData<HomeDataSource>()

    /**
     * Called again after each invalidation. The newest source is posted so observers can follow
     * its networkState.
     */
    override fun create(): DataSource<Int, HomeCarosal> {
        val homeDataSource = HomeDataSource(apiRequest, dbHelper, token, cacheKey, dtcId, pageSize)
        mutableLiveData.postValue(homeDataSource)
        return homeDataSource
    }

    // for the parameters used by data sources created after the next invalidation
    fun refresh(cacheKey: String?, dtcId: String?, token: String?) {
        this.cacheKey = cacheKey
        this.dtcId = dtcId
        token?.let { this.token = it }
    }
}
