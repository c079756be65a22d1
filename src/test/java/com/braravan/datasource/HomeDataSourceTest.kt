package com.braravan.datasource

import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.db.entity.HomePageSettings
import com.braravan.emptyDatabase
import com.braravan.page
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeDataSourceTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun carouselsBringTheStoredCarouselCountOfRecords() {
        val db = emptyDatabase(RuntimeEnvironment.getApplication())
        // The stored row's key 7 is the same 7 given to the source, and its carouselCount of 3
        // caps the records in each carousel.
        runBlocking { db.insertHomePageSetting(HomePageSettings(7, carouselCount = 3)) }
        val api = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)
        val source = HomeDataSource(api, db, BackendRule.stub.tokenFor(LEARNER), "cache", "7", "16")

        val (carousels, next) = source.page(null)
        // A full first page holds PAGE_SIZE carousels and hands on key 2.
        assertEquals(listOf(HomeDataSource.PAGE_SIZE, 2), listOf(carousels.size, next))
        assertTrue(carousels.all { it.records!!.size <= 3 })
        // the home adapter then adds its "view more" tile to these
        assertTrue(carousels.any { it.totalRecordsCount!!.toInt() > 3 })
        // Key 2 gives the last page, so there is no next key, and none of its carousels equals one
        // from the first page.
        val (rest, after) = source.page(2)
        assertEquals(null, after)
        assertTrue(rest.isNotEmpty() && rest.none { it in carousels })
    }
}
