/*
 * Wraps the app's content-launch, assessment, annotation, viewing-progress and award pop-up
 * endpoints as asynchronous Retrofit calls, each returning a new MutableLiveData that the caller
 * observes for the result. The network methods follow the same path: build a string-keyed map
 * body, put the stored access token after "Bearer ", call the matching ApiRequest method, enqueue
 * it, and later put the response body or a newly built error object into the LiveData. Error
 * objects carry hasErrors = true and, when an HTTP response arrived, its status code. The only
 * shared state is the ApiRequest proxy built once in init. The last method instead reads award
 * templates from a DatabaseHelper passed in by the caller.
 */
package com.braravan.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.common.AppSharedPreference
import com.braravan.db.DatabaseHelper
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.model.AnnotationResponse
import com.braravan.model.ApiResponse
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.CatalogContentDetailResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Context only to read the access token from AppSharedPreference before each request;
 * the methods share no other state and can be called in any order.
 */
class ContentLaunchRepository(var context: Context) {
    /**
     * Nullable because the shared Retrofit instance may be null; every method reaches it through a
     * safe call, so without a proxy no request is made and the returned LiveData never receives a
     * value.
     */
    var apiRequest: ApiRequest? = null

    init {
        // Built once per repository; every method below asks this proxy for a fresh Call instead
        // of reusing one.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    }

    companion object {
        /**
         * Simple class name used as the tag for the Log.d calls in the response callbacks.
         */
        private val TAG = ContentLaunchRepository::class.java.simpleName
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
        setAccessId: String?,
        isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        // HasDemo is true only for the exact string "1"; "0", "" or "true" all give false.
        val isDemoP = isDemo == "1"
        val data = MutableLiveData<ContentDetailResponse>()
        // Keys must match the server's field names exactly; values keep the types they are given,
        // so a contentMode of "3" goes in as the string, not a number.
        val requestObject = HashMap<String, Any>()
        requestObject["ContentId"] = contentId
        requestObject["DeviceKey"] = deviceId
        requestObject["LearningpathId"] = lpId
        requestObject["DeviceParameter"] = "Android"
        requestObject["ContentMode"] = contentMode
        requestObject["ChannelId"] = channelId
        requestObject["HasDemo"] = isDemoP
        // These five entries are the same on every call from this method, whatever the arguments.
        requestObject["ClassId"] = false
        requestObject["IsClass"] = false
        requestObject["IsSession"] = false
        requestObject["uiShare"] = 0
        requestObject["isInstructorClass"] = false
        requestObject["FileExtension"] = fileExtension
        requestObject["IsCrContent"] = isCrContent
        requestObject["PermissionId"] = permissionId
        // A null setAccessId leaves the key out entirely rather than adding it with a null value.
        setAccessId?.let { requestObject["SetAccessId"] = it }

        // The token is read each time a request is built, so a token saved after this repository
        // was created is used by the next request.
        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getContentDetails(authHeader, requestObject)
        // enqueue returns at once and runs the request asynchronously; the LiveData returned below
        // is still empty at that point and is filled later by one of the two callbacks.
        call?.enqueue(object : Callback<ContentDetailResponse?> {
            override fun onResponse(call: Call<ContentDetailResponse?>,
                                    response: Response<ContentDetailResponse?>
            ) {

                Log.d(TAG, "onResponse response:: $response")

                // Success here depends on the HTTP status alone: a 2xx with no body (for example
                // 204, for which Retrofit gives a null body) posts null to observers instead of an
                // error object.
                if (response.isSuccessful) {
                    data.postValue(response.body())

                    Log.d(TAG, "Login result:: " + data.value)

                } else {
                    // A non-2xx response, for example 404, becomes an empty ContentDetailResponse
                    // with hasErrors = true and code = 404; the error body is not read.
                    val contentResult = ContentDetailResponse()
                    contentResult.hasErrors = true
                    contentResult.code = response.code()
                    data.postValue(contentResult)
                }


            }

            // Reached on a network or conversion failure where no HTTP status exists, so code
            // keeps whatever default the model gives it.
            override fun onFailure(call: Call<ContentDetailResponse?>, t: Throwable) {
                val contentResult = ContentDetailResponse()
                contentResult.hasErrors = true
                data.postValue(contentResult)
            }
        })

        // Each call returns a new LiveData, so calling this twice starts two requests, and the
        // caller must observe the instance it got back.
        return data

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
        val data = MutableLiveData<CatalogContentDetailResponse>()
        // Typed to allow nulls because every argument is nullable; a null argument stays in the
        // map as a key with a null value rather than being left out.
        val requestObject: MutableMap<String, Any?> = HashMap()

        requestObject["AppVersion"] = appVersion
        requestObject["FolderId"] = folderId
        requestObject["IsSetAccess"] = isSetAccess
        requestObject["IsOfflineAccess"] = isOfflineAccess
        requestObject["DeviceId"] = deviceId
        requestObject["DocumentKey"] = documentKey
        requestObject["DeviceName"] = deviceName
        requestObject["DeviceOS"] = deviceOS
        requestObject["FileExtension"] = fileExtension

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        // The cast only changes the static type: the object is already a HashMap, so it succeeds,
        // and any null entries go to the request as they are.
        var call = apiRequest?.getCatalogContentDetails(authHeader, requestObject as HashMap<String, Any>)
        call?.enqueue(object : Callback<CatalogContentDetailResponse?> {
            override fun onResponse(call: Call<CatalogContentDetailResponse?>, response: Response<CatalogContentDetailResponse?>) {
                Log.d(TAG, "onResponse response:: $response")
                // As in getContentDetails, a 2xx with a null body stores null. The body is set
                // with setValue, which LiveData allows only on the main thread, while the error
                // branches use postValue, which any thread may call.
                if (response.isSuccessful) {
                    data.value = response.body()
                    Log.d(TAG, "Login result:: " + data.value)

                } else {
                    val errorResult = CatalogContentDetailResponse()
                    errorResult.hasErrors = true
                    errorResult.code = response.code()
                    data.postValue(errorResult)
                }

            }

            // Same failure handling as getContentDetails: an error object with hasErrors set and
            // no status code.
            override fun onFailure(call: Call<CatalogContentDetailResponse?>, t: Throwable) {
                val errorResult = CatalogContentDetailResponse()
                errorResult.hasErrors = true
                data.postValue(errorResult)
            }
        })

        return data
    }

    fun launchAssessmentContent(
        assessmentId: String,
        deviceId: String,
        lpId: String,
        channelId: Int,
        isDemo: String
    ): MutableLiveData<ContentDetailResponse> {
        val data = MutableLiveData<ContentDetailResponse>()
        val requestObject = HashMap<String, Any>()
        var isDemoP = isDemo == "1"

        requestObject["ContentId"] = assessmentId
        requestObject["DeviceKey"] = deviceId
        requestObject["LearningpathId"] = lpId
        requestObject["DeviceParameter"] = "Android"
        // ContentMode is always "7" here, whatever the caller launches, and ChannelId goes in as
        // an Int, not a String as in getContentDetails.
        requestObject["ContentMode"] = "7"
        requestObject["ChannelId"] = channelId
        requestObject["HasDemo"] = isDemoP
        requestObject["ClassId"] = false
        requestObject["IsClass"] = false
        requestObject["IsSession"] = false
        requestObject["uiShare"] = 0
        requestObject["isInstructorClass"] = false

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.launchAssessment(authHeader, requestObject)
        call?.enqueue(object : Callback<ContentDetailResponse?> {
            override fun onResponse(call: Call<ContentDetailResponse?>, response: Response<ContentDetailResponse?>) {

                // Unlike getContentDetails, success also needs a non-null body, so a 2xx with an
                // empty body such as 204 yields an error object with code 204 rather than null.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val contentDetail = ContentDetailResponse()
                    contentDetail.hasErrors = true
                    contentDetail.code = response.code()
                    data.postValue(contentDetail)
                }

            }

            override fun onFailure(call: Call<ContentDetailResponse?>, t: Throwable) {
                val contentDetail = ContentDetailResponse()
                // Only this failure path fills result, with status "No Content", so observers can
                // read result?.status after a network failure; the non-2xx branch above leaves
                // result unset.
                contentDetail.result = ContentDetailResponse.ContentDetailResult()
                contentDetail.result?.status = "No Content"
                contentDetail.hasErrors = true
                data.postValue(contentDetail)
            }
        })

        return data
    }

    fun launchGraderAssessmentContent(
        assessmentId: String,
        deviceId: String,
        lpId: String,
        channelId: Int,
        isDemo: String
    ): MutableLiveData<DisplayMediaFileResponse> {
        val data = MutableLiveData<DisplayMediaFileResponse>()
        val requestObject = HashMap<String, Any>()

        requestObject["AssessmentId"] = assessmentId

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.launchGraderAssessment(authHeader, requestObject)
        call?.enqueue(object : Callback<DisplayMediaFileResponse?> {
            override fun onResponse(call: Call<DisplayMediaFileResponse?>, response: Response<DisplayMediaFileResponse?>) {

                // A 2xx without a body falls through to the error branch, as in
                // launchAssessmentContent.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val displayMediaFileResponse = DisplayMediaFileResponse()
                    displayMediaFileResponse.hasErrors = true
                    displayMediaFileResponse.code = response.code()
                    data.postValue(displayMediaFileResponse)
                }

            }

            override fun onFailure(call: Call<DisplayMediaFileResponse?>, t: Throwable) {
                val displayMediaFileResponse = DisplayMediaFileResponse()
                displayMediaFileResponse.hasErrors = true
                data.postValue(displayMediaFileResponse)
                data.postValue(displayMediaFileResponse)
            }
        })

        return data
    }

    fun launchQuiz(
        contentId: String,
        deviceId: String,
        contentMode: String
    ): MutableLiveData<ContentDetailResponse> {
        val data = MutableLiveData<ContentDetailResponse>()

        val requestObject = HashMap<String, Any>()
        // Keys here are lower-case and the content id is sent as productid; fileextension is
        // always empty and learningpathid is always "-1", whatever the caller passes.
        requestObject["contentmode"] = contentMode
        requestObject["deviceid"] = deviceId
        requestObject["fileextension"] = ""
        requestObject["learningpathid"] = "-1"
        requestObject["productid"] = contentId

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.launchQuiz(authHeader, requestObject)
        call?.enqueue(object : Callback<ContentDetailResponse?> {
            override fun onResponse(
                call: Call<ContentDetailResponse?>,
                response: Response<ContentDetailResponse?>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // Only the status is checked, so as in getContentDetails a 2xx with no body posts
                // null.
                if (response.isSuccessful) {
                    data.postValue(response.body())

                    Log.d(TAG, "Login result:: " + data.value)

                } else {
                    val contentDetail = ContentDetailResponse()
                    contentDetail.hasErrors = true
                    contentDetail.code = response.code()
                    data.postValue(contentDetail)
                }

            }

            override fun onFailure(call: Call<ContentDetailResponse?>, t: Throwable) {
                val contentDetail = ContentDetailResponse()
                contentDetail.hasErrors = true
                data.postValue(contentDetail)
            }
        })
        return data

    }

    //get assessment Details
    fun getAssessmentDetails(assessmentId: String): MutableLiveData<AssessmentDetailResponse> {
        val data = MutableLiveData<AssessmentDetailResponse>()
        val requestObject = HashMap<String, Any>()

        requestObject["AssessmentId"] = assessmentId

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getAssessmentDetail(authHeader, requestObject)
        call?.enqueue(object : Callback<AssessmentDetailResponse?> {
            override fun onResponse(
                call: Call<AssessmentDetailResponse?>,
                response: Response<AssessmentDetailResponse?>
            ) {

                // Needs both a 2xx status and a body; otherwise observers get an error object
                // carrying the status code.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val assessmentDetail = AssessmentDetailResponse()
                    assessmentDetail.hasErrors = true
                    assessmentDetail.code = response.code()
                    data.postValue(assessmentDetail)
                }

            }

            override fun onFailure(call: Call<AssessmentDetailResponse?>, t: Throwable) {
                val assessmentDetail = AssessmentDetailResponse()
                assessmentDetail.hasErrors = true
                data.postValue(assessmentDetail)
            }
        })

        return data
    }

    fun getAnnotation(
        contentId: String?,
        channelContent: Boolean?,
        documentKey: String?,
        deviceId: String?,
        deviceName: String?,
        deviceOS: String?,
        appVersion: String?
    ): MutableLiveData<AnnotationResponse> {
        val data = MutableLiveData<AnnotationResponse>()
        // Every argument is nullable, and a null stays in the map as a null value; ChannelContent
        // may therefore be sent as true, false or null.
        val requestObject: MutableMap<String, Any?> = HashMap()

        requestObject["ContentId"] = contentId
        requestObject["KeyValue"] = documentKey
        requestObject["ChannelContent"] = channelContent
        // FillableForm is always false for annotation reads.
        requestObject["FillableForm"] = false
        requestObject["DeviceId"] = deviceId
        requestObject["DeviceName"] = deviceName
        requestObject["DeviceOS"] = deviceOS
        requestObject["AppVersion"] = appVersion

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        // Same unchecked cast as in getCatalogContentDetails; it succeeds because the object is a
        // HashMap.
        var call = apiRequest?.getAnnotation(authHeader, requestObject as HashMap<String, Any>)
        call?.enqueue(object : Callback<AnnotationResponse?> {
            override fun onResponse(
                call: Call<AnnotationResponse?>,
                response: Response<AnnotationResponse?>
            ) {

                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val annotation = AnnotationResponse()
                    annotation.hasErrors = true
                    annotation.code = response.code()
                    data.postValue(annotation)
                }

            }

            override fun onFailure(call: Call<AnnotationResponse?>, t: Throwable) {
                val annotation = AnnotationResponse()
                annotation.hasErrors = true
                data.postValue(annotation)
            }
        })

        return data
    }

    fun saveAnnotation(
        contentId: String?,
        channelContent: Boolean?,
        documentKey: String?,
        deviceId: String?,
        deviceName: String?,
        deviceOS: String?,
        appVersion: String?,
        annotation: String?
    ): MutableLiveData<ApiResponse> {
        val data = MutableLiveData<ApiResponse>()

        val requestObject: MutableMap<String, Any?> = HashMap()

        requestObject["ContentId"] = contentId
        requestObject["KeyValue"] = documentKey
        requestObject["ChannelContent"] = channelContent
        requestObject["FillableForm"] = false
        requestObject["DeviceId"] = deviceId
        requestObject["DeviceName"] = deviceName
        requestObject["DeviceOS"] = deviceOS
        requestObject["AppVersion"] = appVersion
        // Same keys and fixed FillableForm as getAnnotation, plus the annotation text under
        // AnnotationString.
        requestObject["AnnotationString"] = annotation

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.saveAnnotation(authHeader, requestObject as HashMap<String, Any>)
        call?.enqueue(object : Callback<ApiResponse?> {
            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {

                // A body-less 2xx is reported as an error with its status code, so observers
                // should check hasErrors before using the result.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = ApiResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }

            }

            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                val result = ApiResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data

    }

    fun updateContentStatus(
        contentId: String,
        contentMode: String,
        completedStatus: String
    ): MutableLiveData<ApiResponse> {
        val data = MutableLiveData<ApiResponse>()
        val requestObject = HashMap<String, Any>()

        requestObject["ContentId"] = contentId
        requestObject["ContentMode"] = contentMode
        requestObject["CompletedStatus"] = completedStatus
        // TotalPage is always the string "0", whatever content is being marked.
        requestObject["TotalPage"] = "0"

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.updateContentViewedStatus(authHeader, requestObject)
        call?.enqueue(object : Callback<ApiResponse?> {
            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {

                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = ApiResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }

            }

            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                val result = ApiResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data

    }

    fun updateContentViewedDetails(
        contentId: String,
        lpId: String,
        contentType: String,
        contentMode: String,
        pageDetails: String,
        totalPage: String,
        duration: String
    ): MutableLiveData<ApiResponse> {
        val data = MutableLiveData<ApiResponse>()
        val requestObject = HashMap<String, Any>()

        // An empty contentMode becomes 0; otherwise it must parse as an integer: "3" gives 3,
        // while "abc" or " 3" throws NumberFormatException here, before any request is made.
        val cMode:Int = if (contentMode != "") Integer.parseInt(contentMode) else 0

        requestObject["ContentId"] = contentId
        requestObject["LearningPathId"] = lpId
        requestObject["ContentType"] = contentType
        // ContentMode is the only converted field and goes in as an Int; the page, total and
        // duration values stay the strings the caller passed.
        requestObject["ContentMode"] = cMode
        requestObject["PageDetail"] = pageDetails
        requestObject["TotalPage"] = totalPage
        requestObject["Duration"] = duration

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.updateContentViewedDetails(authHeader, requestObject)
        call?.enqueue(object : Callback<ApiResponse?> {
            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {

                // Requires a non-null body as well as a 2xx status, as the other progress update
                // does.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = ApiResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }

            }

            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                val result = ApiResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })

        return data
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
    ): MutableLiveData<AwardsResponse> {
        val data = MutableLiveData<AwardsResponse>()
        val requestObject = HashMap<String, Any>()

        // isLp leaves out ChannelId and isChannel leaves out LearningPathId: isLp = true with
        // isChannel = false sends only LearningPathId, and both true sends neither key.
        if(!isLp) {
            requestObject["ChannelId"] = channelId
        }
        if(!isChannel) {
            requestObject["LearningPathId"] = lpId
        }
        requestObject["IsCatalog"] = isCatalog
        requestObject["ContentId"] = contentId
        requestObject["ContentMode"] = contentMode
        requestObject["ContentType"] = contentType
        requestObject["AwardCode"] = awardCode

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getPopUps(authHeader, requestObject)
        call?.enqueue(object : Callback<AwardsResponse?> {
            override fun onResponse(call: Call<AwardsResponse?>, response: Response<AwardsResponse?>) {
                // A 2xx without a body becomes an error object carrying the status code.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = AwardsResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<AwardsResponse?>, t: Throwable) {
                val result = AwardsResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })

        return data

    }

    fun getAssessmentPopUp(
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
        val data = MutableLiveData<AwardsResponse>()
        val requestObject = HashMap<String, Any>()

        // Same omission rules as getPopUp: isLp drops ChannelId and isChannel drops
        // LearningPathId.
        if(!isLp) {
            requestObject["ChannelId"] = channelId
        }
        if(!isChannel) {
            requestObject["LearningPathId"] = lpId
        }

        requestObject["IsCatalog"] = isCatalog
        requestObject["ContentId"] = contentId
        requestObject["ContentMode"] = contentMode
        requestObject["ContentType"] = contentType
        requestObject["AwardCode"] = awardCode
        // The body matches getPopUp's plus UserSubmissionId, and it goes to the same getPopUps
        // endpoint.
        requestObject["UserSubmissionId"] = userSubmissionId

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getPopUps(authHeader, requestObject)
        call?.enqueue(object : Callback<AwardsResponse?> {
            override fun onResponse(call: Call<AwardsResponse?>, response: Response<AwardsResponse?>) {
                // The body is posted whenever it is non-null, regardless of HTTP status. A response
                // with no body posts an error result with its status code, as getPopUp does.
                if (response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = AwardsResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    // Both branches here use setValue, so these updates must arrive on the main
                    // thread, unlike the postValue used for errors elsewhere in this class.
                    data.value = result
                }
            }

            override fun onFailure(call: Call<AwardsResponse?>, t: Throwable) {
                // On a network failure observers receive null instead of an error object, so they
                // must null-check, which the other pop-up methods do not require.
                data.value = null
            }
        })

        return data

    }

    fun getLoginPopUp(): MutableLiveData<AwardsResponse> {
        val data = MutableLiveData<AwardsResponse>()
        val requestObject = HashMap<String, Any>()

        // Both ids are fixed, so this request takes no input from the caller.
        requestObject["BadgeTypeId"] = "6"
        requestObject["AwardCode"] = "18"

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getLoginPopUps(authHeader, requestObject)
        call?.enqueue(object : Callback<AwardsResponse?> {
            override fun onResponse(call: Call<AwardsResponse?>, response: Response<AwardsResponse?>) {

                // Needs a 2xx with a body; anything else posts an error object with the status
                // code.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = AwardsResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<AwardsResponse?>, t: Throwable) {

                val result = AwardsResponse()
                result.hasErrors = true
                data.postValue(result)

            }
        })

        return data
    }

    fun getAdvanceSearchPopUp(): MutableLiveData<AwardsResponse> {
        val data = MutableLiveData<AwardsResponse>()
        val requestObject = HashMap<String, Any>()

        // Same AwardCode as getLoginPopUp but BadgeTypeId "8", sent through its own endpoint.
        requestObject["BadgeTypeId"] = "8"
        requestObject["AwardCode"] = "18"

        val authHeader = "Bearer " + AppSharedPreference.readString(context, "access_token", null)
        var call = apiRequest?.getAdvanceSearchPopUp(authHeader, requestObject)
        call?.enqueue(object : Callback<AwardsResponse?> {
            override fun onResponse(call: Call<AwardsResponse?>, response: Response<AwardsResponse?>) {
                // Same success rule as getLoginPopUp: a 2xx status and a non-null body.
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = AwardsResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<AwardsResponse?>, t: Throwable) {

                val result = AwardsResponse()
                result.hasErrors = true
                data.postValue(result)

            }
        })

        return data
    }

    /**
     * Makes no network call and returns no LiveData: it runs in the caller's coroutine, passes
     * orgId and userId through unchanged, and returns whatever DatabaseHelper.getAwardTemplate
     * returns, including null.
     */
    suspend fun getAwardTemplate(orgId: Int?, userId: String?, dbHelper: DatabaseHelper) : List<AwardTemplateEntity>? {
        return dbHelper.getAwardTemplate(orgId, userId)
    }

}
