/*
 * Passes every DatabaseHelper call straight to one DAO taken from the nullable AppDatabase,
 * returning the DAO's result unchanged or null when the safe-call chain stops. The only state is
 * that database reference, and each call fetches its DAO again. Org, DTC setting, top menu, home
 * page and GDPR calls take no scope, while content, catalog, LP and award calls pass orgId and
 * userId through as given. The helper adds no transaction, dispatcher switch or existence check,
 * so ordering and insert-versus-update choices belong to the caller.
 */
package com.braravan.db

import com.braravan.db.dao.AwardTemplateDao
import com.braravan.db.dao.CatalogContentDao
import com.braravan.db.dao.ContentDao
import com.braravan.db.dao.DtcSettingDao
import com.braravan.db.dao.GdprDao
import com.braravan.db.dao.HomePageSettingDao
import com.braravan.db.dao.LpDao
import com.braravan.db.dao.OrgDao
import com.braravan.db.dao.TopMenuDao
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
import com.example.tripdetails.helper.CRLog

/**
 * [DatabaseHelper] backed by [AppDatabase]; when the database or a DAO is missing,
 * writes are skipped and reads return null.
 */
class DatabaseHelperImpl(private val appDatabase: AppDatabase?) : DatabaseHelper {
    override suspend fun getOrganization(): List<Organization>? {
        // A null here at least covers a missing database, so callers cannot use null alone to mean
        // "no organizations stored".
        return appDatabase?.orgDao()?.getAllOrg()
    }

    /**
     * No lookup comes first, so inserting an organization that already exists depends entirely on
     * the DAO's conflict rule.
     */
    override suspend fun insertOrg(organization: Organization) {
        appDatabase?.orgDao()?.insertAllOrg(organization)
    }

    /**
     * This overload and the Int one below differ only in parameter type, so a bare null literal
     * argument will not compile; pass a typed value to select one.
     */
    override suspend fun getOrgId(orgId: String?): String? {
        return appDatabase?.orgDao()?.getOrgId(orgId)
    }

    /**
     * Unlike the String overload, this one reads through gdprDao rather than orgDao.
     */
    override suspend fun getOrgId(orgId: Int?): Int? {
        return appDatabase?.gdprDao()?.getOrgId(orgId)
    }

    override suspend fun updateOrg(organization: Organization) {
        appDatabase?.orgDao()?.updateOrg(organization)
    }

    override suspend fun deleteOrg() {
        appDatabase?.orgDao()?.deleteOrg()
    }

    /**
     * Insert and update are separate calls and the helper never checks for an existing row first;
     * the caller decides which one applies.
     */
    override suspend fun insertDtcSetting(dtcSettings: DtcSettings) {
        appDatabase?.dtcSettingDao()?.insertDtcSetting(dtcSettings)
    }

    override suspend fun getDtcSetting(): DtcSettings? {
        return appDatabase?.dtcSettingDao()?.getDtcSetting()
    }

    override suspend fun updateDtcSetting(dtcSettings: DtcSettings) {
        appDatabase?.dtcSettingDao()?.updateDtcSetting(dtcSettings)
    }

    /**
     * The log line runs after the DAO call whether or not the database or DAO was present, so the
     * entry does not prove that anything was deleted.
     */
    override suspend fun deleteDtcSettings() {
        appDatabase?.dtcSettingDao()?.deleteDtcSettings()
        CRLog.info("UserSettings_", " deleteDtcSettings ")
    }

    override suspend fun insertTopMenu(topMenu: TopMenu) {
        appDatabase?.topMenuDao()?.insertTopMenu(topMenu)
    }

    override suspend fun updateTopMenu(topMenu: TopMenu) {
        appDatabase?.topMenuDao()?.updateTopMenu(topMenu)
    }

    override suspend fun getTopMenu(): TopMenu? {
        return appDatabase?.topMenuDao()?.getTopMenu()
    }

    override suspend fun deleteTop() {
        appDatabase?.topMenuDao()?.deleteTop()
        // Like deleteDtcSettings, this logs even when the safe-call chain skipped the deletion.
        CRLog.info("UserSettings_", " deleteTop ")
    }

    override suspend fun insertHomePageSetting(homePageSettings: HomePageSettings) {
        appDatabase?.homePageSettingDao()?.insertHomePageSetting(homePageSettings)
    }

    override suspend fun updateHomePageSetting(homePageSettings: HomePageSettings) {
        appDatabase?.homePageSettingDao()?.updateHomePageSetting(homePageSettings)
    }

    /**
     * The interface name getHomePage maps onto the DAO's getHomePageSetting; only the name
     * differs.
     */
    override suspend fun getHomePage(): HomePageSettings? {
        return appDatabase?.homePageSettingDao()?.getHomePageSetting()
    }

    override suspend fun deleteHomePageSettings() {
        appDatabase?.homePageSettingDao()?.deleteHomePageSettings()
        CRLog.info("UserSettings_", " deleteHomePageSettings ")
    }

    override suspend fun insertGdpr(gdpr: Gdpr) {
        appDatabase?.gdprDao()?.insertGDPR(gdpr)
    }

    override suspend fun getGdpr(): Gdpr? {
        return appDatabase?.gdprDao()?.getGDPR()
    }

    override suspend fun updateGdpr(gdpr: Gdpr) {
        appDatabase?.gdprDao()?.updateGDPR(gdpr)
    }

    override suspend fun deleteGdpr() {
        appDatabase?.gdprDao()?.deleteGdpr()
    }

    /**
     * orgId and userId may be null and are passed unchanged, so how a null filter matches rows is
     * decided by the DAO query.
     */
    override suspend fun getAllContent(orgId: Int?, userId: String?): List<ContentEntity>? {
        return appDatabase?.contentDao()?.getContent(orgId, userId)
    }

    /**
     * The Int? result lets a caller test whether a row for this org, user and id exists before
     * choosing insertContent or updateContent.
     */
    override suspend fun getContentId(orgId: Int?, userId: String?, id: Int?): Int? {
        return appDatabase?.contentDao()?.getContentId(orgId, userId, id)
    }

    override suspend fun getContentCount(orgId: Int?, userId: String?): Int? {
        return appDatabase?.contentDao()?.getContentCount(orgId, userId)
    }

    override suspend fun insertContent(content: ContentEntity) {
        appDatabase?.contentDao()?.insertContent(content)
    }

    override suspend fun updateContent(content: ContentEntity) {
        appDatabase?.contentDao()?.updateContent(content)
    }

    override suspend fun deleteContent(orgId: Int?, userId: String?, id: Int?) {
        // The DAO's return value is kept in a local and not returned, so callers of this method
        // get no row count.
        val deletedRows = appDatabase?.contentDao()?.deleteContent(orgId, userId, id)
    }

    /**
     * Removes content for one org and user pair, compared with deleteContent, which also narrows
     * by id.
     */
    override suspend fun deleteContentTable(orgId: Int?, userId: String?) {
        appDatabase?.contentDao()?.deleteContentTable(orgId, userId)
    }

    override suspend fun getAllCatalogContent(
        orgId: Int?,
        userId: String?,
    ): List<CatalogContentEntity>? {
        return appDatabase?.catalogContentDao()?.getCatalogContent(orgId, userId)
    }

    /**
     * Despite its name, this looks up by a String key through getCatalogContentKey and returns
     * that key type, not an Int.
     */
    override suspend fun getCatalogContentId(orgId: Int?, userId: String?, key: String?): String? {
        return appDatabase?.catalogContentDao()?.getCatalogContentKey(orgId, userId, key)
    }

    override suspend fun getCatalogCount(orgId: Int?, userId: String?): Int? {
        // Counts through catalogContentDao, whose method is also named getContentCount, so it is
        // separate from the content table count.
        return appDatabase?.catalogContentDao()?.getContentCount(orgId, userId)
    }

    override suspend fun insertCatalogContent(content: CatalogContentEntity) {
        appDatabase?.catalogContentDao()?.insertCatalogContent(content)
    }

    override suspend fun updateCatalogContent(content: CatalogContentEntity) {
        appDatabase?.catalogContentDao()?.updateCatalogContent(content)
    }

    override suspend fun deleteCatalogContent(orgId: Int?, userId: String?, id: String?) {
        appDatabase?.catalogContentDao()?.deleteCatalogContent(orgId, userId, id)
    }

    override suspend fun deleteCatalog(orgId: Int?, userId: String?) {
        appDatabase?.catalogContentDao()?.deleteCatalog(orgId, userId)
    }

    /**
     * id is a non-null Int while orgId and userId stay nullable, so callers must always supply the
     * section id.
     */
    override suspend fun getAllLpSection(
        orgId: Int?,
        userId: String?,
        id: Int,
    ): List<LpSectionEntity>? {
        return appDatabase?.lpOverDao()?.getLpSection(orgId, userId, id)
    }

    override suspend fun getSectionId(orgId: Int?, userId: String?, id: Int): Int? {
        return appDatabase?.lpOverDao()?.getSectionId(orgId, userId, id)
    }

    override suspend fun insertLpSection(content: LpSectionEntity) {
        appDatabase?.lpOverDao()?.insertLpSection(content)
    }

    override suspend fun updateLpSection(content: LpSectionEntity) {
        appDatabase?.lpOverDao()?.updateLpSection(content)
    }

    /**
     * This scoped overload returns the DAO's Int? result, for example a deleted-row count, which
     * is null when the database is missing.
     */
    override suspend fun deleteLpSection(orgId: Int?, userId: String?, id: Int): Int? {
        return appDatabase?.lpOverDao()?.deleteLpSection(orgId, userId, id)
    }

    /**
     * The no-argument overload passes no org, user or id to the DAO and returns nothing.
     */
    override suspend fun deleteLpSection() {
        appDatabase?.lpOverDao()?.deleteLpSection()
    }

    /**
     * Overview content is filtered by lpId, while getLpOverviewContentId below takes a parameter
     * named id.
     */
    override suspend fun getAllLpOverviewContent(orgId: Int?, userId: String?, lpId:Int): List<LpOverviewEntity>? {
        return appDatabase?.lpOverDao()?.getLpOverviewContent(orgId, userId, lpId)
    }

    override suspend fun getLpOverviewContentId(orgId: Int?, userId: String?, id:Int): Int?  {
        return appDatabase?.lpOverDao()?.getLpOverviewContentId(orgId, userId, id)
    }

    override suspend fun insertLpOverviewContent(content: LpOverviewEntity) {
        appDatabase?.lpOverDao()?.insertLpOverviewContent(content)
    }

    override suspend fun updateLpOverviewContent(content: LpOverviewEntity) {
        appDatabase?.lpOverDao()?.updateLpOverviewContent(content)
    }

    override suspend fun getLPContentCount(orgId: Int?, userId: String?, lpId: Int?): Int? {
        return appDatabase?.lpOverDao()?.getLPContentCount(orgId, userId, lpId)
    }

    /**
     * A null result may mean the database was missing, so it should not be read the same as false.
     */
    override suspend fun getDownloadStatus(orgId: Int?, userId: String?, id:Int?): Boolean?  {
        return appDatabase?.lpOverDao()?.getDownloadStatus(orgId, userId, id)
    }

    override suspend fun deleteLpOverviewContent(orgId: Int?, userId: String?, id:Int?) {
        appDatabase?.lpOverDao()?.deleteLpOverviewContent(orgId, userId, id)
    }

    /**
     * Same arguments as deleteLpOverviewContent, but this calls a different DAO method,
     * deleteLpOverview.
     */
    override suspend fun deleteLpOverViewById(orgId: Int?, userId: String?, id:Int?) {
        appDatabase?.lpOverDao()?.deleteLpOverview(orgId, userId, id)
    }

    /**
     * Unscoped, like the no-argument deleteLpSection, and it reaches the DAO with no org or user
     * filter.
     */
    override suspend fun deleteLpOverView() {
        appDatabase?.lpOverDao()?.deleteLpOverView()
    }

    override suspend fun insertAwardTemplate(awardTemplate: AwardTemplateEntity) {
        appDatabase?.awardTemplateDao()?.insertAwardTemplate(awardTemplate)
    }

    override suspend fun updateAwardTemplate(awardTemplate: AwardTemplateEntity) {
        appDatabase?.awardTemplateDao()?.updateAwardTemplate(awardTemplate)
    }

    override suspend fun getAwardTemplate(
        orgId: Int?,
        userId: String?,
    ): List<AwardTemplateEntity>? {
        return appDatabase?.awardTemplateDao()?.getAwardTemplate(orgId, userId)
    }

    /**
     * templateCode is a non-null Int, and the Int? result lets a caller check for an existing
     * template before inserting or updating.
     */
    override suspend fun getTemplateCode(orgId: Int?, userId: String?, templateCode: Int): Int? {
        return appDatabase?.awardTemplateDao()?.getTemplateCode(orgId, userId, templateCode)
    }

    /**
     * Clears award templates for one org and user pair; no per-template delete is offered here.
     */
    override suspend fun deleteAward(orgId: Int?, userId: String?) {
        appDatabase?.awardTemplateDao()?.deleteAward(orgId, userId)
    }

}
