/*
 * Declares the app's server endpoints as a Retrofit service interface, one method per request.
 * Retrofit reads each method's HTTP verb, path and parameter annotations to build the request. The
 * converters of whichever Retrofit instance creates the service (see RetrofitRequest) turn HashMap
 * and String bodies into request bodies, and turn replies into the named response models. Every
 * call except getToken, refreshToken, validateUser, forgotPassword and changePassword takes an
 * Authorization header value from the caller. Each method returns an unstarted Call, which the
 * caller must execute or enqueue, once per Call object.
 */
package com.braravan.retrofit

import com.braravan.model.AdvanceSearchResponse
import com.braravan.model.AnnotationResponse
import com.braravan.model.ApiResponse
import com.braravan.model.AssessmentDetailResponse
import com.braravan.model.AssessmentResponse
import com.braravan.model.AwardsOverViewResponse
import com.braravan.model.AwardsResponse
import com.braravan.model.CatalogContentDetailResponse
import com.braravan.model.CatalogResponse
import com.braravan.model.CertificateResponse
import com.braravan.model.ChangePwdResponse
import com.braravan.model.ChannelResponse
import com.braravan.model.ContentDetailResponse
import com.braravan.model.ContentInfoResponse
import com.braravan.model.DisplayMediaFileResponse
import com.braravan.model.EditProfileResponse
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.model.FavouriteResponse
import com.braravan.model.ForgotPasswordResponse
import com.braravan.model.GDPRResponse
import com.braravan.model.GEFormFieldResponse
import com.braravan.model.GEPortalResponse
import com.braravan.model.GEProfileResponse
import com.braravan.model.GESignUpFieldResponse
import com.braravan.model.GESignUpResponse
import com.braravan.model.GetUploadUrlResponse
import com.braravan.model.GraderInstructionResponse
import com.braravan.model.HomeResponse
import com.braravan.model.LPCommentActionResponse
import com.braravan.model.LPCommentsResponse
import com.braravan.model.LPDetailResponse
import com.braravan.model.LPRatingBreakDownResponse
import com.braravan.model.LPRatingResponse
import com.braravan.model.LPRelatedResponse
import com.braravan.model.LPResponse
import com.braravan.model.LeaderBoardResponse
import com.braravan.model.LearnerSubmissionHistoryResponse
import com.braravan.model.LearnerSubmissionResponse
import com.braravan.model.LoginResponse
import com.braravan.model.LpOverviewResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.model.NotificationReadAllResponse
import com.braravan.model.NotificationReadResponse
import com.braravan.model.NotificationResponse
import com.braravan.model.OpenCompletedResponse
import com.braravan.model.PlayerInfoResponse
import com.braravan.model.QuestionResponse
import com.braravan.model.QuizDetailResponse
import com.braravan.model.QuizResultResponse
import com.braravan.model.ResultResponse
import com.braravan.model.RubricResponse
import com.braravan.model.SurveyDetailResponse
import com.braravan.model.TCResponse
import com.braravan.model.TagsResponse
import com.braravan.model.TokenResponse
import com.braravan.model.TrophyCaseResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.model.ViewAllResponse
import com.braravan.model.VoucherResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiRequest {

    /**
     * The body map is serialized by the instance's converter; with Gson, each entry becomes a JSON
     * property, and values typed Any keep their own JSON type (number, boolean, string, nested
     * object).
     */
    @POST("api/mobilelogin/savetermsandconditionstatus")
    fun confirmGDPR(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<TCResponse>

    /**
     * Here the body map is typed String to String, so every value is sent as a JSON string and the
     * caller must format numbers itself.
     */
    @POST("api/mobile/home/gethomepagecontentdata/v1")
    fun getHomeData(
        @Header("Authorization") token: String, @Body params: HashMap<String, String>
    ): Call<HomeResponse>

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("auth/token")
    fun getToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("orgId") orgId: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("cr_deviceKey") deviceKey: String,
        @Field("cr_deviceParameter") deviceParam: String

    ): Call<TokenResponse>

    /**
     * The body is a plain String, so its encoding depends on the instance. On
     * retrofitTempInstance, whose first converter is ScalarsConverterFactory, it goes out as raw
     * text. On the Gson-only retrofitInstance it is written as a quoted JSON string.
     */
    @POST("api/mobile/prelogin/validateuser")
    fun validateUser(
        @Body params: String
    ): Call<LoginResponse>

    /**
     * Although the path sits under prelogin, this call still carries the Authorization value the
     * caller supplies.
     */
    @POST("api/mobile/prelogin/getactiveportals")
    fun getPortalList(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<GEPortalResponse>

    /**
     * The reply from the isselfregistration path is parsed into GDPRResponse; when tracing server
     * behavior for this method, search by the path rather than the method name.
     */
    @POST("api/mobile/prelogin/isselfregistration")
    fun getGDPR(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<GDPRResponse>

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and drops the
     * base URL's own path. With a base ending in /crapi/, for example, the request goes to
     * /crmobileapi/v5_2/... on the same host. All three values travel URL-encoded as query
     * parameters, and no Authorization header is sent.
     */
    @GET("/crmobileapi/v5_2/apibridge.asmx/changepassword?")
    fun changePassword(
        @Query("userid") userid:String,
        @Query("currentpassword") currentpassword:String,
        @Query("newpassword") newpassword:String,
    ):Call<ChangePwdResponse>

    /**
     * Form-encoded like getToken and on the same path, but it sends a refresh_token in place of
     * the user name, password and device fields. The Kotlin parameter encryptedId fills the orgId
     * form field.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("auth/token")
    fun refreshToken(
        @Field("orgId") encryptedId: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String
    ): Call<TokenResponse>

    /**
     * Sent without an Authorization header; the String-to-String map becomes the JSON body.
     */
    @POST("api/mobilelogin/forgotpassword")
    fun forgotPassword(
        @Body forgotPassword: HashMap<String, String>
    ): Call<ForgotPasswordResponse>

    /**
     * A GET whose inputs all go into the query string, added in declaration order. Retrofit omits
     * only null query values, so an empty searchText still adds searchtext= to the URL. Paging
     * values are strings, so the caller formats them.
     */
    @GET("api/mobile/learningpath/getlearningpathdetails?")
    fun getLP(
        @Header("Authorization") token: String,
        @Query("pageindex") pageNumber: String,
        @Query("cKey") cKey:String,
        @Query("pagesize") pageSize: String,
        @Query("searchtext") searchText: String
    ): Call<LPResponse>

    /**
     * The paging names here are pagenumber and pagesize, unlike pageindex in getLP; the server
     * gets the names exactly as written in these annotations.
     */
    @GET("api/mobile/learningpath/getcontentdetailsbylearningpathid/v1")
    fun getLPOverViewList(
        @Header("Authorization") token: String,
        @Query("pagenumber") pageNumber: String,
        @Query("pagesize") pageSize: String,
        @Query("learningpathid") learningPathId: String
    ): Call<LpOverviewResponse>

    /**
     * Body values are typed Any, so under Gson an id passed as a number stays a JSON number rather
     * than a string.
     */
    @POST("api/mobile/content/getdescription")
    fun getContentDescription(
        @Header("Authorization") token: String,
        @Body contentDescription: HashMap<String, Any>
    ): Call<ContentInfoResponse>

    /**
     * The comment, detail, rating and tag calls from here on share one shape: the token header
     * plus a String-to-String map body. Each call's reply is parsed into its own response type.
     */
    @POST("api/mobile/content/getcomments")
    fun getLpComments(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<LPCommentsResponse>

    @POST("api/mobile/content/getcontentinformation")
    fun getLpDetails(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<LPDetailResponse>

    @POST("api/mobile/content/getratingbreakdown")
    fun getLpRatingBreakDown(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<LPRatingBreakDownResponse>

    @POST("api/mobile/content/getuserrating")
    fun getLpRatings(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<LPRatingResponse>

    /**
     * Posts to the rating path but parses into the same LPRatingResponse as getLpRatings, so a
     * change to that model affects both calls.
     */
    @POST("api/mobile/content/rating")
    fun saveRatings(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<LPRatingResponse>

    /**
     * saveComments, deleteComments and replyComments all parse into LPCommentActionResponse, so
     * callers can handle the three outcomes through one model.
     */
    @POST("api/mobile/content/savecomments")
    fun saveComments(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>
    ): Call<LPCommentActionResponse>

    @POST("api/mobile/content/deletecomment")
    fun deleteComments(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>
    ): Call<LPCommentActionResponse>

    @POST("api/mobile/content/replycomments")
    fun replyComments(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>
    ): Call<LPCommentActionResponse>

    @POST("api/mobile/content/gettags")
    fun getTags(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>)
    : Call<TagsResponse>

    /**
     * The list request's paging or filter values, if any, come only from the body map; no query
     * parameters are declared.
     */
    @POST("api/mobile/content/getfavoritecontentlist")
    fun getFavoriteList(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<FavouriteResponse>

    /**
     * Returns the generic ApiResponse, which is shared with other write calls such as
     * updateContentViewedStatus, saveAnnotation and saveSurvey.
     */
    @POST("api/mobile/content/addfavorite")
    fun updateFavorites(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<ApiResponse>

    /**
     * Versioned v1 path under viewcontentbyextension; the Any-typed map lets mixed value types
     * pass through Gson unchanged.
     */
    @POST("api/mobile/content/viewcontentbyextension/v1")
    fun getCatalogContentDetails(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<CatalogContentDetailResponse>

    /**
     * Posts to updatemyprofile; GEProfileUpdate posts to updateprofile and parses into the same
     * EditProfileSubmitResponse.
     */
    @POST("api/mobile/home/updatemyprofile")
    fun editProfileSubmit(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<EditProfileSubmitResponse>

    @POST("api/mobile/signup/getprofile")
    fun getProfile(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<GEProfileResponse>

    /**
     * Together with getProfile, getSignUpFieldValues and GESignUp, this call uses the
     * api/mobile/signup paths, each with an Any-typed body map.
     */
    @POST("api/mobile/signup/getformfields")
    fun getFormField(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<GEFormFieldResponse>

    @POST("api/mobile/content/getadvancedsearchresults")
    fun getAdvanceSearchList(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<AdvanceSearchResponse>

    /**
     * Same path, body type and response type as getAdvanceSearchList, so the two calls differ only
     * in the map the caller builds.
     */
    @POST("api/mobile/content/getadvancedsearchresults")
    fun getMetaDataList(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<AdvanceSearchResponse>
    /**
     * Reads the profile from getmyprofile with a String-only map; the matching write is
     * editProfileSubmit.
     */
    @POST("api/mobile/home/getmyprofile")
    fun getEditProfile(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, String>
    ): Call<EditProfileResponse>

    /**
     * Mixes URL and body inputs: PageIndex and PageSize (capitalized) are appended as query
     * parameters, and the filter map goes in the JSON body. getAssessmentRelatedList is declared
     * the same way.
     */
    @POST("api/mobile/content/getrelatedcontent?")
    fun getLPRelatedList(
        @Header("Authorization") token: String,
        @Query("PageIndex") pageNumber: String,
        @Query("PageSize") pageSize: String,
        @Body params: HashMap<String, Any>
    ): Call<LPRelatedResponse>

    /**
     * Submits the sign-up form to the signup submit path; the caller's map carries the field
     * values.
     */
    @POST("api/mobile/signup/submit")
    fun GESignUp(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<GESignUpResponse>

    /**
     * Fetches option values for a sign-up form field, keyed by whatever the caller puts in the
     * map.
     */
    @POST("api/mobile/signup/getformoptionfieldvalue")
    fun getSignUpFieldValues(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<GESignUpFieldResponse>

    @POST("api/mobile/home/updateprofile")
    fun GEProfileUpdate(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>): Call<EditProfileSubmitResponse>

    @POST("api/mobile/home/getcarouselcontent/v1")
    fun getViewAllList(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ViewAllResponse>

    /**
     * Posts to the leaderboard saveuserpoint path, the same path and response type as getPopUps.
     */
    @POST("api/mobile/leaderboard/saveuserpoint/v1")
    fun getAdvanceSearchPopUp(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<AwardsResponse>

    /**
     * Uses v2 of getlaunchdata, the same path as getContentDetails, while launchQuiz uses v1.
     * Replies from both versions are parsed into ContentDetailResponse.
     */
    @POST("api/mobile/content/getlaunchdata/v2")
    fun launchAssessment(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ContentDetailResponse>

    /**
     * The v1 launch-data path; it is the only declared user of that version.
     */
    @POST("api/mobile/content/getlaunchdata/v1")
    fun launchQuiz(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ContentDetailResponse>

    /**
     * Reports a viewed status and reads only ApiResponse; updateContentViewedDetails has the same
     * shape on a different path.
     */
    @POST("api/mobile/content/updatecontentviewedstatus")
    fun updateContentViewedStatus(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    @POST
    fun getChannel(
        @Url Url: String,
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ChannelResponse>

    /**
     * Same dynamic-URL form as getChannel, so the caller's string alone decides which catalog
     * endpoint is hit.
     */
    @POST
    fun getCatalog(
        @Url Url: String,
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<CatalogResponse>

    /**
     * A GET with a dynamic URL and no body, so any inputs must already be in the Url string the
     * caller passes.
     */
    @GET
    fun voucherUrl(
        @Url Url: String,
        @Header("Authorization") header: String,
    ): Call<VoucherResponse>

    /*Get awards popup*/
    @POST("api/mobile/leaderboard/saveuserpoint/v1")
    fun getPopUps(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<AwardsResponse>

    /*Get annotation */
    @POST("api/mobile/content/getannotation")
    fun getAnnotation(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<AnnotationResponse>

    /*Save annotation */
    @POST("api/mobile/content/saveannotation")
    fun saveAnnotation(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<ApiResponse>

    /* View all assessments */
    @POST("api/mobile/learner/getassessments/v1")
    fun getAssessment(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<AssessmentResponse>

    /* Assessment details */
    @POST("api/mobile/learner/getassessmentdetails/v1")
    fun getAssessmentDetail(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<AssessmentDetailResponse>

    /* Launch Assessment  */
    @POST("api/mobile/content/getlaunchdata/v2")
    fun getContentDetails(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ContentDetailResponse>

    /*Launch Quiz  */
    @POST("api/mobile/assessment/attenAssessment")
    fun getQuizDetails(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<QuizDetailResponse>

    /*Get quiz questions */
    @POST
    fun getQuestion(
        @Url Url: String,
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<QuestionResponse>

    /*Save assessment result*/
    @POST("api/mobile/assessment/saveAssessmentResult")
    fun beginAssessment(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<ApiResponse>

    /**Save quiz progress*/
    @POST("api/mobile/assessment/assessmentSaveProgress")
    fun saveQuiz(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ApiResponse>

    /*Update assessment result*/
    @POST("api/mobile/assessment/updateAssessmentResult")
    fun updateAssessmentResult(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    ): Call<QuizDetailResponse>

    /**
     * Dynamic-URL POST; the target path and the body map both come from the caller, and only
     * ApiResponse is read back.
     */
    @POST
    fun deleteFile(
        @Url Url: String,
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * Shares AwardsResponse with getPopUps but posts to the saveuserstreak path instead of
     * saveuserpoint.
     */
    @POST("api/mobile/leaderboard/saveuserstreak/v1")
    fun getLoginPopUps(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<AwardsResponse>

    /**
     * The path string is sent exactly as written, so keep its spelling byte for byte when editing.
     */
    @POST("api/mobile/content/updatecontentiveweddetails")
    fun updateContentViewedDetails(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * Learner result list from the versioned learner path, parsed into ResultResponse.
     */
    @POST("api/mobile/learner/getresults/v1")
    fun getResultList(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ResultResponse>

    /**
     * Reads a single assessment result into QuizResultResponse; it posts to the assessment path
     * family used by the save and update calls.
     */
    @POST("api/mobile/assessment/getAssessmentResult")
    fun getAssessmentResult(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<QuizResultResponse>

    /**
     * Parses into LearnerSubmissionHistoryResponse, the same model getLearnerSubmissionHistory
     * uses for a different path.
     */
    @POST("api/mobile/learner/getfeedback/v1")
    fun getFeedBackList(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<LearnerSubmissionHistoryResponse>

    @POST("api/mobile/home/getmobileusersettings")
    fun getUserSettings(
        @Header("Authorization") header: String
    ): Call<UserSettingsResponse>

    /**
     * The leaderboard calls from here to getAwardsOverView use versioned v1 paths.
     */
    @POST("api/mobile/leaderboard/getplayerinfo/v1")
    fun getPlayerInfo(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<PlayerInfoResponse>

    @POST("api/mobile/leaderboard/getleaderboard/v1")
    fun getLeaderBoardDetail(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<LeaderBoardResponse>

    /**
     * Trophy, certificate and awards calls take String-only maps, so numeric ids must be turned
     * into strings by the caller.
     */
    @POST("api/mobile/leaderboard/gettrophy/v1")
    fun getTrophyCaseDetail(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, String>
    ): Call<TrophyCaseResponse>

    /**
     * Posts to the learningpath certificate path and parses into CertificateResponse.
     */
    @POST("api/mobile/learningpath/addcertificatelearningpath")
    fun addCertificateLp(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, String>
    ): Call<CertificateResponse>


    /**
     * Awards overview from the leaderboard getawards path, parsed into AwardsOverViewResponse.
     */
    @POST("api/mobile/leaderboard/getawards/v1")
    fun getAwardsOverView(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, String>
    ): Call<AwardsOverViewResponse>

    /**
     * Survey detail and submission use the surveys v1 paths; getMappingId also posts under
     * surveys, to assignsurvey.
     */
    @POST("api/mobile/surveys/getsurveydetails/v1")
    fun getSurveyDetails(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<SurveyDetailResponse>

    /**
     * Submission reads only ApiResponse, so success or failure is all the caller learns from it.
     */
    @POST("api/mobile/surveys/surveysubmission/v1")
    fun saveSurvey(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * Posts to the path that sends an assessment result by mail; only ApiResponse is read back.
     */
    @POST("api/mobile/assessment/sendAssessmentResultMail")
    fun shareAssessmentResult(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>): Call<ApiResponse>

    /**
     * The notification calls share the pullnotification v1 path family, each with its own response
     * model.
     */
    @POST("api/mobile/pullnotification/getallpullnotifications/v1")
    fun getNotificationList(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<NotificationResponse>

    /**
     * Like getUserSettings, this has no body, so the request goes out empty apart from the
     * Authorization header.
     */
    @POST("api/mobile/pullnotification/getunreadnotificationmessagecount/v1")
    fun getNotificationCount(
        @Header("Authorization") header: String
    ): Call<NotificationCountResponse>

    /**
     * Marks a message read; the message is identified only through the body map.
     */
    @POST("api/mobile/pullnotification/savemessagereadstatus/v1")
    fun updateReadStatus(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<NotificationReadResponse>

    /**
     * Takes a String-only map, unlike updateReadStatus, which takes an Any-typed one.
     */
    @POST("api/mobile/pullnotification/readallnotifications/v1")
    fun readAllNotification(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, String>
    ): Call<NotificationReadAllResponse>

    /**
     * Posts to assignsurvey and reads only ApiResponse; whatever id the caller needs must be in
     * that generic model.
     */
    @POST("api/mobile/surveys/assignsurvey/v1")
    fun getMappingId(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * Grader list, parsed into the same AssessmentResponse as the learner getAssessment call.
     */
    @POST("api/mobile/grader/getassessments/v1")
    fun getGraderAssessment(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<AssessmentResponse>
    /**
     * Parses into LearnerSubmissionResponse, the same model getSubmissionDetail uses.
     */
    @POST("api/mobile/grader/getassessmentforgrading/v1")
    fun getGradePoints(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<LearnerSubmissionResponse>

    /**
     * The Authorization parameter is named tocken here; the name has no effect on the request.
     */
    @POST("api/mobile/grader/getlearners/v1")
    fun getLearnerList(
        @Header("Authorization") tocken: String,
        @Body value: HashMap<String, Any>
    )
        : Call<OpenCompletedResponse>

    /**
     * Declared identically to getLPRelatedList, with the same path, query names, body and response
     * type.
     */
    @POST("api/mobile/content/getrelatedcontent?")
    fun getAssessmentRelatedList(
        @Header("Authorization") token: String,
        @Query("PageIndex") pageNumber: String,
        @Query("PageSize") pageSize: String,
        @Body params: HashMap<String, Any>
    ): Call<LPRelatedResponse>

    /**
     * Posts to the learner path for grading detail and parses into
     * LearnerSubmissionHistoryResponse.
     */
    @POST("api/mobile/learner/getassessmentdetailsforgrading/v1")
    fun getLearnerSubmissionHistory(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<LearnerSubmissionHistoryResponse>

    /**
     * The grader launch URL is parsed into DisplayMediaFileResponse, the same model
     * displayMediaFile uses.
     */
    @POST("api/mobile/grader/getlaunchurl/v1")
    fun launchGraderAssessment(
        @Header("Authorization") header: String,
        @Body value: HashMap<String, Any>
    ): Call<DisplayMediaFileResponse>

    /**
     * Grader-side instructions parsed into GraderInstructionResponse.
     */
    @POST("api/mobile/grader/getassessment/v1")
    fun getGraderLearnerInstruction(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<GraderInstructionResponse>

    /**
     * Learner submission save; only the generic ApiResponse comes back.
     */
    @POST("api/mobile/learner/savesubmission/v1")
    fun saveSubmissionAssessment(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * One path serves both saving and submitting grades, so the body map must say which one is
     * meant.
     */
    @POST("api/mobile/grader/gradeassessments/v1")
    fun saveOrSubmitGradeAssessment(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<ApiResponse>

    /**
     * The rubric comes from the learner path and is parsed into RubricResponse.
     */
    @POST("api/mobile/learner/getlearnerrubric/v1")
    fun getGradingCriteriaList(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<RubricResponse>

    /**
     * Reads a learner submission from the learner getsubmission path into
     * LearnerSubmissionResponse.
     */
    @POST("api/mobile/learner/getsubmission/v1")
    fun getSubmissionDetail(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): Call<LearnerSubmissionResponse>

    /**
     * Fetches a media file URL from the learner geturl path.
     */
    @POST("api/mobile/learner/geturl/v1")
    fun displayMediaFile(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<DisplayMediaFileResponse>

    /**
     * Gets the upload target for an assessment file into GetUploadUrlResponse.
     */
    @POST("api/mobile/learner/getassessmentuploadurl/v1")
    fun getUploadUrl(
        @Header("Authorization") header: String,
        @Body params: HashMap<String, Any>
    ): Call<GetUploadUrlResponse>

}
