/*
 * Makes a new FavoriteDataSource from the stored token, dtcId and pageSize each time the paging
 * library asks for one. One ApiRequest is built at construction and shared by all of them. Each
 * new source is posted to mutableLiveData so observers can follow its state.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.braravan.model.LPRelatedContent
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class FavouriteDataSourceFactory(
    private var token: String,
    private var dtcId: String,
    private var pageSize: String
) : DataSource.Factory<Int, LPRelatedContent>() {
    private var apiRequest: ApiRequest?

    val mutableLiveData: MutableLiveData<FavoriteDataSource> = MutableLiveData()

    init {
        // A null Retrofit instance leaves apiRequest null, and the sources built from it send
        // nothing.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    override fun create(): DataSource<Int, LPRelatedContent> {
        val favoriteDataSource = FavoriteDataSource(apiRequest, token, dtcId, pageSize)
        // postValue is used because create can run off the main thread.
        mutableLiveData.postValue(favoriteDataSource)
        return favoriteDataSource
    }

    fun getLiveData(): MutableLiveData<FavoriteDataSource> {
        return mutableLiveData
    }

}
