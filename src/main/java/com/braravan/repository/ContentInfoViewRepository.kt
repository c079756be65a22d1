/*
 * Bridges content screens to a remote API and to a local database. The two network methods send
 * authenticated Retrofit calls and hand back a MutableLiveData. That LiveData later receives
 * either the server body or an error object flagged with hasErrors. The suspend methods map API
 * models (ContentDetail, CatalogContent, LpOverViewSection, LpOverViewContent) into database
 * entities and store them through a helper passed in by the caller. Saves follow one pattern:
 * build the entity, look for an existing row by org, user and a key, then insert when none is
 * found or update otherwise. Remove methods return true after the helper call, list and count
 * methods forward the helper's result unchanged, and all suspend methods must run inside a
 * coroutine.
 */
package com.braravan.repository

import androidx.lifecycle.MutableLiveData

import com.braravan.db.DatabaseHelper
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.db.entity.ContentEntity
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity
import com.braravan.model.ApiResponse
import com.braravan.model.CatalogContent
import com.braravan.model.ContentDetail
import com.braravan.model.ContentInfoResponse
import com.braravan.model.LpOverViewContent
import com.braravan.model.LpOverViewSection
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no database reference of its own; every local operation takes the helper as a parameter,
 * so one instance can serve callers using different helpers.
 */
class ContentInfoViewRepository {
    /**
     * Created once per instance from the shared Retrofit instance; when either is null, the
     * network methods below enqueue nothing and their LiveData never receives a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)


    fun getContentDescription(
        token: String?,
        contentId: String,
        mode: String,
        isCrContent: String
    ): MutableLiveData<ContentInfoResponse> {
        // Returned to the caller before the request finishes; the callback fills it later, once
        // per call.
        val data = MutableLiveData<ContentInfoResponse>()

        // Request body keys as the server receives them; all three values are sent as the strings
        // passed in.
        val parameter = HashMap<String, Any>()
        parameter["ContentId"] = contentId
        parameter["Mode"] = mode
        parameter["IsCrContent"] = isCrContent

        // A null token is rendered by the string template as the text null after the Bearer
        // prefix.
        val authHeader = "Bearer $token"
        val call = apiRequest?.getContentDescription(authHeader, parameter)
        // enqueue runs the request asynchronously, so this method returns at once with a LiveData
        // that has no value yet.
        call?.enqueue(object : Callback<ContentInfoResponse?> {
            // Network and conversion failures end here; the error object carries hasErrors but no
            // HTTP code. postValue is used because it may be called from any thread.
            override fun onFailure(call: Call<ContentInfoResponse?>, t: Throwable) {
                val errorResponse = ContentInfoResponse()
                errorResponse.hasErrors = true
                data.postValue(errorResponse)
            }

            // Retrofit's Android callbacks run on the main thread, which is what lets the success
            // branch use setValue directly.
            override fun onResponse(
                call: Call<ContentInfoResponse?>,
                response: Response<ContentInfoResponse?>
            ) {
                // Both a 2xx status and a non-null body are required; a 204 reply with no body,
                // for example, takes the error branch.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()

                } else {
                    val error = ContentInfoResponse()
                    error.hasErrors = true
                    // Keeps the HTTP status so observers can tell cases apart, e.g. a 401 reply
                    // yields hasErrors true with code 401.
                    error.code = response.code()
                    data.postValue(error)
                }
            }

        })

        return data
    }


    /**
     * Same request pattern as getContentDescription, but it produces an ApiResponse and follows
     * the same success and error rules.
     */
    fun updateFavorites(
        token: String?,
        contentId: String,
        dtcId: String,
        isCrContent: String
    ): MutableLiveData<ApiResponse> {
        val data = MutableLiveData<ApiResponse>()

        // Same body shape as getContentDescription, with DtcId in place of Mode.
        val parameter = HashMap<String, Any>()
        parameter["ContentId"] = contentId
        parameter["DtcId"] = dtcId
        parameter["IsCrContent"] = isCrContent

        val authHeader = "Bearer $token"
        val call = apiRequest?.updateFavorites(authHeader, parameter)
        call?.enqueue(object : Callback<ApiResponse?> {
            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                val errorResponse = ApiResponse()
                errorResponse.hasErrors = true
                data.postValue(errorResponse)
            }

            override fun onResponse(
                call: Call<ApiResponse?>,
                response: Response<ApiResponse?>
            ) {
                // An unsuccessful status or an empty body becomes an ApiResponse with hasErrors
                // set and the status code kept.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()

                } else {
                    val error = ApiResponse()
                    error.hasErrors = true
                    error.code = response.code()
                    data.postValue(error)
                }
            }

        })

        return data
    }


    /* Stores content locally: inserts a new row, or updates the existing one for the same id */
    suspend fun saveContent(
        userId: String?, content: ContentDetail?, dbHelper: DatabaseHelperImpl
    ) {
        // A null content returns without touching the database.
        if (content != null) {
            // String flags become booleans through toBoolean, which yields true only for the text
            // true in any letter case, so values like 1 or yes are stored as false. isLp is always
            // written as false here.
            val contentEntity = ContentEntity(
                titleId = content.id,
                orgId = content.orgId,
                userId = userId,
                title = content.title,
                viewCount = content.contentCountOrView,
                rating = content.ratings,
                setAccessId = content.setAccessId,
                permissionId = content.permissionId,
                fileType = content.fileType,
                isCustom = content.isCustom,
                thumbnailUrl = content.thumbnailUrl,
                isCrContent = content.isCrContent,
                totalCount = content.totalCount,
                contentDuration = content.contentDuration,
                channelId = content.channelId,
                titleWithoutTrim = content.titleWithoutTrim,
                demoAccess = content.demoAccess,
                isAutoClipEnabled = content.isAutoClipEnabled.toBoolean(),
                userCount = content.userCount,
                subcribeStatus = content.subscribeStatus,
                isdescription = content.isDescription,
                isFree = content.isFree.toBoolean(),
                contentName = content.contentName,
                isOffline = content.isOffline.toBoolean(),
                offlineDays = content.offlineDays,
                offlineEnabledDate = content.offlineEnabledDate,
                serverDate = content.serverDate,
                offlineExpiredDate = content.offlineExpiredDate,
                validity = content.validity,
                size = content.size,
                isUpdateAvailabe = content.isUpdateAvailable.toBoolean(),
                accessStatus = content.accessStatus.toBoolean(),
                status = content.viewedStatus,
                isFavourite = content.isFavorite.toBoolean(),
                filePathUrl = content.filepathurl,
                base = content.basepage,
                offlineZipUrl = content.offlinezipurl,
                waterMark = content.watermark,
                waterMarkFontColor = content.watermarkfontcolor,
                waterMarkFontSize = content.watermarkfontsize,
                waterMarkOpacity = content.watermarkopacity,
                waterMarkPosition = content.watermarkposition,
                totalViews = content.totalviews,
                totalRated = content.totalrated,
                averageRating = content.averagerating,
                keyValue = content.keyvalue,
                sdCardPath = content.sdCardPath,
                isLp = false
            )

            // The existence check uses the same org, user and id triple as getContentId and
            // removeContent, so a later save with the same triple takes the update branch.
            val contentInfo = dbHelper.getContentId(content.orgId, userId, content.id)
            if (contentInfo == null) {
                dbHelper.insertContent(content = contentEntity)
            } else {
                dbHelper.updateContent(content = contentEntity)
            }
        }
    }

    suspend fun saveCatalogContent(
        userId: String?, content: CatalogContent?, dbHelper: DatabaseHelperImpl
    ) {
        // A null content returns without touching the database.
        if (content != null) {
            // Several fields are converted with toString before storage, so the entity keeps them
            // as text.
            val contentEntity = CatalogContentEntity(
                contentId = content.titleID,
                orgId = content.orgId,
                userId = userId,
                docKey = content.keyValue,
                status = content.status,
                name = content.name,
                productDesc = content.productDesc,
                type = content.type,
                streamingType = content.streamingtype,
                size = content.fileSize,
                publisher = content.publisher,
                version = content.version,
                versionDesc = content.versionDesc,
                filePathUrl = content.filePathURL,
                basePage = content.basePage,
                save = content.save.toString(),
                copyPaste = content.copyPaste.toString(),
                print = content.print.toString(),
                printablePages = content.pages,
                nonPrintablePages = content.nonPrintablePages,
                waterMarkUrl = content.watermarkImageURL,
                remainingActivationCount = content.remainingActivationCount,
                newVersionSize = content.newVersionSize,
                isUpdateAvailable = content.isUpdateAvailable.toString(),
                accessStatus = content.accessStatus,
                search = content.search.toString(),
                publishedDate = content.publishedDate,
                offlineDays = content.offlineDays,
                allowTrustedShare = content.allowTrustedShare,
                subItemCount = content.subItemCount.toString(),
                isSetAccess = content.isSetAccess.toString(),
                watermark = content.watermark,
                waterFontColor = content.watermarkFontColor,
                watermarkFontSize = content.watermarkFontSize,
                watermarkOpacity = content.watermarkOpacity,
                watermarkPosition = content.watermarkPosition,
                expiryDate = content.expiryDate,
                folderId = content.folderID,
                expiryDays = content.expiryDays,
                sdcardPath = content.sdCardPath
            )

            // Catalog rows are looked up by keyValue, not by titleID, even though titleID is what
            // fills contentId; a second item sharing the same org, user and key takes the update
            // branch.
            val contentInfo =
                dbHelper.getCatalogContentId(content.orgId, userId, content.keyValue)
            if (contentInfo == null) {
                dbHelper.insertCatalogContent(content = contentEntity)
            } else {
                dbHelper.updateCatalogContent(content = contentEntity)
            }
        }
    }

    /**
     * Returns true when the helper finds a row for the org, user and key, and false when it
     * returns null.
     */
    suspend fun getCatalogContentId(
        orgId: Int?, userId: String?, key: String?, dbHelper: DatabaseHelperImpl
    ): Boolean {

        val response = dbHelper.getCatalogContentId(orgId, userId, key)
        return response != null
    }

    /**
     * Existence check matching the lookup saveContent makes before choosing insert or update.
     */
    suspend fun getContentId(
        orgId: Int?, userId: String?, id: Int?, dbHelper: DatabaseHelperImpl
    ): Boolean {

        val response = dbHelper.getContentId(orgId, userId, id)
        return response != null
    }

    /**
     * Always returns true once the delete returns. Any exception from the helper propagates
     * instead. The downloaded (encrypted) file goes with its row.
     */
    suspend fun removeContent(
        orgId: Int?, userId: String?, id: Int?, dbHelper: DatabaseHelperImpl
    ): Boolean {
        // Rows are read before the delete so their sdCardPath is still available. The result of
        // each file deletion is ignored, and a row with a null path is skipped.
        dbHelper.getAllContent(orgId, userId)?.filter { it.titleId == id }
            ?.forEach { row -> row.sdCardPath?.let { File(it).delete() } }
        dbHelper.deleteContent(orgId, userId, id)
        return true
    }

    /**
     * Only the row is removed here; unlike removeContent, no file on disk is touched.
     */
    suspend fun removeCatalogContent(
        orgId: Int?, userId: String?, id: String?, dbHelper: DatabaseHelperImpl
    ): Boolean {
        dbHelper.deleteCatalogContent(orgId, userId, id)
        return true
    }

    /**
     * The list and count getters return whatever the helper returns, including null, with no
     * mapping or filtering.
     */
    suspend fun getContentList(orgId: Int?, userId: String?, dbHelper: DatabaseHelper): List<ContentEntity>? {
        return dbHelper.getAllContent(orgId, userId)
    }

    suspend fun getCatalogContentList(orgId: Int?, userId: String?, dbHelper: DatabaseHelper): List<CatalogContentEntity>? {
        return dbHelper.getAllCatalogContent(orgId, userId)
    }

    suspend fun saveSection(
        userId: String?,
        content: LpOverViewSection?,
        lpId: Int,
        dbHelper: DatabaseHelperImpl
    ) {
        if (content != null) {
            val sectionId = content.sectionId?.toInt()
            val sectionEntity = LpSectionEntity(
                sectionId = sectionId,
                orgId = content.orgId,
                userId = userId,
                lpId = lpId,
                sectionName = content.sectionName
            )

            // A null sectionId skips the lookup and leaves storedSectionId null, so such a section
            // always takes the insert branch.
            val storedSectionId = sectionId?.let { dbHelper.getSectionId(content.orgId, userId, it) }
            if (storedSectionId == null) {
                dbHelper.insertLpSection(content = sectionEntity)
            } else {
                dbHelper.updateLpSection(content = sectionEntity)
            }
        }
    }

    /**
     * Upserts every record of the section as an overview row. A null content throws
     * NullPointerException, a section without records saves nothing, and null entries in the list
     * are skipped.
     */
    suspend fun saveLpOverviewContent(
        userId: String?, content: LpOverViewSection?, dbHelper: DatabaseHelperImpl
    ) {
        for (record in content!!.records.orEmpty()) {
            if (record != null) {
                // hasPreview and downloadStatus are asserted non-null, so a record missing either
                // throws and stops the loop, leaving earlier records already saved.
                val lpOverviewEntity = LpOverviewEntity(
                    lpId = record.learningPathId,
                    orgId = record.orgId,
                    userId = userId,
                    sectionId = record.sectionId,
                    sectionName = record.sectionName,
                    contentId = record.contentId,
                    contentName = record.contentName,
                    contentType = record.contentType,
                    contentMode = record.contentMode,
                    displayOrder = record.displayOrder,
                    isLocked = record.isLocked,
                    isViewed = record.isViewed,
                    contentDuration = record.contentDuration,
                    isCertification = record.isCertification,
                    viewedPercentage = record.viewedPercentage,
                    isOffline = record.isOffline,
                    offlineDays = record.offlineDays,
                    offlineEnabledDate = record.offlineEnabledDate,
                    serverDate = record.serverDate,
                    offlineExpiredDate = record.offlineExpiredDate,
                    validity = record.validity,
                    size = record.size,
                    isUpdateAvailable = record.isUpdateAvailable,
                    accessStatus = record.accessStatus,
                    streamingType = record.streamingType,
                    lpCompleted = record.lpCompleted,
                    isFree = record.isFree,
                    isDemo = record.isDemo,
                    thumbnailUrl = record.thumbnailUrl,
                    shortDescription = record.shortDescription,
                    longDesc = record.longDesc,
                    hasPreview = record.hasPreview!!,
                    downloadStatus = record.downloadStatus!!,
                    sdCardPath = record.sdCardPath
                )

                // contentId is also asserted non-null. The lookup uses only org, user and content
                // id, so the learning path id plays no part in choosing insert or update.
                val contentId = dbHelper.getLpOverviewContentId(record.orgId, userId, record.contentId!!)
                if (contentId == null) {
                    dbHelper.insertLpOverviewContent(content = lpOverviewEntity)
                } else {
                    dbHelper.updateLpOverviewContent(content = lpOverviewEntity)
                }
            }
        }
    }

    /**
     * Single-item form of saveLpOverviewContent: a null content saves nothing instead of throwing,
     * but a null hasPreview, downloadStatus or contentId still throws.
     */
    suspend fun saveOverviewContent(
        userId: String?, content: LpOverViewContent?, dbHelper: DatabaseHelperImpl
    ) {
        if (content != null) {
            val lpOverviewEntity = LpOverviewEntity(
                lpId = content.learningPathId,
                orgId = content.orgId,
                userId = userId,
                sectionId = content.sectionId,
                sectionName = content.sectionName,
                contentId = content.contentId,
                contentName = content.contentName,
                contentType = content.contentType,
                contentMode = content.contentMode,
                displayOrder = content.displayOrder,
                isLocked = content.isLocked,
                isViewed = content.isViewed,
                contentDuration = content.contentDuration,
                isCertification = content.isCertification,
                viewedPercentage = content.viewedPercentage,
                isOffline = content.isOffline,
                offlineDays = content.offlineDays,
                offlineEnabledDate = content.offlineEnabledDate,
                serverDate = content.serverDate,
                offlineExpiredDate = content.offlineExpiredDate,
                validity = content.validity,
                size = content.size,
                isUpdateAvailable = content.isUpdateAvailable,
                accessStatus = content.accessStatus,
                streamingType = content.streamingType,
                lpCompleted = content.lpCompleted,
                isFree = content.isFree,
                isDemo = content.isDemo,
                thumbnailUrl = content.thumbnailUrl,
                shortDescription = content.shortDescription,
                longDesc = content.longDesc,
                hasPreview = content.hasPreview!!,
                downloadStatus = content.downloadStatus!!,
                sdCardPath = content.sdCardPath
            )

            val contentId = dbHelper.getLpOverviewContentId(content.orgId, userId, content.contentId!!)
            if (contentId == null) {
                dbHelper.insertLpOverviewContent(content = lpOverviewEntity)
            } else {
                dbHelper.updateLpOverviewContent(content = lpOverviewEntity)
            }
        }
    }

    /**
     * Passes org, user and id straight to the helper and returns true once the call returns; an
     * exception from the helper propagates instead.
     */
    suspend fun removeLpOverViewContent(
        orgId: Int?,
        userId: String?,
        id: Int?,
        dbHelper: DatabaseHelperImpl
    ): Boolean {
        dbHelper.deleteLpOverviewContent(orgId, userId, id)
        return true
    }

    /**
     * Same contract as removeLpOverViewContent, but forwards to deleteLpOverViewById.
     */
    suspend fun removeLpAllContent(
        orgId: Int?,
        userId: String?,
        id: Int?,
        dbHelper: DatabaseHelperImpl
    ): Boolean {
        dbHelper.deleteLpOverViewById(orgId, userId, id)
        return true
    }

    /**
     * Section rows are selected by lpId as well as by org and user.
     */
    suspend fun getLpSectionList(orgId: Int?, userId: String?, lpId: Int, dbHelper: DatabaseHelper): List<LpSectionEntity>? {
        return dbHelper.getAllLpSection(orgId, userId,lpId)
    }

    suspend fun getLpOverviewList(orgId: Int?, userId: String?, lpid: Int, dbHelper: DatabaseHelper): List<LpOverviewEntity>? {
        return dbHelper.getAllLpOverviewContent(orgId, userId, lpid)
    }

    /**
     * Counts are the helper's Int? passed through unchanged; a null is not turned into zero.
     */
    suspend fun getContentCount(orgId: Int?, userId: String?, dbHelper: DatabaseHelperImpl): Int? {
        return dbHelper.getContentCount(orgId, userId)
    }

    suspend fun getLPContentCount(orgId: Int?, userId: String?, lpId: Int?, dbHelper: DatabaseHelperImpl): Int? {
        return dbHelper.getLPContentCount(orgId, userId, lpId)
    }

    suspend fun getCatalogCount(orgId: Int?, userId: String?, dbHelper: DatabaseHelperImpl): Int? {
        return dbHelper.getCatalogCount(orgId, userId)
    }

    /**
     * Passes the learning path id lpid, not a section id, to deleteLpSection and returns the
     * helper's Int? result unchanged.
     */
    suspend fun deleteSectionId(orgId: Int?, userId: String?, lpid: Int, dbHelper: DatabaseHelperImpl): Int? {
        return dbHelper.deleteLpSection(orgId, userId, lpid)
    }
}
