/*
 * Exposes survey and award operations to the UI as LiveData. Each call reads the stored access
 * token or ids from AppSharedPreference and passes them to SurveyRepository or
 * ContentLaunchRepository. Both repositories and the context come from the application context in
 * init, so the view model holds no Activity. The survey methods return the repository's LiveData
 * directly. getAwardTemplate instead creates its own LiveData and fills it from a coroutine in
 * viewModelScope, so observers see nothing until that work ends.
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
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.ApiResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.SurveyDetailResponse
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.SurveyRepository
import com.braravan.survey.InputFromUserDto

import kotlinx.coroutines.launch

class SurveyViewModel (application: Application) : AndroidViewModel(application) {
    private var contentLaunchRepository: ContentLaunchRepository
    private var surveyRepository: SurveyRepository
    var context: Context

    init {
        contentLaunchRepository = ContentLaunchRepository(application.applicationContext)
        surveyRepository = SurveyRepository(application.applicationContext)
        context = application.applicationContext
    }

    fun getMappingId(lpId: String, surveyId: String, contentMode: String): MutableLiveData<ApiResponse> {
        // The null default means a missing token reaches the repository as null, not as an empty
        // string.
        val token = AppSharedPreference.readString(context, "access_token", null)
        return surveyRepository.getMappingId(token, lpId, surveyId, contentMode)
    }

    fun getSurveyDetail(surveyId: String, mappingId: String): MutableLiveData<SurveyDetailResponse> {
        val token = AppSharedPreference.readString(context, "access_token", null)
        return surveyRepository.getSurveyDetails(token, surveyId, mappingId)
    }

    fun saveSurvey(surveyId: String, mappingId: String, userEmail: String, userName: String, cacheKey: String, inputList: ArrayList<InputFromUserDto>): MutableLiveData<ApiResponse> {
        val token = AppSharedPreference.readString(context, "access_token", null)
        return surveyRepository.saveSurvey(token, surveyId, mappingId, userEmail, userName, cacheKey, inputList)
    }

    /**
     * Unlike the survey calls, no token is read here; all nine arguments go to the repository in
     * the same order.
     */
    fun getPopUp(channelId: String, lpId: String, isCatalog: Boolean, contentId: String, contentMode: String, contentType: String, awardCode: String, isLp: Boolean, isChannel: Boolean): MutableLiveData<AwardsResponse> {
        return contentLaunchRepository.getPopUp(channelId,lpId,isCatalog,contentId,contentMode,contentType,awardCode,isLp,isChannel)
    }

    fun getAwardTemplate():MutableLiveData<List<AwardTemplateEntity>>{
        val list = MutableLiveData<List<AwardTemplateEntity>>()
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            // Empty or non-numeric org_id values become null through toIntOrNull, e.g. "42" gives
            // 42 while "" gives null; the safe call also covers a null read.
            val orgId = AppSharedPreference.readString(context,"org_id","")
                ?.toIntOrNull()
            val userId = AppSharedPreference.readString(context,"user_id","")
            val result = contentLaunchRepository.getAwardTemplate(orgId,userId,dbHelper)
            // postValue hands the list to observers on the main thread; if the view model is
            // cleared before this point, the coroutine is cancelled and the LiveData stays empty.
            list.postValue(result!!)
        }
        return list
    }

}
