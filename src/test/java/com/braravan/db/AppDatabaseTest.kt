/*
 * Writes one row to each table through DatabaseHelperImpl and reads it back through the helper's
 * queries. It then updates and deletes rows and checks the result. All rows share organisation 11
 * and user u1, and their ids point at each other, so the queries keyed by organisation, user,
 * learning path and content find them.
 */
package com.braravan.db

import org.robolectric.RuntimeEnvironment
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.db.entity.ContentEntity
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.Gdpr
import com.braravan.db.entity.HomePageSettings
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity
import com.braravan.db.entity.Organization
import com.braravan.db.entity.TopMenu
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opens the database as the app builds it and round-trips a row of every table. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The builder returns its one instance, and nothing here empties it before the rows are
     * written.
     */
    private val db = DatabaseHelperImpl(DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication()))

    @Test
    fun everyTableKeepsWhatIsWritten() = runBlocking {
        db.insertOrg(Organization(userId = "u1", orgId = "11", orgName = "Org", portalUrl = "http://p/", acceptGdpr = true))
        db.insertDtcSetting(DtcSettings(adminSettingId = 3, isRating = true, serverDate = "2026-01-01"))
        db.insertTopMenu(TopMenu(adminSettingId = 3, orgId = 11, userId = "u1", home = "Home", isHomeEnabled = true, isAssessmentEnabled = 1))
        db.insertHomePageSetting(HomePageSettings(3, searchInHeader = true, carouselCount = 4, searchPlaceHolder = "Search"))
        db.insertGdpr(Gdpr(orgId = 11, isSelfRegistration = 1, gdprEnabled = true, gdprUrl = "http://g/"))
        db.insertAwardTemplate(AwardTemplateEntity(5, 11, "u1", 9, "Level up", "http://i/5.png"))
        db.insertContent(content(7))
        db.insertCatalogContent(catalog(8, "key8"))
        // Learning path 30 is the key later queried for sections and overview items, and section
        // 21 is the section the overview row names.
        db.insertLpSection(LpSectionEntity(21, 11, "u1", 30, "Intro"))
        db.insertLpOverviewContent(overview(30, 7))

        assertEquals("Org", db.getOrganization()!!.single().orgName)
        assertEquals("11", db.getOrgId("11"))
        assertEquals("2026-01-01", db.getDtcSetting()!!.serverDate)
        assertEquals(1, db.getTopMenu()!!.isAssessmentEnabled)
        assertEquals(4, db.getHomePage()!!.carouselCount)
        assertEquals("http://g/", db.getGdpr()!!.gdprUrl)
        // The Int overload of getOrgId reads the same organisation row as the String one above.
        assertEquals(11, db.getOrgId(11))
        val award = db.getAwardTemplate(11, "u1")!!.single()
        assertEquals(listOf(5, 9, "Level up"), listOf(award.templateCode, award.lbTemplateId, award.message))
        assertEquals(5, db.getTemplateCode(11, "u1", 5))
        // Lookups are scoped to the user, so another user's query for the same template code finds
        // nothing.
        assertNull(db.getTemplateCode(11, "other", 5))
        assertEquals("Title 7", db.getAllContent(11, "u1")!!.single().title)
        assertEquals(7, db.getContentId(11, "u1", 7))
        assertEquals("key8", db.getCatalogContentId(11, "u1", "key8"))
        assertEquals("Intro", db.getAllLpSection(11, "u1", 30)!!.single().sectionName)
        assertEquals("Item 7", db.getAllLpOverviewContent(11, "u1", 30)!!.single().contentName)

        // The same template code 5 makes this an update of the existing row, so its message
        // changes and no row is added.
        db.updateAwardTemplate(AwardTemplateEntity(5, 11, "u1", 9, "Renamed", null))
        assertEquals("Renamed", db.getAwardTemplate(11, "u1")!!.single().message)
        // Both deletes are scoped by organisation and user, and the content one also by id, which
        // leaves the two lists empty.
        db.deleteAward(11, "u1")
        db.deleteContent(11, "u1", 7)
        assertTrue(db.getAwardTemplate(11, "u1")!!.isEmpty())
        assertTrue(db.getAllContent(11, "u1")!!.isEmpty())
    }

    /**
     * The constructor is positional, and the id feeds the title, item name, file url and path. For
     * example, content(7) gives "Title 7" and "Item 7", which the reads check.
     */
    private fun content(id: Int) = ContentEntity(id, 11, "u1", "Title $id", 3, 4.5f, "1", "2", "PDF", "0", null, "1", "1",
        null, 2, null, 0, false, 1, 1, 0, true, "Item $id", true, "30", null, null, null, null, "10", false, true, 1,
        false, "http://f/$id.pdf", null, null, null, null, null, null, null, null, null, null, "k$id", "/sd/$id", false)

    private fun catalog(id: Int, key: String) = CatalogContentEntity(id, 11, "u1", key, "1", "Cat $id", null, "PDF", null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, 0, null, null)

    /**
     * The overview row joins learning path 30 to section 21, "Intro", and to the content id. With
     * content 7 its name becomes "Item 7".
     */
    private fun overview(lpId: Int, contentId: Int) = LpOverviewEntity(lpId, 11, "u1", 21, "Intro", contentId, "Item $contentId",
        "PDF", 1, 1, false, 0, null, 0, 0, "1", null, null, null, null, null, null, null, null, null, 0, 1, 0, null, null,
        null, false, true, "/sd/lp")
}
