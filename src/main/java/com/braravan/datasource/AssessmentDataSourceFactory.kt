/*
 * Creates AssessmentDataSource instances for one category. Each is passed the ApiRequest built
 * once in init, together with the factory's current token, search text, sort direction, filter and
 * sort values. Each new source is also posted to mutableLiveData so observers can reach the one in
 * use.
 */
package com.braravan.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.braravan.model.AssessmentResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

class AssessmentDataSourceFactory(private var token: String,
                                  val catagoryId: String,
                                  var searchText: String,
                                  var sortDirection: Int,
                                  var filterBy: Int,
                                  var sortBy: Int)
    : DataSource.Factory<Int, AssessmentResponse.ApiResult.Result.Assessment>() {

    private var apiRequest: ApiRequest? = null
    val mutableLiveData = MutableLiveData<AssessmentDataSource>()

    init {
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    override fun create(): DataSource<Int, AssessmentResponse.ApiResult.Result.Assessment> {
        val assessmentDataSource = AssessmentDataSource(apiRequest, token,catagoryId,searchText,sortDirection,filterBy,sortBy)
        mutableLiveData.postValue(assessmentDataSource)
        return assessmentDataSource
    }

    fun getLiveData(): MutableLiveData<AssessmentDataSource> {
        return mutableLiveData
    }

    // for changing sortby and filterby
    fun sortBy(filterBy : Int, sortBy : Int) {
        this.filterBy = filterBy
        this.sortBy = sortBy

    }

}
