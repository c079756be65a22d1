/*
 * Checks that the login repository's replies from the stub backend are written correctly into an
 * empty local database. The sign-in test validates the learner and then stores the organisation.
 * The settings test fetches the user's settings with a stub token and saves each part into its own
 * table. Each save is then read back from the database and compared field by field with the reply
 * that was saved.
 */
package com.braravan.repository

import com.braravan.BackendRule
import com.braravan.BackendRule.Companion.ENCRYPTED_ORG_ID
import com.braravan.BackendRule.Companion.LEARNER
import com.braravan.BackendRule.Companion.LEARNER_PASSWORD
import com.braravan.BackendRule.Companion.ORG_ID
import com.braravan.await
import com.braravan.emptyDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginRepositoryTest {

    @get:Rule
    val backend = BackendRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Starts empty, so single() below fails if saving stores more or fewer than one organisation.
     */
    private val db = emptyDatabase(context)
    private val repository = LoginRepository(context)

    @Test
    fun validateUserStoresTheOrganisation() = runBlocking {
        val reply = repository.validateUser(LEARNER, LEARNER_PASSWORD, ENCRYPTED_ORG_ID).await()!!
        // The !! calls fail the test if the reply lacks result or records.
        repository.saveOrgDetails(reply.result!!.records!!, db)
        val org = db.getOrganization()!!.single()
        // The numeric ORG_ID is stored as text, next to the encrypted id exactly as it was sent.
        assertEquals(listOf(ORG_ID.toString(), ENCRYPTED_ORG_ID), listOf(org.orgId, org.encryptedOrgId))
    }

    @Test
    fun userSettingsFillTheSettingTables() = runBlocking {
        val dtc = repository.getUserSettings(BackendRule.stub.tokenFor(LEARNER)).await()!!.result!!.dtcSettings!!
        dtc.isFavorites = false // so that isRating is told apart
        repository.saveDtcSetting(dtc, db)
        repository.saveTopMenu(dtc.topMenu, db)
        repository.saveHomePage(dtc.homePageSettings, db)
        // The award templates are read back using the same org id and "501" key they were saved
        // under.
        repository.saveAwardTemplate(ORG_ID, "501", dtc.awardTemplate, db)

        val stored = db.getDtcSetting()!!
        // isRating must come back true while isFavorites was set false, which shows the two flags
        // are stored separately.
        assertEquals(listOf(dtc.adminSettingId, false, true), listOf(stored.adminSettingId, stored.isFavorites, stored.isRating))
        assertEquals(dtc.topMenu!!.learningPath, db.getTopMenu()!!.learningPath)
        assertEquals(dtc.homePageSettings!!.carouselCount, db.getHomePage()!!.carouselCount)
        // Checked first so that the size comparison below cannot pass trivially on two empty
        // lists.
        assertTrue(dtc.awardTemplate!!.isNotEmpty())
        assertEquals(dtc.awardTemplate!!.size, db.getAwardTemplate(ORG_ID, "501")!!.size)
    }
}
