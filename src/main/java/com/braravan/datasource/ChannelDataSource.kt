/*
 * Loads a paged list of ChannelContent from one of two server endpoints, picked once by the
 * fromChannelContent flag, with page numbers starting at 1. Each load method builds a form map,
 * adds a bearer header from the token and enqueues an asynchronous call through apiRequest. The
 * response callback passes the records to the paging callback with the neighbouring page key. The
 * class also publishes loading progress through networkState and the first page's result object
 * through totalCount, both set with postValue, which works from any thread.
 */
package com.braravan.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.braravan.common.AppConstant
import com.braravan.model.ChannelContent
import com.braravan.model.ChannelResponse
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.util.AlertUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * All settings are fixed for the life of the instance. fromChannelTag only matters on the
 * channel-details path, where it decides whether channelId or the literal "0" is sent as
 * categoryid; on the content path channelId is sent as channelid.
 */
class ChannelDataSource(
    var apiRequest: ApiRequest?,
    private var token: String?,
    private var cacheKey: String?,
    val channelId: String?,
    private val fromChannelTag: Boolean,
    val fromChannelContent: Boolean,
    private val dtcId: String
) : PageKeyedDataSource<Int, ChannelContent>() {

    /**
     * Each load posts LOADING first and then ends in SUCCESS, FAILED, or whatever AlertUtils maps
     * the HTTP status to. postValue keeps only the latest pending value, so an observer may never
     * see LOADING if the reply arrives quickly.
     */
    private val mutableNetworkState: MutableLiveData<NetworkState> = MutableLiveData()
    /**
     * Holds the whole result object of the initial page, not just a count; loadBefore and
     * loadAfter never update it.
     */
    private val mutableTotalRecordCount: MutableLiveData<ChannelResponse.ChannelResult> = MutableLiveData()

    val networkState: LiveData<NetworkState>
        get() = mutableNetworkState

    val totalCount: LiveData<ChannelResponse.ChannelResult>
        get() = mutableTotalRecordCount

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ChannelContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        val requestData = HashMap<String, Any?>()
        // The initial request always asks for FIRST_PAGE and ignores params.requestedLoadSize.
        requestData["pagenumber"] = FIRST_PAGE.toString()
        requestData["pagesize"] = AppConstant.CHANNEL_PAGE_SIZE
        requestData["searchtext"] = ""

        val url: String
        if (fromChannelContent) {
            // The content endpoint gets IsMobile as the number 1, while the details branch below
            // sends the string "1".
            requestData["IsMobile"] = 1
            requestData["channelid"] = channelId
            url = "api/mobile/channel/getchannelcontentdetails"
        } else {
            requestData["IsMobile"] = "1"
            requestData["DtcId"] = dtcId
            requestData["ExternalId"] = ""
            requestData["cKey"] = cacheKey
            if (fromChannelTag)
                requestData["categoryid"] = channelId
            else
                requestData["categoryid"] = "0"
            url = "api/mobile/channel/getchanneldetails"
        }

        // String concatenation turns a null token into the text "Bearer null" instead of throwing.
        val accessToken = "Bearer " + token

        // If apiRequest is null, no request is made, LOADING stays posted and the paging callback
        // is never called.
        apiRequest?.getChannel(url, accessToken, requestData as HashMap<String, Any>)?.enqueue(object : Callback<ChannelResponse> {
            override fun onResponse(
                call: Call<ChannelResponse>, response: Response<ChannelResponse>
            ) {
                if (response.isSuccessful) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    // This is posted even when the body is null, in which case observers receive
                    // null.
                    mutableTotalRecordCount.postValue(response.body()?.result)

                    response.body()?.result?.records?.let {
                        // A null previous key marks page 1 as the start and 2 becomes the next
                        // key. If result or records is null, no page is delivered, although
                        // SUCCESS has already been posted.
                        callback.onResult(it, null, FIRST_PAGE + 1)
                    }
                } else {
                    // A non-2xx reply becomes a NetworkState chosen by status code, and no data
                    // reaches the callback.
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            override fun onFailure(call: Call<ChannelResponse>, t: Throwable) {
                t.printStackTrace()
                mutableNetworkState.postValue(NetworkState.FAILED)
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>, callback: LoadCallback<Int, ChannelContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        val requestData = HashMap<String, Any?>()
        requestData["pagenumber"] = params.key.toString()
        requestData["pagesize"] = AppConstant.CHANNEL_PAGE_SIZE
        requestData["searchtext"] = ""

        val url: String
        if (fromChannelContent) {
            requestData["IsMobile"] = 1
            requestData["channelid"] = channelId
            url = "api/mobile/channel/getchannelcontentdetails"
        } else {
            requestData["IsMobile"] = "1"
            requestData["DtcId"] = dtcId
            requestData["ExternalId"] = ""
            requestData["cKey"] = cacheKey
            if (fromChannelTag)
                requestData["categoryid"] = channelId
            else
                requestData["categoryid"] = "0"
            url = "api/mobile/channel/getchanneldetails"
        }

        val accessToken = "Bearer " + token


        apiRequest?.getChannel(url, accessToken, requestData as HashMap<String, Any>)?.enqueue(object : Callback<ChannelResponse> {
            override fun onResponse(
                call: Call<ChannelResponse>, response: Response<ChannelResponse>
            ) {
                // Example: loading page 3 reports 2 as the key before it, and page 1 or lower
                // gives 0.
                val key = if (params.key > 1) params.key - 1 else 0
                // Unlike the other two loads, this path also needs a non-null body before it posts
                // SUCCESS, and it leaves totalCount untouched.
                if (response.isSuccessful && response.body() != null) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    response.body()?.result?.records?.let {
                        callback.onResult(it, key)
                    }
                } else {
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            override fun onFailure(call: Call<ChannelResponse>, t: Throwable) {
                t.printStackTrace()
                mutableNetworkState.postValue(NetworkState.FAILED)
            }
        })
    }

    override fun loadAfter(
        params: LoadParams<Int>, callback: LoadCallback<Int, ChannelContent>
    ) {
        mutableNetworkState.postValue(NetworkState.LOADING)
        val requestData = HashMap<String, Any?>()
        requestData["pagenumber"] = params.key.toString()
        requestData["pagesize"] = AppConstant.CHANNEL_PAGE_SIZE
        requestData["searchtext"] = ""

        val url: String
        if (fromChannelContent) {
            requestData["IsMobile"] = 1
            requestData["channelid"] = channelId
            url = "api/mobile/channel/getchannelcontentdetails"
        } else {
            requestData["IsMobile"] = "1"
            requestData["DtcId"] = dtcId
            requestData["ExternalId"] = ""
            requestData["cKey"] = cacheKey
            if (fromChannelTag)
                requestData["categoryid"] = channelId
            else
                requestData["categoryid"] = "0"
            url = "api/mobile/channel/getchanneldetails"
        }

        val accessToken = "Bearer " + token


        apiRequest?.getChannel(url, accessToken, requestData as HashMap<String, Any>)?.enqueue(object : Callback<ChannelResponse> {
            override fun onResponse(
                call: Call<ChannelResponse>, response: Response<ChannelResponse>
            ) {
                if (response.isSuccessful) {
                    mutableNetworkState.postValue(NetworkState.SUCCESS)
                    response.body()?.result?.records?.let {
                        // The next key is one past the requested page: a request for page 2 sets 3
                        // as the next key.
                        callback.onResult(it, params.key + 1)
                    }
                } else {
                    mutableNetworkState.postValue(AlertUtils.getNetworkStatus(response.code()))
                }
            }

            override fun onFailure(call: Call<ChannelResponse>, t: Throwable) {
                // On a transport failure only the state changes, and the paging callback is not
                // called for this page.
                t.printStackTrace()
                mutableNetworkState.postValue(NetworkState.FAILED)
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
        /**
         * Numbering starts at 1, so the initial load requests page 1 and passes 2 on as the next
         * key.
         */
        const val FIRST_PAGE = 1
    }
}
