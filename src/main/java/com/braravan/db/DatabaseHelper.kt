/*
 * Defines a suspend-based contract for reading and writing cached content, catalog, award
 * template, lp section and overview, organization and single-row settings tables. Most per-user
 * reads and deletes are scoped by an orgId and userId pair. Lookups declare nullable results, so
 * callers must handle null. getOrgId is overloaded on Int? and String?, so a bare null argument is
 * ambiguous and does not compile. Writes return nothing, except the scoped deleteLpSection, which
 * returns an Int?.
 */
package com.braravan.db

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

interface DatabaseHelper {

    suspend fun insertCatalogContent(content: CatalogContentEntity)

    suspend fun insertContent(content: ContentEntity)

    suspend fun insertAwardTemplate(awardTemplate: AwardTemplateEntity)

    suspend fun insertLpSection(content: LpSectionEntity)

    suspend fun insertLpOverviewContent(content: LpOverviewEntity)

     /**
      * orgId and userId are nullable here, but an SQL equality test never matches NULL. A null
      * scope passed to a query that compares with = therefore finds no rows.
      */
     suspend fun getAllCatalogContent(orgId: Int?, userId: String?): List<CatalogContentEntity>?

     suspend fun getAllLpSection(orgId: Int?, userId: String?,id:Int): List<LpSectionEntity>?

    suspend fun getAllLpOverviewContent(orgId: Int?,userId: String?,lpId: Int): List<LpOverviewEntity>?

     suspend fun getSectionId(orgId: Int?, userId: String?, id: Int):Int?

    suspend fun getAllContent(orgId: Int?,userId: String?): List<ContentEntity>?

    suspend fun getAwardTemplate(orgId: Int?,userId: String?): List<AwardTemplateEntity>?

    suspend fun getOrganization(): List<Organization>?

    suspend fun getContentId(orgId: Int?,userId: String?, id: Int?):Int?

    suspend fun getTemplateCode(orgId: Int?,userId: String?, templateCode: Int):Int?

    suspend fun getLpOverviewContentId(orgId: Int?,userId: String?, id:Int):Int?

    suspend fun getOrgId(orgId: Int?): Int?

    suspend fun getOrgId(orgId: String?): String?

    suspend fun getCatalogContentId(orgId: Int?,userId: String?, id:String?): String?

    suspend fun getDownloadStatus(orgId: Int?,userId: String?,id: Int?): Boolean?

    suspend fun getCatalogCount(orgId: Int?,userId: String?): Int?

    suspend fun getLPContentCount(orgId: Int?,userId: String?,lpId: Int?): Int?

    suspend fun getContentCount(orgId: Int?,userId: String?): Int?

    suspend fun updateCatalogContent(content: CatalogContentEntity)

    suspend fun updateContent(content: ContentEntity)

    suspend fun updateOrg(organization: Organization)

    suspend fun insertOrg(organization: Organization)

    suspend fun updateAwardTemplate(awardTemplate: AwardTemplateEntity)

    suspend fun updateLpSection(content: LpSectionEntity)

    suspend fun updateLpOverviewContent(content: LpOverviewEntity)

    suspend fun deleteCatalog(orgId:Int?,userId: String?)

    suspend fun deleteAward(orgId:Int?,userId: String?)

    suspend fun deleteContent(orgId:Int?,userId: String?, id: Int?)

    suspend fun deleteContentTable(orgId:Int?,userId: String?)

    suspend fun deleteCatalogContent(orgId:Int?,userId: String?, id: String?)

    /**
     * Takes no orgId or userId, so nothing in its signature limits it to one user.
     * deleteLpOverViewById is the scoped form.
     */
    suspend fun deleteLpOverView()

    suspend fun deleteLpOverviewContent(orgId:Int?, userId:String?, id: Int?)

    /**
     * Shares its name with the scoped deleteLpSection below. This no-argument overload carries no
     * scope, while the three-argument one takes a non-null id and returns an Int?.
     */
    suspend fun deleteLpSection()

    suspend fun deleteLpOverViewById(orgId:Int?,userId: String?,id: Int?)

    suspend fun deleteLpSection(orgId:Int?,userId: String?, id: Int):Int?

    suspend fun deleteTop()

    suspend fun deleteOrg()

    suspend fun insertTopMenu(topMenu: TopMenu)

    suspend fun updateTopMenu(topMenu: TopMenu)

    /**
     * The single-row getters for TopMenu, DtcSettings, Gdpr and HomePageSettings take no key and
     * return a nullable object, so each of those tables is read as holding at most one row.
     */
    suspend fun getTopMenu(): TopMenu?

    suspend fun insertDtcSetting(dtcSettings: DtcSettings)

    suspend fun updateDtcSetting(dtcSettings: DtcSettings)

    suspend fun getDtcSetting(): DtcSettings?

    suspend fun deleteDtcSettings()

    suspend fun insertGdpr(gdpr: Gdpr)

    suspend fun updateGdpr(gdpr: Gdpr)

    suspend fun getGdpr(): Gdpr?

    suspend fun deleteGdpr()

    suspend fun insertHomePageSetting(homePageSettings: HomePageSettings)

    suspend fun updateHomePageSetting(homePageSettings: HomePageSettings)

    suspend fun getHomePage(): HomePageSettings?

    suspend fun deleteHomePageSettings()

}
