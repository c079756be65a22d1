package com.braravan

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PageKeyedDataSource
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stub.server.BackendStub

/**
 * Points the app at the server stand-in (stubs/server), started once on first use: RetrofitRequest
 * caches its instance, so braravan.base_url is set when the rule is built, before the test's later
 * fields build repositories. While a test runs, LiveData may be set from OkHttp's threads, where
 * Retrofit delivers callbacks off Android.
 */
class BackendRule : ExternalResource() {

    init {
        stub
    }

    companion object {
        val stub: BackendStub by lazy {
            BackendStub.start(0).also { System.setProperty("braravan.base_url", it.baseUrl()) }
        }
        // seed.json: the organisation and its learner
        const val ORG_ID = 11258
        const val ENCRYPTED_ORG_ID = "m27T8JhtC8Dm3gk7hEYgAM=="
        const val LEARNER = "learner@braravan.test"
        const val LEARNER_PASSWORD = "Learn#2024"
    }

    override fun before() {
        // each test starts from the seed, whatever the tests before it changed
        stub.reset()
        // AndroidViewModelFactory keeps the first Application it is given; each Robolectric test has
        // its own, whose prefs hold that test's token, so the factory is made anew for every test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    override fun after() {
        deviceIo?.run { shutdownNow(); awaitTermination(5, TimeUnit.SECONDS) }
        deviceIo = null
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}

/** The value this LiveData holds once done accepts it, or the last one seen within 10 s. */
fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it != null }): T? {
    val latch = CountDownLatch(1)
    var last: T? = null
    val observer = Observer<T> { last = it; if (done(it)) latch.countDown() }
    observeForever(observer)
    latch.await(10, TimeUnit.SECONDS)
    removeObserver(observer)
    return last
}

/** The app's database with every table emptied: its builder keeps one instance per JVM. */
fun emptyDatabase(context: Context): DatabaseHelperImpl =
    DatabaseHelperImpl(DatabaseBuilder.getInstance(context)!!.also { it.clearAllTables() })

/** Loads the first page (key null) or the page after key: its items and the next page's key. */
fun <T> PageKeyedDataSource<Int, T>.page(key: Int?): Pair<List<T>, Int?> {
    val done = CountDownLatch(1)
    var page: Pair<List<T>, Int?>? = null
    if (key == null) loadInitial(PageKeyedDataSource.LoadInitialParams(5, false),
        object : PageKeyedDataSource.LoadInitialCallback<Int, T>() {
            override fun onResult(data: List<T>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) =
                onResult(data, previousPageKey, nextPageKey)
            override fun onResult(data: List<T>, previousPageKey: Int?, nextPageKey: Int?) {
                page = data to nextPageKey; done.countDown()
            }
        })
    else loadAfter(PageKeyedDataSource.LoadParams(key, 5), object : PageKeyedDataSource.LoadCallback<Int, T>() {
        override fun onResult(data: List<T>, adjacentPageKey: Int?) {
            page = data to adjacentPageKey; done.countDown()
        }
    })
    done.await(10, TimeUnit.SECONDS)
    return page!!
}
