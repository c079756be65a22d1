/*
 * Provides an assessment menu with two lookups: tag lists fetched through AssessmentMenuRepository
 * using the stored access token, and DTC settings read from the local database through
 * LoginRepository. Each lookup returns LiveData that a repository or coroutine fills later.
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
import com.braravan.db.entity.DtcSettings
import com.braravan.model.TagsResponse
import com.braravan.repository.AssessmentMenuRepository
import com.braravan.repository.LoginRepository
import kotlinx.coroutines.launch

class AssessmentMenuViewModel(application: Application) : AndroidViewModel(application) {
    private var assessmentMenuRepository: AssessmentMenuRepository = AssessmentMenuRepository()
    private var loginRepository: LoginRepository
    var context: Context

    init {
        loginRepository = LoginRepository(application.applicationContext)
        context = application.applicationContext
    }

    /**
     * The token is read on each call and may be null when none is stored; it is passed to the
     * repository as it is.
     */
    fun getTags(cacheKey: String, contentId: String, contentMode: String): MutableLiveData<TagsResponse> {
        val token = AppSharedPreference.readString(context, "access_token", null)
        return assessmentMenuRepository.getTagsList(token, cacheKey, contentId, contentMode)
    }

    /**
     * The returned LiveData stays empty until the viewModelScope coroutine posts the settings.
     * That coroutine is cancelled if the ViewModel is cleared first.
     */
    fun getDtcSettings(): MutableLiveData<DtcSettings> {
        val dtcSettings = MutableLiveData<DtcSettings>()
        viewModelScope.launch {
            val dbHelper =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val settings = loginRepository.getDtcSetting(dbHelper)
            dtcSettings.postValue(settings!!)
        }
        return dtcSettings
    }
}
