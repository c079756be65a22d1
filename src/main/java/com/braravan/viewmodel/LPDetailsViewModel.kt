/*
 * Backs the learning-path screens with network lookups and offline storage of learning-path
 * content. Network methods mostly read the stored access token and hand their arguments to a
 * repository. They return that repository's LiveData unchanged, so the caller must observe it to
 * get the result. Offline methods start a coroutine in viewModelScope, read org_id and user_id
 * from shared preferences and build a database helper. They then call ContentInfoViewRepository
 * and post any result to a new LiveData that is returned before the work finishes. Coroutine work
 * is cancelled when the ViewModel is cleared, so pending posts may never arrive.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.LpOverviewEntity
import com.braravan.db.entity.LpSectionEntity
import com.braravan.model.CertificateResponse
import com.braravan.model.ContentDetail
import com.braravan.model.ContentDetailResponse
import com.braravan.model.LPCommentActionResponse
import com.braravan.model.LPCommentsResponse
import com.braravan.model.LPDetailResponse
import com.braravan.model.LPRatingBreakDownResponse
import com.braravan.model.LPRatingResponse
import com.braravan.model.LpOverViewContent
import com.braravan.model.LpOverViewSection
import com.braravan.model.LpOverviewResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.ContentInfoViewRepository
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.LpRepository
import com.braravan.repository.TokenRepository
import com.example.tripdetails.helper.CRLog

import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so the application context can be held without keeping a reference to
 * an Activity.
 */
class LPDetailsViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Repositories are created once per ViewModel instance and shared by every call made through
     * it.
     */
    private val lpRepository: LpRepository = LpRepository()
    private var contentInfoViewRepository = ContentInfoViewRepository()
    /**
     * Built with the application context, which the content-launch calls rely on instead of an
     * access token read here.
     */
    private val contentLaunchRepository: ContentLaunchRepository = ContentLaunchRepository(
        application.applicationContext
    )
    var liveData: MutableLiveData<LPDetailResponse> =
        MutableLiveData()
    /**
     * Application context, used for shared-preference reads and the database instance; it outlives
     * any single screen.
     */
    var context: Context = application.applicationContext

    fun getLpDetails(
        contentId: String,
        templateId: String,
        cacheKey: String
    ): MutableLiveData<LPDetailResponse> {
        // The token is read with a null default, so a missing token is passed to the repository as
        // null rather than failing here.
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        // This local name shadows the liveData field, so the object returned is the repository's,
        // not the field.
        val liveData = lpRepository.getLPData(
            accessToken,
            contentId,
            templateId,
            cacheKey
        )
        return liveData
    }

    /**
     * Fetches the overview list for one learning path, keyed only by lpId and the token.
     */
    fun getLpOverViewList(lpId: String): MutableLiveData<LpOverviewResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        val liveData = lpRepository.getLPOverViewList(
            accessToken,
            lpId,
        )
        return liveData
    }

    /**
     * Unlike the breakdown call, the summary rating also takes a cacheKey, which is passed through
     * unchanged.
     */
    fun getLpRating(
        contentId: String,
        contentMode: String,
        templateId: String,
        cacheKey: String
    ): MutableLiveData<LPRatingResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPRatingResponse> =
            lpRepository.getLPRating(
                accessToken,
                contentId,
                contentMode,
                templateId,
                cacheKey
            )
        return liveData
    }

    fun getLpRatingBreakDown(
        contentId: String,
        contentMode: String,
        templateId: String
    ): MutableLiveData<LPRatingBreakDownResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPRatingBreakDownResponse> =
            lpRepository.getLPRatingBreakDown(accessToken, contentId, contentMode, templateId)
        return liveData
    }

    /**
     * The rating travels as a String and the reply uses the same LPRatingResponse type as
     * getLpRating.
     */
    fun saveRating(
        contentId: String,
        contentMode: String,
        templateId: String,
        cacheKey: String,
        rating: String
    ): MutableLiveData<LPRatingResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPRatingResponse> =
            lpRepository.saveRating(
                accessToken,
                contentId,
                contentMode,
                templateId,
                cacheKey,
                rating
            )
        return liveData
    }

    fun getLpComments(contentId: String, contentMode: String): MutableLiveData<LPCommentsResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPCommentsResponse> =
            lpRepository.getLPCommentsList(accessToken, contentId, contentMode)
        return liveData
    }

    /**
     * Takes the same arguments as replyComments; the two differ only in which repository call
     * receives them.
     */
    fun saveComments(
        contentId: String,
        contentMode: String,
        commentId: String,
        comments: String
    ): MutableLiveData<LPCommentActionResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPCommentActionResponse> =
            lpRepository.saveComments(accessToken, contentId, contentMode, commentId, comments)
        return liveData
    }

    fun replyComments(
        contentId: String,
        contentMode: String,
        commentId: String,
        comments: String
    ): MutableLiveData<LPCommentActionResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPCommentActionResponse> =
            lpRepository.replyComments(accessToken, contentId, contentMode, commentId, comments)
        return liveData
    }

    /**
     * Deleting needs only the comment id and the token, with no content id or mode.
     */
    fun deleteComments(
        commentId: String
    ): MutableLiveData<LPCommentActionResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<LPCommentActionResponse> =
            lpRepository.deleteComments(accessToken, commentId)
        return liveData
    }

    fun addCerticateLp(
        contentId: String
    ): MutableLiveData<CertificateResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        var liveData: MutableLiveData<CertificateResponse> =
            lpRepository.addCerticateLp(accessToken, contentId)
        return liveData
    }

    /**
     * A fresh TokenRepository is built on every call; no access token is read here.
     */
    fun refreshToken(): MutableLiveData<TokenResponse> {

        var tokenRepository = TokenRepository(context)
        var liveData: MutableLiveData<TokenResponse> = tokenRepository.refreshToken()
        return liveData
    }

    /**
     * Passes every argument straight to ContentLaunchRepository; setAccessId is the only nullable
     * one, and flags such as isCrContent and isDemo travel as strings.
     */
    fun getContentDetails(
        contentId: String,
        deviceId: String,
        contentMode: String,
        fileExtension: String,
        lpId: String,
        channelId: String,
        isCrContent: String,
        permissionId: String,
        setAccessId: String?,
        isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        var liveData: MutableLiveData<ContentDetailResponse> =
            contentLaunchRepository.getContentDetails(
                contentId,
                deviceId,
                contentMode,
                fileExtension,
                lpId,
                channelId,
                isCrContent,
                permissionId,
                setAccessId,
                isDemo
            )
        return liveData
    }

    /**
     * Sets orgId on the caller's object before saving. An org_id of "42" gives 42, while a missing
     * value reads as "" and "" or any non-numeric text gives null.
     */
    fun saveContent(content: ContentDetail) {
        viewModelScope.launch {

            val orgId = AppSharedPreference.readString(context, "org_id", "")
            content.orgId = orgId?.toIntOrNull()
            val userId = AppSharedPreference.readString(context, "user_id", "")
            // A new helper is wrapped around the shared DatabaseBuilder instance on each call; the
            // same pattern repeats in every offline method below.
            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            contentInfoViewRepository.saveContent(userId, content, dbHelper)
        }
    }

    /**
     * The returned LiveData starts empty and receives a value only when the lookup finishes.
     * postValue delivers it on the main thread.
     */
    fun isDownloadAlready(id: Int): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val isDownloadAlready =
                contentInfoViewRepository.getContentId(
                    orgId?.toIntOrNull(),
                    userId,
                    id,
                    dbHelper
                )
            data.postValue(isDownloadAlready)
        }
        return data
    }

    /**
     * The deletion result is only logged; callers get nothing back and cannot tell whether a row
     * was removed.
     */
    fun removeContent(id: Int) {
        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            var isOverviewContentsDeleted = contentInfoViewRepository.removeContent(
                orgId?.toIntOrNull(),
                userId,
                id,
                dbHelper
            )
            CRLog.info("ContentDelete_", " $isOverviewContentsDeleted")
        }
    }

    /**
     * The section is stored with the current user, the stamped orgId and the lpId that ties it to
     * its learning path.
     */
    fun saveSection(content: LpOverViewSection, lpId: Int) {
        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            content.orgId = orgId?.toIntOrNull()

            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            contentInfoViewRepository.saveSection(userId, content, lpId, dbHelper)
        }
    }

    /**
     * Same org and user stamping as saveContent, applied to a single overview item.
     */
    fun saveLpOverviewContent(content: LpOverViewContent) {
        viewModelScope.launch {
            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            content.orgId = orgId?.toIntOrNull()

            contentInfoViewRepository.saveOverviewContent(userId, content, dbHelper)

        }
    }

    /**
     * Removes one overview item, then tries to remove its learning path. True is posted only when
     * no items remain and exactly one section row is deleted. For example, with two items stored,
     * removing one leaves a count of 1 and posts false. Removing the last leaves 0, so the path
     * row and section are deleted.
     */
    fun removeLpOverviewContent(id: Int?, lpId: Int): MutableLiveData<Boolean> {

        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {

            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            // The id may be null here; the repository receives it as given.
            val isOverviewContentsDeleted =
                contentInfoViewRepository.removeLpOverViewContent(
                    orgId?.toIntOrNull(),
                    userId,
                    id,
                    dbHelper
                )
            CRLog.info("ContentDelete_", " $isOverviewContentsDeleted")
            // The learning path is only removed once none of its contents remain
            if (contentInfoViewRepository.getLPContentCount(
                    orgId?.toIntOrNull(),
                    userId,
                    lpId,
                    dbHelper
                ) != 0
            ) {
                data.postValue(false)
                // Leaves only this coroutine, so the learning path's row and section stay stored
                // while items remain.
                return@launch
            }
            // The learning path's own row is removed through the same call used for single content
            // items, keyed by lpId instead of a content id.
            contentInfoViewRepository.removeContent(orgId?.toIntOrNull(), userId, lpId, dbHelper)

            val isSectionDeleted = contentInfoViewRepository.deleteSectionId(
                orgId?.toIntOrNull(),
                userId,
                lpId,
                dbHelper
            )
            // Any count other than exactly 1 posts false, including 0 when no section was stored
            // for this learning path.
            if (isSectionDeleted == 1) {
                data.postValue(true)
            } else {
                data.postValue(false)

            }
        }
        return data
    }

    /**
     * Reads stored sections for one learning path, scoped by the current org and user, and posts
     * them once loaded.
     */
    fun getOfflineSectionList(id: Int): MutableLiveData<List<LpSectionEntity>> {
        val lpSectionList = MutableLiveData<List<LpSectionEntity>>()
        viewModelScope.launch {

            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            // The !! asserts that the repository result is non-null before it is posted.
            lpSectionList.postValue(
                contentInfoViewRepository.getLpSectionList(
                    orgId?.toIntOrNull(),
                    userId,
                    id,
                    dbHelper
                )!!
            )
        }
        return lpSectionList

    }

    /**
     * Same flow as getOfflineSectionList, but reads stored overview items for the learning path.
     */
    fun getOfflineLpOverviewList(id: Int): MutableLiveData<List<LpOverviewEntity>> {
        val lpOverviewList = MutableLiveData<List<LpOverviewEntity>>()
        viewModelScope.launch {

            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            lpOverviewList.postValue(
                contentInfoViewRepository.getLpOverviewList(
                    orgId?.toIntOrNull(),
                    userId,
                    id,
                    dbHelper
                )!!
            )
        }
        return lpOverviewList
    }
}
