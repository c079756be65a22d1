/*
 * Fetches award overview, trophy case, leaderboard and player data over Retrofit. Each method
 * builds a bearer header and a request map, enqueues the call on apiRequest, and returns a new
 * MutableLiveData at once, before any result exists. When the call succeeds, the body is set on
 * that LiveData. An error status or a missing body emits a new response object with hasErrors set
 * and the HTTP code, and a transport failure emits one with hasErrors only. getPlayerInfo handles
 * its results differently, as noted in its callback.
 */
package com.braravan.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.model.AwardsOverViewResponse
import com.braravan.model.LeaderBoardInput
import com.braravan.model.LeaderBoardResponse
import com.braravan.model.PlayerInfoResponse
import com.braravan.model.TrophyCaseResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *  GrowthAndAwards repository.
 */
class AwardsRepository {
    /**
     * This is null when RetrofitRequest.retrofitInstance is null. Every method then skips the
     * enqueue through the safe calls and returns a LiveData that never receives a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(
        ApiRequest::class.java
    )

    companion object {
        val TAG = AwardsRepository::class.java.simpleName
    }

    /**
     * Get GrowthAndAwards details
     */
    fun getAwards(token: String?): MutableLiveData<AwardsOverViewResponse> {
        // A new holder is made for each call, so each caller observes only the outcome of its own
        // request, and earlier results are not cached.
        val awardsOverViewResponse = MutableLiveData<AwardsOverViewResponse>()
        val input = HashMap<String, String>()
        // A null token becomes the literal text "Bearer null" through the Kotlin string template,
        // and the request is still sent.
        val authHeader = "Bearer $token"
        apiRequest?.getAwardsOverView(authHeader, input)?.enqueue(object : Callback<AwardsOverViewResponse> {
            override fun onResponse(call: Call<AwardsOverViewResponse>, response: Response<AwardsOverViewResponse>) {
                Log.d(TAG, "onResponse response:: $response")
                // This needs both a 2xx status and a non-null body, so a 2xx with no body falls to
                // the error branch. Retrofit on Android runs this callback on the main thread,
                // which setting value directly requires.
                if (response.isSuccessful && response.body() != null) {
                    awardsOverViewResponse.value = response.body()
                } else {
                    val errorObject = AwardsOverViewResponse()
                    errorObject.hasErrors = true
                    // An error status such as 401 is copied here, which lets observers tell it
                    // apart from a transport failure, where code stays unset.
                    errorObject.code = response.code()
                    // postValue delivers the object to the main thread later, while the success
                    // branch sets value immediately.
                    awardsOverViewResponse.postValue(errorObject)
                }
            }

            // I/O and parsing failures arrive here. The Throwable is discarded and no status code
            // is recorded.
            override fun onFailure(call: Call<AwardsOverViewResponse>, t: Throwable) {
                val errorObject = AwardsOverViewResponse()
                errorObject.hasErrors = true
               awardsOverViewResponse.postValue(errorObject)
            }
        })
        return awardsOverViewResponse
    }

    /**
     * Get trophy case details
     */
    fun getTrophyCase(token: String?): MutableLiveData<TrophyCaseResponse> {
        // This follows the same request and result pattern as getAwards, sending only the header
        // and an empty parameter map.
        val trophyCaseResponse = MutableLiveData<TrophyCaseResponse>()
        val input = HashMap<String, String>()
        val authHeader = "Bearer $token"
        apiRequest?.getTrophyCaseDetail(authHeader, input)?.enqueue(object : Callback<TrophyCaseResponse> {
            override fun onResponse(call: Call<TrophyCaseResponse>, response: Response<TrophyCaseResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    trophyCaseResponse.value = response.body()
                } else {
                    val errorObject = TrophyCaseResponse()
                    errorObject.hasErrors = true
                    errorObject.code = response.code()
                    trophyCaseResponse.postValue(errorObject)
                }
            }

            override fun onFailure(call: Call<TrophyCaseResponse>, t: Throwable) {
                val errorObject = TrophyCaseResponse()
                errorObject.hasErrors = true
                trophyCaseResponse.postValue(errorObject)
            }
        })
        return trophyCaseResponse
    }

    /**
     * get Leader Board list
     */
    fun getLeaderBoardtList(
        token: String?, fromDate: String, toDate: String, filterBy: Int,
        sortBy: Int, sortOrder: Int, pageIndex: Int, pageSize: Int
    ): MutableLiveData<LeaderBoardResponse> {
        val leaderBoardResponse = MutableLiveData<LeaderBoardResponse>()
        // The arguments go in order into FilterSetting. For example, filterBy 1, sortBy 2,
        // sortOrder 0, pageIndex 1 and pageSize 20 become one object holding those values after
        // the two dates.
        val filterInput = LeaderBoardInput.FilterSetting(
            fromDate, toDate, filterBy, sortBy, sortOrder, pageIndex, pageSize
        )
        val input = HashMap<String, Any>()
        // The map has one entry only, with all filter values nested under FilterSettings.
        input["FilterSettings"] = filterInput
        val authHeader = "Bearer $token"
        apiRequest?.getLeaderBoardDetail(authHeader, input)?.enqueue(object :
            Callback<LeaderBoardResponse> {
            override fun onResponse(
                call: Call<LeaderBoardResponse>,
                response: Response<LeaderBoardResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    leaderBoardResponse.value = response.body()
                } else {
                    val errorObject = LeaderBoardResponse()
                    errorObject.hasErrors = true
                    errorObject.code = response.code()
                    leaderBoardResponse.postValue(errorObject)
                }
            }

            override fun onFailure(call: Call<LeaderBoardResponse>, t: Throwable) {
                val errorObject = LeaderBoardResponse()
                errorObject.hasErrors = true
                leaderBoardResponse.postValue(errorObject)
            }
        })
        return leaderBoardResponse
    }

    /**
     * get Player data.
     */
    fun getPlayerInfo(token: String?, userIdentityId: Int): MutableLiveData<PlayerInfoResponse> {
        val playerInfoResponse = MutableLiveData<PlayerInfoResponse>()
        val input = HashMap<String, Any>()
        // The id is sent as an Int under UserIdentityId, which is the only request parameter.
        input["UserIdentityId"] = userIdentityId

        val authHeader = "Bearer $token"
        apiRequest?.getPlayerInfo(authHeader, input)?.enqueue(object : Callback<PlayerInfoResponse> {
            override fun onResponse(
                call: Call<PlayerInfoResponse>,
                response: Response<PlayerInfoResponse>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // The status is not checked here, so any non-null body is emitted, even on an
                // error status. A response with no body emits an object with hasErrors set.
                if (response.body() != null) {
                    playerInfoResponse.value = (response.body())
                } else playerInfoResponse.value = PlayerInfoResponse(hasErrors = true)
            }

            override fun onFailure(call: Call<PlayerInfoResponse>, t: Throwable) {
                // A failure publishes null rather than an error object, so observers of this
                // method must treat a null value as its failure signal. The Throwable is only
                // printed.
                t.printStackTrace()
               playerInfoResponse.setValue(null)
            }
        })

        return playerInfoResponse
    }
}
