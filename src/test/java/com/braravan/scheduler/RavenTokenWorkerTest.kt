/*
 * Runs the token refresh worker directly, bypassing any WorkManager queue, to check both a
 * successful refresh and a refused one. The test signs in for real tokens, then clears the stored
 * expiry so the token counts as expired. It builds WorkerParameters by hand, with a same-thread
 * executor, and calls doWork() synchronously. A spent refresh token is then put back to check that
 * a refusal returns quickly and changes nothing.
 */
package com.braravan.scheduler

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.ENCRYPTED_ORG_ID
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.await
import com.braravan.common.AppSharedPreference
import com.braravan.repository.TokenRepository
import com.braravan.util.Utils
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RavenTokenWorkerTest {

    @get:Rule
    val backend = BackendRule()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun refreshesAnExpiredToken() {
        val old = TokenRepository(context).getToken(LEARNER, LEARNER_PASSWORD, ENCRYPTED_ORG_ID, "device-1").await()!!
        AppSharedPreference.writeString(context, "encrypted_org_id", ENCRYPTED_ORG_ID)
        // An empty expiry is treated as expired, as UtilsTest also shows.
        AppSharedPreference.writeString(context, "token_expires_in", "")
        assertTrue(Utils.isTokenExpires(context))

        // Runs each task on the calling thread, so all work finishes inside doWork() before the
        // assertions run.
        val direct = Executor { it.run() }
        // Built with no input data, no tags, an attempt count of 0, and progress and foreground
        // updaters that return bare SettableFutures.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        assertEquals(ListenableWorker.Result.success(), RavenTokenWorker(context, params).doWork())

        val access = AppSharedPreference.readString(context, "access_token", null)
        assertNotEquals(old.access_token, access)
        // A refresh must replace the refresh token as well, not only the access token.
        assertNotEquals(old.refresh_token, AppSharedPreference.readString(context, "auth_refresh_token", null))
        assertFalse(Utils.isTokenExpires(context))

        // A refused refresh (the spent token) ends the wait at once and writes nothing.
        AppSharedPreference.writeString(context, "auth_refresh_token", old.refresh_token)
        val started = System.nanoTime()
        RavenTokenWorker(context, params).doWork()
        // The ten-second bound checks that a refused refresh does not keep waiting or retrying
        // inside doWork().
        assertTrue(System.nanoTime() - started < TimeUnit.SECONDS.toNanos(10))
        // After the refusal, the access token is still the one the successful refresh wrote.
        assertEquals(access, AppSharedPreference.readString(context, "access_token", null))
    }
}
