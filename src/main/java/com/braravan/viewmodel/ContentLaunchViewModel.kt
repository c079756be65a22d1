/*
 * Gives the UI content launch, annotation, assessment, token, status tracking and award calls, and
 * each call returns a MutableLiveData for the caller to observe. Most methods pass their arguments
 * unchanged to one ContentLaunchRepository built in init and return that repository's LiveData.
 * Token refresh and submission detail create a new repository on each call. Award templates and
 * DTC settings work differently: they return an empty LiveData at once and fill it later from a
 * coroutine that reads through a database helper, so the value arrives after the method has
 * returned.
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
import com.braravan.db.entity.DtcSettings
import com.braravan.model.AnnotationResponse
import com.braravan.model.ApiResponse
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.CatalogContentDetailResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.AssessmentRepository
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository
import kotlinx.coroutines.launch

class ContentLaunchViewModel(application: Application) : AndroidViewModel(application) {

    private var contentLaunchRepository: ContentLaunchRepository
    var liveData: MutableLiveData<ContentDetailResponse> = MutableLiveData()
    private var loginRepository: LoginRepository
    private val context: Context

    init {
        // The application context is stored instead of an Activity, so keeping it for the
        // ViewModel's whole life does not hold on to any screen.
        this.context = application.applicationContext
        contentLaunchRepository = ContentLaunchRepository(application.applicationContext)
        loginRepository = LoginRepository(application.applicationContext)
    }

    fun getContentDetails(contentId: String, deviceId: String, contentMode: String,
                          fileExtension:String, lpId: String, channelId: String, isCrContent: String
    , permissionId: String, setAccessId:String, isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        // The repository's LiveData is returned as is. The ten strings are passed by position, so
        // their order here must match the repository's parameter order.
        return contentLaunchRepository.getContentDetails(contentId, deviceId,
            contentMode, fileExtension,lpId, channelId,isCrContent, permissionId,
            setAccessId, isDemo)
    }

    fun getCatalogContentDetails(appVersion:String?, folderId:Int?, isSetAccess:Int?, isOfflineAccess:Int?, deviceId:String?,
                                 documentKey:String?, deviceName:String?, deviceOS:String?, fileExtension:String?):MutableLiveData<CatalogContentDetailResponse>{
        // Every argument is nullable and is passed through without checks, so any handling of null
        // happens in the repository.
        return contentLaunchRepository.getCatalogContentDetails(appVersion, folderId, isSetAccess, isOfflineAccess, deviceId, documentKey, deviceName, deviceOS, fileExtension)
    }

    fun getAssessmentDetail(assessmentId: String): MutableLiveData<AssessmentDetailResponse> {
        return contentLaunchRepository.getAssessmentDetails(assessmentId)
    }

    fun launchAssessmentContent(assessmentId: String,deviceId:String,lpId:String,channelId:Int,isDemo:String
    ): MutableLiveData<ContentDetailResponse> {
        // channelId is an Int here, while getContentDetails takes it as a String.
        return contentLaunchRepository.launchAssessmentContent(assessmentId,deviceId,lpId, channelId,isDemo)
    }

    fun getAnnotation(contentId: String?, channelContent: Boolean?, documentKey: String?, deviceId: String?, deviceName: String?, deviceOS: String?, appVersion: String?): MutableLiveData<AnnotationResponse> {
        return contentLaunchRepository.getAnnotation(contentId, channelContent, documentKey,deviceId,deviceName,deviceOS, appVersion)
    }
    fun saveAnnotation(contentId: String?, channelContent: Boolean?, documentKey: String?,deviceId: String?,deviceName: String?,deviceOS: String?,
                       appVersion: String?, annotation:String?): MutableLiveData<ApiResponse> {
        return contentLaunchRepository.saveAnnotation(contentId, channelContent, documentKey,deviceId,deviceName,deviceOS,appVersion,annotation)
    }

    fun refreshToken(): MutableLiveData<TokenResponse> {
        // A new TokenRepository is built on every call, so this class keeps no state between
        // refreshes.
        return TokenRepository(context).refreshToken()
    }

    fun getSubmissionDetail(assessmentId:String, graderId:Int, resubmissionControl:Int) : MutableLiveData<LearnerSubmissionResponse>{
        // If "access_token" has never been stored, readString with a null default returns null and
        // the !! throws NullPointerException before any request is made.
        val token = AppSharedPreference.readString(context, "access_token",null)!!
        val assessmentRepository = AssessmentRepository()
        // The last two arguments are always "0" and false, so callers cannot change them through
        // this method.
        return assessmentRepository.getSubmissionDetail(token, assessmentId, graderId, resubmissionControl, "0", false)
    }

    fun updateContentStatus(
        contentId: String,
        contentMode: String,
        status: String
    ): MutableLiveData<ApiResponse> {
        return contentLaunchRepository.updateContentStatus(contentId, contentMode, status)
    }

    fun updateContentViewedDetails(
        contentId: String,
        lpId: String,
        contentType: String,
        contentMode: String,
        pageDetails: String,
        totalPage: String,
        duration: String
    ):
            MutableLiveData<ApiResponse> {
        return contentLaunchRepository.updateContentViewedDetails(
            contentId, lpId,
            contentType, contentMode, pageDetails, totalPage, duration
        )
    }

    fun getPopUp(
        channelId: String,
        lpId: String,
        isCatalog : Boolean,
        contentId: String,
        contentMode: String,
        contentType: String,
        awardCode: String,
        isLp: Boolean,
        isChannel: Boolean
    ): MutableLiveData<AwardsResponse> {
        return contentLaunchRepository.getPopUp(
            channelId, lpId, isCatalog, contentId,
            contentMode, contentType, awardCode, isLp, isChannel)
    }

    /**
     * The LiveData is returned empty, and observers get a value only when the coroutine below
     * posts one.
     */
    fun getAwardTemplate(): MutableLiveData<List<AwardTemplateEntity>> {
        val awardTemplate = MutableLiveData<List<AwardTemplateEntity>>()
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared
        // and nothing is posted after that.
        viewModelScope.launch {
            // An "org_id" that is not a decimal integer, such as the empty default, gives null.
            val template = contentLaunchRepository.getAwardTemplate(AppSharedPreference.readString(context, "org_id","")?.toIntOrNull(),
                AppSharedPreference.readString(context, "user_id",""),
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context)))
            // postValue hands the result to the main thread whichever thread the repository
            // resumes on. If the template is null, the !! throws inside the coroutine and the
            // LiveData stays empty.
            awardTemplate.postValue(template!!)
        }
        return awardTemplate
    }

    fun getDtcSettings(): MutableLiveData<DtcSettings> {
        val dtcSettings = MutableLiveData<DtcSettings>()
        viewModelScope.launch {
            // A new DatabaseHelperImpl is wrapped around the shared database instance on every
            // call.
            val dtc = loginRepository.getDtcSetting(DatabaseHelperImpl(DatabaseBuilder.getInstance(context)))
            // If getDtcSetting returns null, the !! throws inside the coroutine and observers
            // never get a value.
            dtcSettings.postValue(dtc!!)
        }
        return dtcSettings
    }

}
