package com.braravan.datasource

import androidx.paging.PageKeyedDataSource
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.await
import com.braravan.common.AppConstant
import com.braravan.model.LPContent
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LPDataSourceTest {

    @get:Rule
    val backend = BackendRule()
    private val token = BackendRule.stub.tokenFor(LEARNER)

    @Test
    fun pagesOnAndReportsAnEmptyList() {
        AppConstant.LP_PAGE_SIZE = "5"
        val api = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)
        val source = LPDataSource(api, token, "cache")
        val (first, second) = load(source, null)
        assertEquals(listOf(5, 2), listOf(first.size, second))
        val (page2, third) = load(source, 2)
        assertEquals(listOf(6, 3), listOf(page2.first().rowNum, third))
        assertEquals(NetworkState.SUCCESS, source.getNetworkState().await { it != NetworkState.LOADING })
        assertTrue(source.getTotalCount().await()!![0].totalRows!! > 10)

        // A search that matches nothing gives an empty first page.
        val searching = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().setQueryParameter("searchtext", "no such path").build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val empty = LPDataSource(RetrofitRequest.retrofitInstance.newBuilder().client(searching).build()
            .create(ApiRequest::class.java), token, "cache")
        assertEquals(listOf(0, null), load(empty, null).let { listOf(it.first.size, it.second) })
        assertEquals(NetworkState.NO_RECORD, empty.getNetworkState().await { it != NetworkState.LOADING })
    }

    /** Loads the first page (key null) or the page after key, giving its records and next key. */
    private fun load(source: LPDataSource, key: Int?): Pair<List<LPContent>, Int?> {
        val done = CountDownLatch(1)
        var page: Pair<List<LPContent>, Int?>? = null
        if (key == null) source.loadInitial(PageKeyedDataSource.LoadInitialParams(5, false),
            object : PageKeyedDataSource.LoadInitialCallback<Int, LPContent>() {
                override fun onResult(data: List<LPContent>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) =
                    onResult(data, previousPageKey, nextPageKey)
                override fun onResult(data: List<LPContent>, previousPageKey: Int?, nextPageKey: Int?) {
                    page = data to nextPageKey; done.countDown()
                }
            })
        else source.loadAfter(PageKeyedDataSource.LoadParams(key, 5), object : PageKeyedDataSource.LoadCallback<Int, LPContent>() {
            override fun onResult(data: List<LPContent>, adjacentPageKey: Int?) {
                page = data to adjacentPageKey; done.countDown()
            }
        })
        done.await(10, TimeUnit.SECONDS)
        return page!!
    }
}
