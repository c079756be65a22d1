/*
 * Gives the quiz and assessment screens one ViewModel that forwards each request to a repository
 * and returns that repository's LiveData for the caller to observe. Most methods first read the
 * stored access token and pass it along. The content-launch calls (status update, pop-up, quiz
 * launch) pass no token. The two database reads work differently: they create their own LiveData,
 * return it without waiting, and post the result later from a coroutine in viewModelScope.
 * Observers therefore see no value until the read finishes, and none at all if the scope is
 * cancelled first.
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
import com.braravan.model.ApiResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.QuestionResponse
import com.braravan.model.QuizDetailResponse
import com.braravan.model.QuizResultResponse
import com.braravan.model.VoucherResponse
import com.braravan.repository.AssessmentRepository
import com.braravan.repository.ContentLaunchRepository
import com.braravan.repository.LoginRepository
import com.braravan.repository.QuizRepository

import java.util.HashMap

import kotlinx.coroutines.launch

class QuizViewModel(application: Application): AndroidViewModel(application) {

    private var quizRepository= QuizRepository()
    private var assessmentRepository= AssessmentRepository()
    private var loginRepository: LoginRepository
    private var contentLaunchRepository: ContentLaunchRepository

    var context: Context

    /**
     * Both repositories and the context field take the application context rather than an
     * Activity, so this ViewModel holds no screen that could be destroyed while it lives on.
     */
    init {
        loginRepository= LoginRepository(application.applicationContext)
        contentLaunchRepository= ContentLaunchRepository(application.applicationContext)
        context = application.applicationContext
    }


    /**
     * The token is read with a null default, so when no access_token is stored, null is handed to
     * the repository unchecked.
     */
    fun getQuizDetails(assessmentId: String,contentMode:String,lpId:String,orgId:String,userId:String): MutableLiveData<QuizDetailResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return quizRepository.getQuizDetails(token,assessmentId,contentMode,lpId,orgId,userId)
    }

    fun beginAssessment(assessmentId:String,lpId:String,orgId:String,userId:String): MutableLiveData<ApiResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return quizRepository.beginAssessment(token,assessmentId,lpId,orgId,userId)
    }

    /**
     * The params map is forwarded as given; nothing is added to or removed from it here.
     */
    fun getQuestion(params: HashMap<String,Any?>,type:Int): MutableLiveData<QuestionResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return quizRepository.getQuestion(token,params,type)
    }

    fun saveQuiz(params: HashMap<String,Any?>): MutableLiveData<ApiResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return quizRepository.saveQuiz(token,params)
    }

    fun updateAssessmentResult(assessmentResultId:String,lpId:String,orgId:String,userId:String): MutableLiveData<QuizDetailResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )

        val email = AppSharedPreference.readString(
            context,
            "user_email",
            null
        )
        // A stored user_email is a precondition: when the read returns null, email!! throws
        // NullPointerException before any request is made.
        return quizRepository.updateAssessmentResult(token,assessmentResultId,lpId,email!!,orgId,userId)
    }

    fun voucherUrl(url:String): MutableLiveData<VoucherResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return quizRepository.voucherUrl(token,url)
    }

    fun getAssessmentResult(assessmentResultId:String,lpId:String): MutableLiveData<QuizResultResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )

        return quizRepository.getAssessmentResult(token,assessmentResultId,lpId)
    }

    fun shareAssessmentResult(assessmentResultId:String,assessmentName:String,questionCount:String,markSecured:String,shareEmail:String): MutableLiveData<ApiResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )

        return quizRepository.shareAssessmentResult(token,assessmentResultId,assessmentName,questionCount,markSecured,shareEmail)
    }

    /**
     * No token is read here; the repository was built with the application context.
     */
    fun updateContentStatus(contentId:String,contentMode:String,status:String): MutableLiveData<ApiResponse>?{
        return contentLaunchRepository.updateContentStatus(contentId,contentMode,status)
    }

    fun updateContentViewedDetails(contentId: String,lpId: String, contentType: String, contentMode: String, pageDetails: Int,totalPage: Int,duration:String): MutableLiveData<ApiResponse>?{
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        // Unlike the other token reads, this one requires a stored access_token, since token!!
        // throws when it is absent. The token is also passed last here rather than first.
        return assessmentRepository.updateContentViewedDetails(contentId,lpId,contentType,contentMode, pageDetails,totalPage,duration,token!!)
    }

    fun getPopUp(
        channelId: String,
        lpId: String,
        isCatalog: Boolean,
        contentId: String,
        contentMode: String,
        contentType: String,
        awardCode: String,
        isLp: Boolean,
        isChannel: Boolean
    ): MutableLiveData<AwardsResponse>?{
        return contentLaunchRepository.getPopUp(channelId, lpId, isCatalog, contentId,contentMode,contentType,awardCode, isLp,isChannel)
    }

    /**
     * Each call creates a new LiveData and starts a new database read. The value arrives through
     * postValue, which delivers it on the main thread, and the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun getAwardTemplate(): MutableLiveData<List<AwardTemplateEntity?>> {
        val contentDetailResponse =
            MutableLiveData<List<AwardTemplateEntity?>>()
        viewModelScope.launch {
            val database =
                DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId= AppSharedPreference.readString(context, "org_id","")
            val userId= AppSharedPreference.readString(context, "user_id","")

            // org_id must hold an integer string, or nothing is posted.
            val orgIdValue = try { orgId?.toInt() } catch (e: NumberFormatException) { return@launch }
            // orgIdValue is null only when readString itself returned null; any non-numeric text
            // has already ended the coroutine.
            val list = contentLaunchRepository.getAwardTemplate(orgIdValue,userId,database)
            // A null list from the repository makes list!! throw inside the coroutine instead of
            // posting anything.
            contentDetailResponse.postValue(list!!)

        }
        return contentDetailResponse
    }

    /**
     * Like getAwardTemplate, this returns a fresh LiveData at once and fills it after the database
     * read completes.
     */
    fun getDtcSettings(): MutableLiveData<DtcSettings?>{
        val dtcSettingsLiveData = MutableLiveData<DtcSettings?>()
        viewModelScope.launch {
            val database = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val settings = loginRepository.getDtcSetting(database)
            // If no settings are stored, null is posted.
            dtcSettingsLiveData.postValue(settings)
        }
        return dtcSettingsLiveData
    }
    /**
     * This is the third content-launch call that sends no access token from this ViewModel.
     */
    fun launchQuiz(
        contentId: String,
        deviceId: String,
        contentMode: String
    ): MutableLiveData<ContentDetailResponse>?{
        return contentLaunchRepository.launchQuiz(contentId, deviceId, contentMode)
    }
}
