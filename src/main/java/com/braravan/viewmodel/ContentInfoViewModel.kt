/*
 * Backs a content-information screen in two ways. First, it fetches descriptions, favourite
 * updates and launch details from the network through two repositories. Second, it saves, checks
 * and removes downloaded regular and catalog content in a local database. Network methods return
 * the repository's LiveData directly. Database methods run in viewModelScope, so their work is
 * cancelled when the view model is cleared. Each database call scopes its rows by the org_id and
 * user_id that shared preferences hold at that moment.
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
import com.braravan.model.ApiResponse
import com.braravan.model.CatalogContent
import com.braravan.model.CatalogContentDetailResponse
import com.braravan.model.ContentDetail
import com.braravan.model.ContentDetailResponse
import com.braravan.model.ContentInfoResponse
import com.braravan.repository.ContentInfoViewRepository
import com.braravan.repository.ContentLaunchRepository
import com.example.tripdetails.helper.CRLog

import kotlinx.coroutines.launch

class ContentInfoViewModel(application: Application) : AndroidViewModel(application) {
    var context: Context = application.applicationContext
    private val contentInfoViewRepository: ContentInfoViewRepository =
        ContentInfoViewRepository()
    private val contentLaunchRepository: ContentLaunchRepository = ContentLaunchRepository(application.applicationContext)


    fun getContentDescription(
        contentId: String,
        mode: String,
        isCrContent: String
    ): MutableLiveData<ContentInfoResponse> {
        // Only the description and favourites calls pass the access token from here; the
        // launch-detail methods below pass none.
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        return contentInfoViewRepository.getContentDescription(accessToken, contentId, mode, isCrContent)
    }


    fun updateFavorites(
        contentId: String,
        dtcId: String,
        isCrContent: String
    ): MutableLiveData<ApiResponse> {
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        return contentInfoViewRepository.updateFavorites(accessToken, contentId, dtcId, isCrContent)
    }


    fun getContentDetails(
        contentId: String,
        deviceId: String,
        contentMode: String,
        fileExtension: String,
        lpId: String,
        channelId: String,
        isCrContent: String,
        permissionId: String,
        setAccessId: String,
        isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        // Arguments are forwarded positionally and all are strings, so swapping two of them still
        // compiles.
        return contentLaunchRepository.getContentDetails(contentId, deviceId, contentMode, fileExtension, lpId, channelId, isCrContent, permissionId, setAccessId, isDemo)
    }

    fun getCatalogContentDetails(
        appVersion: String?,
        folderId: Int?,
        isSetAccess: Int?,
        isOfflineAccess: Int?,
        deviceId: String?,
        documentKey: String?,
        deviceName: String?,
        deviceOS: String?,
        fileExtension: String?
    ): MutableLiveData<CatalogContentDetailResponse> {
        return contentLaunchRepository.getCatalogContentDetails(
            appVersion, folderId, isSetAccess, isOfflineAccess, deviceId, documentKey, deviceName, deviceOS, fileExtension
        )
    }

    fun saveContent(content: ContentDetail) {
        // The caller gets no completion signal, and a save still running when the view model is
        // cleared is cancelled.
        viewModelScope.launch {
            // An org_id that is not a decimal integer, such as the empty default, gives null.
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            // For example, an org_id of "42" is stored on the content as 42 before saving, so
            // later lookups with the same preference find it.
            content?.orgId = orgId?.toIntOrNull()
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            contentInfoViewRepository.saveContent(userId, content, databaseHelper)
        }
    }

    fun saveCatalogContent(content: CatalogContent) {
        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            // The same org stamping as in saveContent, applied to catalog items, which are later
            // looked up by a string key rather than an Int id.
            content?.orgId = orgId?.toIntOrNull()
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            contentInfoViewRepository.saveCatalogContent(userId, content, databaseHelper)
        }
    }

    fun isDownloadAlready(id: Int?): MutableLiveData<Boolean> {
        // This is returned empty and receives its value only when the lookup posts it, so
        // observers must wait for that emission rather than read value at once.
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val output =
                contentInfoViewRepository.getContentId(orgId?.toIntOrNull(), userId, id, databaseHelper)
            data.postValue(output)
        }
        return data
    }

    /**
     * Catalog items are identified by a string key, where isDownloadAlready takes the Int id of
     * regular content.
     */
    fun isCatalogDownloadAlready(key: String?): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val output =
                contentInfoViewRepository.getCatalogContentId(orgId?.toIntOrNull(), userId, key, databaseHelper)
            data.postValue(output)
        }
        return data
    }

    fun removeContent(id: Int?) {
        viewModelScope.launch {
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            // The result is only logged; callers are not told whether anything was removed.
            val isDeleted = contentInfoViewRepository.removeContent(
                orgId?.toIntOrNull(),
                userId,
                id,
                databaseHelper
            )
            CRLog.info("ContentDelete_"," $isDeleted")

        }
    }

    /**
     * Mirrors removeContent, but takes the string identifier used for catalog items.
     */
    fun removeCatalogContent(id: String?) {
        viewModelScope.launch {
            val databaseHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val isDeleted = contentInfoViewRepository.removeCatalogContent(
                orgId?.toIntOrNull(),
                userId,
                id,
                databaseHelper
            )
            CRLog.info("ContentDelete_"," $isDeleted")

        }
    }
}
