/*
 * Wraps the assessment, grading, feedback and content-progress HTTP endpoints behind methods that
 * return LiveData. Every method builds a parameter map, prefixes the caller's token with "Bearer
 * ", enqueues an asynchronous Retrofit call through the shared apiRequest service, and returns a
 * new MutableLiveData at once. That LiveData is filled later, when the callback runs. Most methods
 * turn a non-success HTTP status, and usually a missing body, into an empty response object with
 * hasErrors set and code holding the status. They turn a transport failure into one with hasErrors
 * set but no code. The only state that calls share is apiRequest, so calls are independent and can
 * run in any order.
 */
package com.braravan.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.common.AppConstant
import com.braravan.model.ApiResponse
import com.braravan.model.AssessmentResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.GetUploadUrlResponse
import com.braravan.model.GraderInstructionResponse
import com.braravan.model.LPRelatedResponse
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.OpenCompletedResponse
import com.braravan.model.ResultResponse
import com.braravan.model.RubricResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssessmentRepository {

    /**
     * Created once per repository from RetrofitRequest.retrofitInstance. If that instance is null,
     * this stays null and every method's safe call yields a null request. Nothing is then
     * enqueued, and the returned LiveData never receives a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    private var pageSize: String? = null


    // Fetches a page of assessments matching the given category, search text, sort and filter
    fun getAssessmentList(token: String?, categoryID: String, searchText: String, sortDirection: Int, filterBy: Int, sortBy: Int, pageIndex: Int): MutableLiveData<AssessmentResponse> {
        // Each call gets its own LiveData, so two overlapping calls (say pages 1 and 2) report
        // into separate objects. The caller must observe the instance this call returns, which is
        // still empty when it is returned.
        val assessmentResponse = MutableLiveData<AssessmentResponse>()
        val params = HashMap<String, Any>()
        // PageIndex is sent as text, so pageIndex 2 becomes "2", while the sort and filter codes
        // are sent as Int values. PageSize comes from the shared constant, not from a parameter.
        params["PageIndex"] = pageIndex.toString()
        params["PageSize"] = AppConstant.ASSESSMENT_PAGE_SIZE
        params["CategoryId"] = categoryID
        params["SearchText"] = searchText
        params["SortDirection"] = sortDirection
        params["FilterBy"] = filterBy
        params["SortBy"] = sortBy
        // The token is interpolated, so a null token produces the text "Bearer null" rather than
        // omitting the header value.
        val authKey = "Bearer $token"


        val request = apiRequest?.getAssessment(authKey, params)

        // enqueue returns immediately and the callback runs later, so the return statement below
        // always runs before any result is set.
        request?.enqueue(object : Callback<AssessmentResponse> {
            override fun onResponse(
                    call: Call<AssessmentResponse>,
                    response: Response<AssessmentResponse>
            ) {
                // Success needs both a 2xx status and a non-null body. A 2xx with no body, such as
                // 204, takes the error branch, with code set to that 2xx status.
                if (response.isSuccessful && response.body() != null) {
                    // Assigning value sets it synchronously, which LiveData permits only on the
                    // main thread. postValue in the other branches can be called from any thread
                    // and is delivered to observers on the main thread afterwards.
                    assessmentResponse.value = response.body()
                } else {
                    // Observers can read hasErrors plus the HTTP status, such as 401 or 500, to
                    // tell a server rejection apart from a transport failure, which carries no
                    // code.
                    val errorResponse = AssessmentResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    assessmentResponse.postValue(errorResponse)
                }
            }

            // Reached when no usable HTTP response exists, for example no connection, a timeout,
            // or a body the converter cannot parse. The stack trace is printed and an error object
            // without a code is posted.
            override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                t.printStackTrace()
                var errorResponse = AssessmentResponse()
                errorResponse.hasErrors = true
                assessmentResponse.postValue(errorResponse)
            }
        })

        return assessmentResponse

    }


    /**
     * Loads one submission for an assessment. fromReviewAssessment decides whether the request
     * also names a specific learner.
     */
    fun getSubmissionDetail(token: String?, assessmentId: String, graderId: Int,
                            resubmissionControl: Int,learnerId: String,fromReviewAssessment:Boolean): MutableLiveData<LearnerSubmissionResponse> {
        val learnerSubmissionResponse = MutableLiveData<LearnerSubmissionResponse>()
        val params = HashMap<String, Any>()
        // Without braces, the if guards only the next assignment. With fromReviewAssessment false,
        // the map holds just AssessmentId, GraderId and ResubmissionControl.
        if (fromReviewAssessment)
        params["UserIdentityId"] = learnerId
        params["AssessmentId"] = assessmentId
        params["GraderId"] = graderId
        params["ResubmissionControl"] = resubmissionControl

        val authKey = "Bearer $token"

        val request = apiRequest?.getSubmissionDetail(authKey, params)

        request?.enqueue(object : Callback<LearnerSubmissionResponse> {
            override fun onResponse(
                    call: Call<LearnerSubmissionResponse>,
                    response: Response<LearnerSubmissionResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    learnerSubmissionResponse.value = response.body()
                } else {
                    val errorResponse = LearnerSubmissionResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    learnerSubmissionResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<LearnerSubmissionResponse>, t: Throwable) {
                val errorResponse = LearnerSubmissionResponse()
                errorResponse.hasErrors = true
                learnerSubmissionResponse.postValue(errorResponse)
            }
        })

        return learnerSubmissionResponse

    }

    /**
     * Saves a learner submission as a draft or submits it finally. Comments, attached documents
     * and timestamped comments travel in one request.
     */
    fun saveOrSubmitAssessment(token: String?, assessmentId: String, comments: String,
                               submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>?,
                               timeStampComments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.TimeStampComments>?,
                               mode: Int, submissionId: Int?, graderId: Int?, submitFlag: Boolean
    ): MutableLiveData<ApiResponse> {
        val apiResponse = MutableLiveData<ApiResponse>()
        // Typed Any? because the document lists, submissionId and graderId may all be null when
        // they are stored below.
        val params = HashMap<String, Any?>()

        params["AssessmentId"] = assessmentId
        params["Comments"] = comments
        params["SubmissionDocuments"] = submissionDocuments
        params["TimeStampComments"] = timeStampComments
        // Mode 1 ignores the passed ids and sends 0 for both, so mode 1 with submissionId 57 still
        // sends SubmissionId 0. Any other mode sends the passed values, which may be null.
        if (mode == 1) {
            params["SubmissionId"] = 0
            params["GraderId"] = 0
        } else {
            params["SubmissionId"] = submissionId
            params["GraderId"] = graderId
        }


        // Draft is the inverse of submitFlag as an integer: a save (submitFlag false) sends Draft
        // 1, and a final submit (submitFlag true) sends Draft 0.
        if (!submitFlag) {
            params["Draft"] = 1
        } else {
            params["Draft"] = 0
        }

        val authKey = "Bearer $token"

        // The cast only changes the static type to match the service signature. Generic types are
        // erased, so nothing is checked at runtime and any null entries remain in the map.
        val request = apiRequest?.saveSubmissionAssessment(authKey, params as HashMap<String, Any>)

        request?.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    apiResponse.value = response.body()
                } else {
                    val errorResponse = ApiResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    apiResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                val errorResponse = ApiResponse()
                errorResponse.hasErrors = true
                apiResponse.postValue(errorResponse)
            }
        })

        return apiResponse

    }

    /**
     * Removes one uploaded file by its Id. The same parameter map goes to a learner or a grader
     * endpoint depending on isLearner.
     */
    fun deleteFile(token: String?, id: String, isLearner: Boolean
    ): MutableLiveData<ApiResponse> {
        val apiResponse = MutableLiveData<ApiResponse>()
        val params = HashMap<String, Any>()
        params["Id"] = id
        val authKey = "Bearer $token"
        // The relative path chosen here is passed as the first argument of deleteFile. For
        // example, isLearner false selects the grader removal path.
        var url = if (isLearner) {
            "api/mobile/learner/removelearnersubmissionfile/v1"
        } else {
            "api/mobile/grader/removegradersubmissionfile/v1"
        }
        val request = apiRequest?.deleteFile(url,authKey, params)

        request?.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    apiResponse.value = response.body()
                } else {
                    val errorResponse = ApiResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    apiResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                val errorResponse = ApiResponse()
                errorResponse.hasErrors = true
                apiResponse.postValue(errorResponse)
            }
        })

        return apiResponse

    }

    /**
     * Asks the server about a stored media file identified by file name, assessment and
     * submission. Any of the three may be null and is then stored in the map as null.
     */
    fun displayMediaFile(token: String?, fileName: String?, assessmentId: String?, submissionId: Int?
    ): MutableLiveData<DisplayMediaFileResponse> {
        val mediaFileSignedUrl = MutableLiveData<DisplayMediaFileResponse>()
        val params = HashMap<String, Any?>()
        params["FileName"] = fileName
        params["AssessmentId"] = assessmentId
        params["SubmissionId"] = submissionId
        val authKey = "Bearer $token"

        // Same unchecked cast as in saveOrSubmitAssessment: a null FileName, AssessmentId or
        // SubmissionId stays in the map under its key.
        val request = apiRequest?.displayMediaFile(authKey, params as HashMap<String, Any>)

        request?.enqueue(object : Callback<DisplayMediaFileResponse> {
            override fun onResponse(call: Call<DisplayMediaFileResponse>, response: Response<DisplayMediaFileResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    mediaFileSignedUrl.value = response.body()
                } else {
                    val errorResponse = DisplayMediaFileResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    mediaFileSignedUrl.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<DisplayMediaFileResponse>, t: Throwable) {
                val errorResponse = DisplayMediaFileResponse()
                errorResponse.hasErrors = true
                mediaFileSignedUrl.postValue(errorResponse)
            }
        })

        return mediaFileSignedUrl

    }

    /**
     * Requests an upload destination for a named file within an assessment, using the same error
     * mapping as the other calls.
     */
    fun getUploadUrl(token: String?,
                     fileName: String,
                     assessmentId: String
    ): MutableLiveData<GetUploadUrlResponse> {
        val mediaUploadUrl = MutableLiveData<GetUploadUrlResponse>()
        val params = HashMap<String, Any>()
        params["FileName"] = fileName
        params["AssessmentId"] = assessmentId
        // FileType is fixed to the generic binary media type whatever the file actually is, so a
        // name ending in .mp4 still declares application/octet-stream.
        params["FileType"] = "application/octet-stream"
        val authKey = "Bearer $token"


        val request = apiRequest?.getUploadUrl(authKey, params)

        request?.enqueue(object : Callback<GetUploadUrlResponse> {
            override fun onResponse(call: Call<GetUploadUrlResponse>, response: Response<GetUploadUrlResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    mediaUploadUrl.value = response.body()
                } else {
                    val errorResponse = GetUploadUrlResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    mediaUploadUrl.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<GetUploadUrlResponse>, t: Throwable) {
                val errorResponse = GetUploadUrlResponse()
                errorResponse.hasErrors = true
                mediaUploadUrl.postValue(errorResponse)
            }
        })

        return mediaUploadUrl

    }

    /**
     * TAG labels the Log.d lines below. FIRST_PAGE is the page index that getRelatedContent always
     * sends.
     */
    companion object {

        private val TAG = AssessmentRepository::class.java.simpleName

        const val FIRST_PAGE = 1
    }

    /**
     * Grader-side counterpart of getAssessmentList, with the same parameter map and error mapping
     * but sent through getGraderAssessment. Changing the parameters in one of the two methods does
     * not change the other.
     */
    fun getGraderAssessmentList(token: String?, categoryID: String, searchText: String,
                                sortDirection: Int, filterBy: Int, sortBy: Int,
                                pageIndex: Int
    ): MutableLiveData<AssessmentResponse> {
        val assessmentResponse = MutableLiveData<AssessmentResponse>()
        val params = HashMap<String, Any>()
        params["PageIndex"] = pageIndex.toString()
        params["PageSize"] = AppConstant.ASSESSMENT_PAGE_SIZE
        params["CategoryId"] = categoryID
        params["SearchText"] = searchText
        params["SortDirection"] = sortDirection
        params["FilterBy"] = filterBy
        params["SortBy"] = sortBy
        val authKey = "Bearer $token"

        val request = apiRequest?.getGraderAssessment(authKey, params)

        request?.enqueue(object : Callback<AssessmentResponse> {
            override fun onResponse(
                    call: Call<AssessmentResponse>, response: Response<AssessmentResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    assessmentResponse.value = response.body()
                } else {
                    val errorResponse = AssessmentResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    assessmentResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                val errorResponse = AssessmentResponse()
                errorResponse.hasErrors = true
                assessmentResponse.postValue(errorResponse)
            }
        })

        return assessmentResponse

    }

    /**
     * Fetches the instructions for one assessment version. Both ids are sent as text.
     */
    fun getGraderLearnerInstruction(token: String?, assessmentId: String, assessmentVersionId: String
    ): MutableLiveData<GraderInstructionResponse> {
        val graderInstructionResponse = MutableLiveData<GraderInstructionResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        params["AssessmentVersionId"] = assessmentVersionId
        val authKey = "Bearer $token"

        val request = apiRequest?.getGraderLearnerInstruction(authKey, params)

        request?.enqueue(object : Callback<GraderInstructionResponse> {
            override fun onResponse(
                    call: Call<GraderInstructionResponse>, response: Response<GraderInstructionResponse>
            ) {
                // Success is judged by status alone, so a 2xx response with no body stores null as
                // the value. Observers therefore must handle null as well as the hasErrors object.
                if (response.isSuccessful) {
                    Log.d(TAG, "onResponse GraderInstructionResponse:: ${response.body()}")
                    graderInstructionResponse.value = response.body()
                } else {
                    val errorResponse = GraderInstructionResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    graderInstructionResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<GraderInstructionResponse>, t: Throwable) {
                val errorResponse = GraderInstructionResponse()
                errorResponse.hasErrors = true
                graderInstructionResponse.postValue(errorResponse)
            }
        })

        return graderInstructionResponse

    }

    /**
     * Fetches learners for an assessment version, filtered by filterBy and reviewStatus, both
     * passed as text. The key Filterby differs in case from FilterBy in the list calls, and
     * changing either spelling changes the key that is sent.
     */
    fun getLearnerList(token: String?, assessmentId: String, assessmentVersionId: String, filterBy: String, reviewStatus: String
    ): MutableLiveData<OpenCompletedResponse> {
        val learnerListResponse = MutableLiveData<OpenCompletedResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        params["AssessmentVersionId"] = assessmentVersionId
        params["Filterby"] = filterBy
        params["ReviewStatus"] = reviewStatus
        val authKey = "Bearer $token"

        val request = apiRequest?.getLearnerList(authKey, params)

        request?.enqueue(object : Callback<OpenCompletedResponse> {
            override fun onResponse(
                    call: Call<OpenCompletedResponse>, response: Response<OpenCompletedResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d(TAG, "onResponse getLearnerList:: ${response.body()}")
                    learnerListResponse.value = response.body()
                } else {
                    val errorResponse = OpenCompletedResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    learnerListResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<OpenCompletedResponse>, t: Throwable) {
                val errorResponse = OpenCompletedResponse()
                errorResponse.hasErrors = true
                learnerListResponse.postValue(errorResponse)
            }
        })

        return learnerListResponse

    }


    /**
     * Fetches earlier submissions of one learner for an assessment. All three ids go as strings,
     * and success requires a non-null body.
     */
    fun getLearnerSubmissionHistory(token: String?, assessmentId: String, learnerId: String, submissionId: String
    ): MutableLiveData<LearnerSubmissionHistoryResponse> {
        val learnerSubmissionHistoryResponse = MutableLiveData<LearnerSubmissionHistoryResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        params["LearnerId"] = learnerId
        params["SubmissionId"] = submissionId

        val authKey = "Bearer $token"

        val request = apiRequest?.getLearnerSubmissionHistory(authKey, params)

        request?.enqueue(object : Callback<LearnerSubmissionHistoryResponse> {
            override fun onResponse(
                    call: Call<LearnerSubmissionHistoryResponse>, response: Response<LearnerSubmissionHistoryResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    Log.d(TAG, "onResponse getLearnerSubmissionHistory:: ${response.body()}")
                    learnerSubmissionHistoryResponse.value = response.body()
                } else {
                    val errorResponse = LearnerSubmissionHistoryResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    learnerSubmissionHistoryResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<LearnerSubmissionHistoryResponse>, t: Throwable) {
                val errorResponse = LearnerSubmissionHistoryResponse()
                errorResponse.hasErrors = true
                learnerSubmissionHistoryResponse.postValue(errorResponse)
            }
        })

        return learnerSubmissionHistoryResponse

    }

    /**
     * Fetches rubric criteria for an assessment and learner. Like the instruction and grade-point
     * calls, any 2xx counts as success even when the body is null.
     */
    fun getGradingCriteriaList(token: String?, assessmentId: String, learnerId: String
    ): MutableLiveData<RubricResponse> {
        val rubricResponse = MutableLiveData<RubricResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        params["LearnerId"] = learnerId
        val authKey = "Bearer $token"

        val request = apiRequest?.getGradingCriteriaList(authKey, params)

        request?.enqueue(object : Callback<RubricResponse> {
            override fun onResponse(
                    call: Call<RubricResponse>, response: Response<RubricResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d(TAG, "onResponse getGradingCriteriaList:: ${response.body()}")
                    rubricResponse.value = response.body()
                } else {
                    val errorResponse = RubricResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    rubricResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<RubricResponse>, t: Throwable) {
                val errorResponse = RubricResponse()
                errorResponse.hasErrors = true
                rubricResponse.postValue(errorResponse)
            }
        })

        return rubricResponse

    }

    /**
     * Fetches the grade points of one submission into a LearnerSubmissionResponse, the same type
     * getSubmissionDetail returns. A 2xx with no body yields a null value.
     */
    fun getGradePoints(token: String?, submissionId: String
    ): MutableLiveData<LearnerSubmissionResponse> {
        val gradePointsResponse = MutableLiveData<LearnerSubmissionResponse>()
        val params = HashMap<String, Any>()

        params["SubmissionId"] = submissionId
        val authKey = "Bearer $token"

        val request = apiRequest?.getGradePoints(authKey, params)

        request?.enqueue(object : Callback<LearnerSubmissionResponse> {
            override fun onResponse(
                    call: Call<LearnerSubmissionResponse>, response: Response<LearnerSubmissionResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d(TAG, "onResponse getLearnerList:: ${response.body()}")
                    gradePointsResponse.value = response.body()
                } else {
                    val errorResponse = LearnerSubmissionResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    gradePointsResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<LearnerSubmissionResponse>, t: Throwable) {
                val errorResponse = LearnerSubmissionResponse()
                errorResponse.hasErrors = true
                gradePointsResponse.postValue(errorResponse)
            }
        })

        return gradePointsResponse

    }

    /**
     * Saves or submits a grader's evaluation. Comments, documents, per-criterion grade points, the
     * grading status and whether the learner is asked to resubmit are sent together in one
     * request.
     */
    fun saveOrSubmitGradeAssessment(token: String?, assessmentId: String, assessmentVid: String,
                                    comments: String,
                                    submissionDocuments: ArrayList<LearnerSubmissionResponse.ContentDetailResult.SubmissionDocument>,
                                    gradePoints: ArrayList<RubricResponse.Result.Criteria.GradePoint>,
                                    submissionId: Int, graderStatusId: Int?,
                                    requestForSubmission: Boolean, submitFlag: Boolean
    ): MutableLiveData<ApiResponse> {
        val apiResponse = MutableLiveData<ApiResponse>()
        val params = HashMap<String, Any?>()

        params["AssessmentId"] = assessmentId
        params["AssessmentVersionId"] = assessmentVid
        params["Comments"] = comments
        params["SubmissionDocuments"] = submissionDocuments
        params["GradePoints"] = gradePoints

        params["SubmissionId"] = submissionId
        // graderStatusId may be null and is stored as null. RequestForResubmit is sent as a
        // Boolean, whereas Draft below is sent as 0 or 1.
        params["GradingStatusId"] = graderStatusId
        params["RequestForResubmit"] = requestForSubmission

        // Same inversion as in saveOrSubmitAssessment: submitFlag true sends Draft 0, and false
        // sends Draft 1.
        if (!submitFlag) {
            params["Draft"] = 1
        } else {
            params["Draft"] = 0
        }

        val authKey = "Bearer $token"

        val request = apiRequest?.saveOrSubmitGradeAssessment(authKey, params as HashMap<String, Any>)

        request?.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    apiResponse.value = response.body()
                } else {
                    val errorResponse = ApiResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    apiResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                val errorResponse = ApiResponse()
                errorResponse.hasErrors = true
                apiResponse.postValue(errorResponse)
            }
        })

        return apiResponse

    }

    /**
     * Fetches results for one assessment. A non-success status or an empty body produces the usual
     * hasErrors object carrying the status code.
     */
    fun getResultList(token: String?, assessmentId: String
    ): MutableLiveData<ResultResponse> {
        val resultResponse = MutableLiveData<ResultResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        val authKey = "Bearer $token"

        val request = apiRequest?.getResultList(authKey, params)

        request?.enqueue(object : Callback<ResultResponse> {
            override fun onResponse(
                    call: Call<ResultResponse>, response: Response<ResultResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    Log.d(TAG, "onResponse getResultList:: ${response.body()}")
                    resultResponse.value = response.body()
                } else {
                    val errorResponse = ResultResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    resultResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
                val errorResponse = ResultResponse()
                errorResponse.hasErrors = true
                resultResponse.postValue(errorResponse)
            }
        })

        return resultResponse

    }

    /**
     * Fetches feedback on an assessment from a given grader, returned in the submission-history
     * response type.
     */
    fun getFeedBackList(token: String?, assessmentId: String, graderId: String
    ): MutableLiveData<LearnerSubmissionHistoryResponse> {
        val feedbackResponse = MutableLiveData<LearnerSubmissionHistoryResponse>()
        val params = HashMap<String, Any>()

        params["AssessmentId"] = assessmentId
        params["GraderId"] = graderId
        val authKey = "Bearer $token"

        val request = apiRequest?.getFeedBackList(authKey, params)

        request?.enqueue(object : Callback<LearnerSubmissionHistoryResponse> {
            override fun onResponse(
                    call: Call<LearnerSubmissionHistoryResponse>, response: Response<LearnerSubmissionHistoryResponse>
            ) {
                if (response.body() != null && response.isSuccessful) {
                    Log.d(TAG, "onResponse getFeedBack:: ${response.body()}")
                    feedbackResponse.value = response.body()
                }
            }

            override fun onFailure(call: Call<LearnerSubmissionHistoryResponse>, t: Throwable) {
                // A network failure reports hasErrors with no code, as the other calls do.
                feedbackResponse.value = LearnerSubmissionHistoryResponse(hasErrors = true, code = null)
            }
        })

        return feedbackResponse

    }



    /**
     * Fetches content related to contentId. The caller chooses the page size, but the page index
     * is always FIRST_PAGE, so this method only ever returns page 1.
     */
    fun getRelatedContent(token: String?, contentId: String,
                          contentMode: String, cacheKey: String,
                          pageSize: String
    ): MutableLiveData<LPRelatedResponse> {
        val relatedContent = MutableLiveData<LPRelatedResponse>()
        val hashMap = HashMap<String, Any>()
        hashMap["ContentId"] = contentId
        hashMap["ContentMode"] = contentMode
        // TemplateId is sent as a fixed string on every call rather than taken from a parameter.
        hashMap["TemplateId"] = "16"
        hashMap["CacheKey"] = cacheKey

        val authKey =  "Bearer $token"

        // Page index and page size go as separate arguments, outside the map. The pageSize used
        // here is the method parameter, which hides the class field of the same name.
        val request = apiRequest?.getAssessmentRelatedList(authKey, FIRST_PAGE.toString(), pageSize, hashMap)

        request?.enqueue(object : Callback<LPRelatedResponse> {
            override fun onResponse(call: Call<LPRelatedResponse>, response: Response<LPRelatedResponse>) {
                if (response.body() != null && response.isSuccessful) {
                    Log.d(TAG, "onResponse getFeedBack:: " + response.body())
                    relatedContent.value = response.body()
                }
            }

            override fun onFailure(call: Call<LPRelatedResponse>, t: Throwable) {
                // On a transport failure observers receive null rather than an error object, so
                // code observing this LiveData must check for null.
                relatedContent.value = null
            }
        })
        return relatedContent

    }

    /**
     * Reports viewing progress for one piece of content within a learning path: the current page,
     * the total pages and the time spent.
     */
    fun updateContentViewedDetails(contentId: String, lpId: String, contentType: String, contentMode: String,
                         pageDetails: Int, totalPage: Int, duration: String, token: String?
    ): MutableLiveData<ApiResponse> {
        val updateProgressResponse = MutableLiveData<ApiResponse>()

        var params= HashMap<String,Any >()
        // An empty contentMode becomes 0, and otherwise the text must parse as a decimal integer,
        // so "2" gives 2. A value such as "2a" makes parseInt throw NumberFormatException before
        // any request is built, and the exception reaches the caller.
        val contentModeValue =
                if (!contentMode.equals("")) Integer.parseInt(contentMode) else 0
        params["ContentId"] = contentId
        params["LearningPathId"] = lpId
        params["ContentType"] = contentType
        params["ContentMode"] = contentModeValue
        params["PageDetail"] = pageDetails
        params["TotalPage"] = totalPage
        // Duration is passed through as text, unchanged, unlike ContentMode, which is converted to
        // an Int above.
        params["Duration"] = duration

        val authKey = "Bearer $token"

        val request = apiRequest?.updateContentViewedDetails(authKey, params)

        request?.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    updateProgressResponse.value = response.body()
                } else {
                    val errorResponse = ApiResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()
                    updateProgressResponse.postValue(errorResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                val errorResponse = ApiResponse()
                errorResponse.hasErrors = true
                updateProgressResponse.postValue(errorResponse)
            }
        })

        return updateProgressResponse

    }

}
