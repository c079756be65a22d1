package com.braravan.datasource

import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.await
import com.braravan.page
import com.braravan.common.AppConstant
import com.braravan.model.NetworkState
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LPDataSourceTest {

    @get:Rule
    val backend = BackendRule()
    private val token by lazy { BackendRule.stub.tokenFor(LEARNER) }

    /**
     * LP_PAGE_SIZE is a shared mutable string, so it is put back after every test whatever the
     * test set it to.
     */
    @After
    fun restorePageSize() {
        AppConstant.LP_PAGE_SIZE = "20"
    }

    @Test
    fun pagesOnAndReportsAnEmptyList() {
        AppConstant.LP_PAGE_SIZE = "5"
        val api = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)
        val source = LPDataSource(api, token, "cache")
        val (first, second) = source.page(null)
        // With a page size of 5 the first page has five paths and points to key 2.
        assertEquals(listOf(5, 2), listOf(first.size, second))
        val (page2, third) = source.page(2)
        // Row numbers run on across pages: after five rows on page 1, page 2 starts at row 6 and
        // points to key 3.
        assertEquals(listOf(6, 3), listOf(page2.first().rowNum, third))
        assertEquals(NetworkState.SUCCESS, source.getNetworkState().await { it != NetworkState.LOADING })
        assertTrue(source.getTotalCount().await()!![0].totalRows!! > 10)

        // A search that matches nothing gives an empty first page.
        val searching = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().setQueryParameter("searchtext", "no such path").build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        // The interceptor replaces or adds the searchtext parameter on every request this client
        // sends, so the source always searches for a name that matches nothing.
        val empty = LPDataSource(RetrofitRequest.retrofitInstance.newBuilder().client(searching).build()
            .create(ApiRequest::class.java), token, "cache")
        assertEquals(listOf(0, null), empty.page(null).let { listOf(it.first.size, it.second) })
        assertEquals(NetworkState.NO_RECORD, empty.getNetworkState().await { it != NetworkState.LOADING })
    }
}
