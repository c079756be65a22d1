/*
 * Backs the assessment screens by turning UI requests into repository calls. Each public method
 * forwards its arguments, in order, to one of three repositories built once in init and returns
 * the LiveData that repository hands back. Eighteen of the methods first read the stored access
 * token and pass it along; the content-launch, detail, status and pop-up calls do not.
 * getAwardTemplate is the only method that builds its own LiveData and fills it later from a
 * coroutine after a local database read.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseBuilder
import com.braravan.db.DatabaseHelper
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.ApiResponse
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.AssessmentResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.GetUploadUrlResponse
import com.braravan.model.GraderInstructionResponse
import com.braravan.model.LPRelatedResponse
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.model.OpenCompletedResponse
import com.braravan.model.ResultResponse
import com.braravan.model.RubricResponse
import com.braravan.repository.AssessmentRepository
import com.braravan.repository.CommonRepository
import com.braravan.repository.ContentLaunchRepository

import kotlinx.coroutines.launch

/**
 * Keeps no per-request state: every method reads preferences fresh and returns a new LiveData from
 * the repository, so callers observe the object they get back rather than a shared field.
 */
class AssessmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Serves the list, submission, grading, result, feedback, related-content and viewed-details
     * calls, all of which receive the token as an argument.
     */
    private var assessmentRepository:AssessmentRepository
    /**
     * Constructed with the application context, and its calls here are made without an access
     * token argument.
     */
    private var contentLaunchRepository: ContentLaunchRepository
    /**
     * Used only for the notification count.
     */
    private var commonRepository: CommonRepository
    /**
     * Holds the application context rather than an activity's, so it lives as long as the app and
     * not any one screen; it is used for every preference read and the database lookup.
     */
    var context: Context

    /**
     * Every field is a non-null var with no initializer, so each must be assigned here; the
     * repositories take the application context directly, so assigning context last does not
     * affect them.
     */
    init {
        contentLaunchRepository = ContentLaunchRepository(
            application.applicationContext
        )
        assessmentRepository = AssessmentRepository()
        commonRepository = CommonRepository(application.applicationContext)
        context = application.applicationContext
    }

    // get all available Assessment list
    fun getAssessmentList(
        categoryID: String,
        searchText: String,
        sortDirection:Int,
        filterBy: Int,
        sortBy: Int,
        pageIndex: Int
    ): MutableLiveData<AssessmentResponse> {
        // The token is read on every call rather than cached, so a token stored after this view
        // model was created is still picked up; with no stored token the default null is what
        // reaches the repository.
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The sort, filter and page values are passed through unchecked, so their meaning and
        // valid ranges are set by the repository.
        return assessmentRepository.getAssessmentList(accessToken, categoryID, searchText,sortDirection,filterBy, sortBy, pageIndex)
    }

    // get Assessment detail
    fun getAssessmentDetail(
        assessmentId: String
    ): MutableLiveData<AssessmentDetailResponse> {
        // Unlike the list calls, no token is read here; the repository receives only the
        // assessment id.
        return contentLaunchRepository.getAssessmentDetails(assessmentId);
    }

    //get Submission detail
    fun getSubmissionDetail(
        assessmentId: String,
        graderId: Int,
        resubmissionControl: Int,
        learnerId: String,
        fromReviewAssessment: Boolean
    ): MutableLiveData<LearnerSubmissionResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // fromReviewAssessment and the numeric ids are forwarded as given, so the same call serves
        // both learner and review paths.
        return assessmentRepository.getSubmissionDetail(accessToken, assessmentId, graderId, resubmissionControl, learnerId,fromReviewAssessment)
    }

    /**
     * Save or submit assessment content
     */
    fun saveOrSubmitAssessment(
        assessmentId: String,
        comments: String,
        submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>?,
        timeStampComments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments>?,
        mode: Int,
        submissionId: Int?,
        graderId: Int?,
        submitFlag: Boolean
    ): MutableLiveData<ApiResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )

        // submissionId, graderId and both lists may be null and are passed on without checks;
        // submitFlag is forwarded untouched alongside mode.
        return assessmentRepository.saveOrSubmitAssessment(accessToken, assessmentId, comments, submissionDocuments, timeStampComments, mode,submissionId,graderId, submitFlag )
    }

    // delete media file
    fun deleteFile(id: String, isLearner: Boolean): MutableLiveData<ApiResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // isLearner is forwarded as is, letting one method cover both learner and grader deletes.
        return assessmentRepository.deleteFile(accessToken, id, isLearner)
    }

    // display media file
    fun displayMediaFile(
        fileName: String?,
        assessmentId: String?,
        submissionId: Int?
    ): MutableLiveData<DisplayMediaFileResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // All three parameters are nullable and reach the repository without validation.
        return assessmentRepository.displayMediaFile(accessToken, fileName,assessmentId, submissionId)
    }


    // get media file upload url
    fun getUploadUrl(
        fileName: String,
        assessmentId: String
    ): MutableLiveData<GetUploadUrlResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // Returns the URL response only; any upload to that URL is left to the caller.
        return assessmentRepository.getUploadUrl(accessToken, fileName,assessmentId)
    }

    // get all available grader Assessment list
    fun getGraderAssessmentList(
        categoryID: String,
        searchText: String,
        sortDirection:Int,
        filterBy: Int,
        sortBy: Int,
        pageIndex: Int
    ): MutableLiveData<AssessmentResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // Takes the same parameters as getAssessmentList but calls the grader variant of the
        // repository method.
        return assessmentRepository.getGraderAssessmentList(accessToken, categoryID, searchText,sortDirection,filterBy, sortBy, pageIndex)
    }

    // get Grader AssessmentInstruction
    fun getGraderLearnerInstruction(
        assessmentId: String,
        assessmentVersionId: String
    ): MutableLiveData<GraderInstructionResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // Both ids are strings here, unlike the Int ids used in the submission calls.
        return assessmentRepository.getGraderLearnerInstruction(accessToken, assessmentId, assessmentVersionId)
    }

    // get Learner list
    fun getLearnerList(
        assessmentId: String,
        assessmentVersionId: String,
        filterBy: String,
        reviewStatus: String

    ): MutableLiveData<OpenCompletedResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // filterBy and reviewStatus are strings in this call, while the list calls take filterBy
        // as an Int.
        return assessmentRepository.getLearnerList(accessToken, assessmentId, assessmentVersionId,filterBy,reviewStatus)
    }

    //get Learner Submission History
    fun getLearnerSubmissionHistory(
        assessmentId: String,
        learnerId: String,
        submissionId: String
    ): MutableLiveData<LearnerSubmissionHistoryResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        return assessmentRepository.getLearnerSubmissionHistory(accessToken, assessmentId, learnerId, submissionId)
    }

    /**
     * Sends no access token; deviceId, lpId, channelId and isDemo go to the repository exactly as
     * received.
     */
    fun launchAssessmentContent(
        assessmentId: String,
        deviceId: String,
        lpId: String,
        channelId: Int,
        isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        // Yields a ContentDetailResponse, whereas the grader launch below yields a
        // DisplayMediaFileResponse.
        return contentLaunchRepository.launchAssessmentContent(assessmentId, deviceId , lpId, channelId, isDemo)
    }

    fun launchGraderAssessmentContent(
        assessmentId: String,
        deviceId: String,
        lpId: String,
        channelId: Int,
        isDemo: String
    ): MutableLiveData<DisplayMediaFileResponse> {
        // Same inputs as the learner launch, but a different repository method and response type.
        return contentLaunchRepository.launchGraderAssessmentContent(assessmentId, deviceId , lpId, channelId, isDemo)
    }


    /**
     * Get Grading Criteria List
     */
    fun getGradingCriteriaList(
        assessmentId: String,
        learnerId: String
    ): MutableLiveData<RubricResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The learnerId is forwarded with the assessment id, so criteria are fetched per learner.
        return assessmentRepository.getGradingCriteriaList(accessToken, assessmentId,learnerId)
    }

    /**
     * Get Grade Points
     */
    fun getGradePoints(
        submissionId: String
    ): MutableLiveData<LearnerSubmissionResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The result is typed as a LearnerSubmissionResponse, the same type getSubmissionDetail
        // returns.
        return assessmentRepository.getGradePoints(accessToken, submissionId)
    }

    /**
     * Save or submit grade assessment content
     */
    fun saveOrSubmitGradeAssessment(
        assessmentId: String,
        assessmentVid: String,
        comments: String,
        submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>,
        gradePoints: ArrayList<RubricResponse.Result.Criteria.GradePoint>,
        submissionId: Int,
        graderStatusId: Int?,
        requestForSubmission: Boolean,
        submitFlag: Boolean
    ): MutableLiveData<ApiResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )

        // submissionId is non-null here while graderStatusId may be null; both flags are forwarded
        // unchanged.
        return assessmentRepository.saveOrSubmitGradeAssessment(accessToken, assessmentId, assessmentVid, comments, submissionDocuments, gradePoints, submissionId,graderStatusId,requestForSubmission, submitFlag )
    }

    /**
     * Get Result
     */
    fun getResultList(
        assessmentId: String
    ): MutableLiveData<ResultResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // Only the assessment id and token are sent.
        return assessmentRepository.getResultList(accessToken, assessmentId)
    }

    /**
     * Get Feedback
     */
    fun getFeedBack(
        assessmentId: String,
        graderId: String
    ): MutableLiveData<LearnerSubmissionHistoryResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The method name differs from the repository's getFeedBackList, and graderId is a String
        // here though it is an Int in getSubmissionDetail.
        return assessmentRepository.getFeedBackList(accessToken, assessmentId, graderId)
    }

    /**
     * Update content status
     */
    fun updateContentStatus(
        contentId: String,
        contentMode: String,
        status: String
    ): MutableLiveData<ApiResponse> {
        // No token is read for this status update.
        return contentLaunchRepository.updateContentStatus(contentId, contentMode, status)
    }

    /**
     * Update content viewed details
     */
    fun updateContentViewedDetails(
        contentId: String,
        lpId: String,
        contentType: String,
        contentMode: String,
        pageDetails: Int,
        totalPage: Int,
        duration: String
    ): MutableLiveData<ApiResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The token goes in last here, unlike the other repository calls, where it comes first.
        return assessmentRepository.updateContentViewedDetails(contentId, lpId, contentType, contentMode,pageDetails,totalPage,duration,accessToken)
    }

    /**
     * Get Award List
     */
    fun getPopUp(
        channelId: String,
        lpId: String,
        isCatalog: Boolean,
        contentId: String,
        contentMode: String,
        contentType: String,
        awardCode: String,
        isLp: Boolean,
        isChannel: Boolean,
        userSubmissionId: String
    ): MutableLiveData<AwardsResponse> {
     // Forwards all ten parameters in order with no token; the booleans and ids are not checked
     // here.
     return contentLaunchRepository.getAssessmentPopUp(channelId, lpId, isCatalog, contentId, contentMode, contentType, awardCode, isLp, isChannel, userSubmissionId)
    }

    /**
     * Get Award Template
     */
    fun getAwardTemplate(): MutableLiveData<List<AwardTemplateEntity>> {
        // Returned to the caller before any data is loaded, so observers see no value until the
        // coroutine posts one.
        val lpOverviewList = MutableLiveData<List<AwardTemplateEntity>>()
        // viewModelScope cancels this coroutine when the view model is cleared, in which case
        // nothing is posted.
        viewModelScope.launch {
        // A DatabaseHelperImpl is built around the database instance on each call and handed to
        // the repository.
        val dbInstance = DatabaseBuilder.getInstance(context)
        val appDatabaseHelper: DatabaseHelper = DatabaseHelperImpl(appDatabase = dbInstance)
        // The org id is stored as a string; for example "42" becomes 42, while the default "" or
        // any non-numeric value becomes null.
        val orgId= AppSharedPreference.readString(context, "org_id", "")
        // The value stored under "user_id" is what is passed as the deviceId argument.
        val deviceId= AppSharedPreference.readString(context, "user_id", "")
        // postValue may be called from any thread, so the result is delivered whichever dispatcher
        // the repository call finishes on.
        lpOverviewList.postValue(contentLaunchRepository.getAwardTemplate(orgId?.toIntOrNull(),deviceId, appDatabaseHelper))
        }

        // The same LiveData the coroutine fills is returned, so the caller must observe it to
        // receive the template list.
        return lpOverviewList
    }

    /**
     *** Get Related Content List
     */
    fun getRelatedList(
        contentId: String, contentMode: String, cacheKey: String, pageSize: String
    ): MutableLiveData<LPRelatedResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // cacheKey and pageSize are strings forwarded unchanged for the related-content call.
        return assessmentRepository.getRelatedContent(accessToken,contentId, contentMode,cacheKey, pageSize)
    }
    /**
     * Get Notification Count
     */
    fun getNotificationCount(): MutableLiveData<NotificationCountResponse> {
        val accessToken = AppSharedPreference.readString(
            context,
            "access_token", null
        )
        // The only call routed through the common repository; the token may be null if none was
        // saved.
        return commonRepository.getNotificationCount(accessToken)
    }

}
