/*
 * Lists locally stored content and catalog items for the UI, counts them and deletes them, passing
 * the stored org and user ids and a fresh database helper to the repository on each call. Every
 * public method returns a new LiveData at once and fills it later from a coroutine in
 * viewModelScope, so callers must observe the object they get back. Launched work is cancelled
 * when the ViewModel is cleared, and then the returned LiveData never gets a value.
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
import com.braravan.db.entity.CatalogContentEntity
import com.braravan.db.entity.ContentEntity
import com.braravan.repository.ContentInfoViewRepository
import com.example.tripdetails.helper.CRLog
import kotlinx.coroutines.launch

class OfflineViewModel(application: Application) : AndroidViewModel(application) {
    var context: Context
    private var infoViewRepository = ContentInfoViewRepository()
    var contentListLiveData: MutableLiveData<List<ContentEntity>> =
        MutableLiveData<List<ContentEntity>>()
    var catalogContentListLiveData: MutableLiveData<List<CatalogContentEntity>> =
        MutableLiveData<List<CatalogContentEntity>>()

    init {
        // Keeps the application context rather than an activity's, so it can outlive any screen
        // and still serve preferences and the database.
        context = application.applicationContext
    }

    fun getContentList(): MutableLiveData<List<ContentEntity>> {

        val contentLiveData = MutableLiveData<List<ContentEntity>>()
        viewModelScope.launch {

            // The org id is stored as a string and converted here, so a missing or non-numeric
            // value reaches the repository as null.
            infoViewRepository.getContentList(AppSharedPreference.readString(context,"org_id","")?.toIntOrNull(),
                AppSharedPreference.readString(context,"user_id",""), DatabaseHelperImpl(
                    DatabaseBuilder.getInstance(context)
                )
            ).let {
                // The repository result must be non-null here, though an empty list is posted as
                // is; postValue hands it to observers on the main thread.
                contentLiveData.postValue(it!!)
            }
        }
        return contentLiveData
    }

    fun getCatalogContentList(): MutableLiveData<List<CatalogContentEntity>> {

        val contentLiveData = MutableLiveData<List<CatalogContentEntity>>()
        viewModelScope.launch {

            infoViewRepository.getCatalogContentList(AppSharedPreference.readString(context,"org_id","")?.toIntOrNull(),
                AppSharedPreference.readString(context,"user_id",""), DatabaseHelperImpl(
                    DatabaseBuilder.getInstance(context)
                )
            ).let {
                // Same rule as the content list: a null result is not allowed, but an empty one is
                // posted.
                contentLiveData.postValue(it!!)
            }
        }
        return contentLiveData
    }

    fun getContentCount(): MutableLiveData<Int> {
        val totalCount = MutableLiveData<Int>()

        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            val contentCount = infoViewRepository.getContentCount(orgId?.toIntOrNull(), userId, dbHelper)
            val catalogCount = infoViewRepository.getCatalogCount(orgId?.toIntOrNull(), userId, dbHelper)

            // A null count counts as zero, so 3 content rows and a null catalog count post 3.
            val total = (contentCount ?: 0) + (catalogCount ?: 0)
            totalCount.postValue(total)
        }

        return totalCount
    }


    fun removeContent(id: Int?): MutableLiveData<Boolean> {

        val contentDeleteResponse = MutableLiveData<Boolean>()
        viewModelScope.launch {
            infoViewRepository.removeContent(
                AppSharedPreference.readString(context,"org_id","")?.toIntOrNull(),
                AppSharedPreference.readString(context,"user_id",""),id,
                DatabaseHelperImpl(
                    DatabaseBuilder.getInstance(context)
                )
            ).let {
                CRLog.info("ContentDelete_", " " + contentDeleteResponse)
                // Posts the repository's result unchanged, which may be null.
                contentDeleteResponse.postValue(it)

            }
        }
        return contentDeleteResponse
    }

    fun removeLpContent(lpId: Int): MutableLiveData<Int> {
        val contentDeleteResponse = MutableLiveData<Int>()

        viewModelScope.launch {
            val orgId = AppSharedPreference.readString(context, "org_id", "")?.toIntOrNull()
            val userId = AppSharedPreference.readString(context, "user_id", "")
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            // Delete LP content from the local DB
            infoViewRepository.removeLpAllContent(orgId, userId, lpId, dbHelper)
            // The LP's items are removed first, then the entry for the LP id itself, then its
            // section; the first two results are ignored.
            infoViewRepository.removeContent(orgId, userId, lpId, dbHelper)

            // Remove the section associated with this LP
            val status = infoViewRepository.deleteSectionId(orgId, userId, lpId, dbHelper)

            // Only the section deletion's status reaches the caller, and it must be non-null.
            contentDeleteResponse.postValue(status!!)
        }

        return contentDeleteResponse
    }


    /**
     * Follows removeContent, but catalog items are keyed by a string id, which is passed on
     * unchanged, null included.
     */
    fun removeCatalogContent(id: String?): MutableLiveData<Boolean> {

        val contentDeleteResponse = MutableLiveData<Boolean>()
        viewModelScope.launch {
            infoViewRepository.removeCatalogContent(
                AppSharedPreference.readString(context,"org_id","")?.toIntOrNull(),
                AppSharedPreference.readString(context,"user_id",""),id,
                DatabaseHelperImpl(
                    DatabaseBuilder.getInstance(context)
                )
            ).let {
                CRLog.info("ContentDelete_", " " + contentDeleteResponse)
                contentDeleteResponse.postValue(it)

            }
        }
        return contentDeleteResponse
    }

}
