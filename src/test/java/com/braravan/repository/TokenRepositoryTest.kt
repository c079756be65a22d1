/*
 * Checks that the token repository writes and replaces the access and refresh tokens in shared
 * preferences. A good sign-in stores both tokens and a future expiry. After the expiry is cleared,
 * refreshToken() must swap in new tokens. A refused sign-in must leave the preferences untouched.
 */
package com.braravan.repository

import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.ENCRYPTED_ORG_ID
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.await
import com.braravan.common.AppSharedPreference
import com.braravan.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenRepositoryTest {

    @get:Rule
    val backend = BackendRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The default is null, so a key that was never written reads as null.
     */
    private fun pref(key: String) = AppSharedPreference.readString(context, key, null)

    @Test
    fun fetchAndRefreshWriteTheTokenPrefs() {
        val repository = TokenRepository(context)
        val token = repository.getToken(LEARNER, LEARNER_PASSWORD, ENCRYPTED_ORG_ID, "device-1").await()!!
        assertEquals(listOf(token.access_token, token.refresh_token), listOf(pref("access_token"), pref("auth_refresh_token")))
        // A successful fetch must also store an expiry that is still in the future.
        assertFalse(Utils.isTokenExpires(context))

        // Once the stored expiry has passed, the refresh grant replaces both tokens.
        AppSharedPreference.writeString(context, "token_expires_in", "")
        // Written before refreshToken(), which takes no arguments, so anything the refresh needs
        // has to already be in the preferences.
        AppSharedPreference.writeString(context, "encrypted_org_id", ENCRYPTED_ORG_ID)
        val refreshed = repository.refreshToken().await()!!
        assertNotEquals(token.access_token, refreshed.access_token)
        assertEquals(listOf(refreshed.access_token, refreshed.refresh_token), listOf(pref("access_token"), pref("auth_refresh_token")))
        assertFalse(Utils.isTokenExpires(context))
    }

    @Test
    fun aRefusedSignInWritesNothing() {
        val reply = TokenRepository(context).getToken(LEARNER, "wrong", ENCRYPTED_ORG_ID, "device-1").await()!!
        // The refusal is reported inside the reply object, not thrown; the test pins the exact
        // values 1 and 65.
        assertEquals(listOf(1, 65), listOf(reply.refreshError, reply.error_description))
        // Nothing was written, so the preference still reads as its null default.
        assertNull(pref("access_token"))
    }
}
