/*
 * Fetches login, user-settings and GDPR data from a Retrofit API and keeps the settings in a local
 * database. Each network method builds a request, enqueues it and returns a MutableLiveData at
 * once. The callback fills it later with the response body, or with an error object that has
 * hasErrors set and, for HTTP errors, the status code. The suspend methods copy response models
 * into database entities and choose insert or update by first looking up an existing row, or they
 * read or delete stored rows. All network methods share the one ApiRequest built at construction,
 * while the database helper is passed in on every call.
 */
package com.braravan.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.braravan.db.DatabaseHelper
import com.braravan.db.DatabaseHelperImpl
import com.braravan.db.entity.AwardTemplateEntity
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.Gdpr
import com.braravan.db.entity.HomePageSettings
import com.braravan.db.entity.Organization
import com.braravan.db.entity.TopMenu
import com.braravan.model.GDPRResponse
import com.braravan.model.LoginResponse
import com.braravan.model.TCResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import com.example.tripdetails.helper.CRLog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository(var context: Context) {
    /**
     * When retrofitInstance is null this stays null, and every network method's safe calls then
     * send nothing, so the LiveData they return never receives a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    /**
     * Sends the credentials, a fixed LoginHistory object, the device key and the encrypted org id
     * as one JSON string; callers must observe the returned LiveData because the result arrives
     * only after the asynchronous call completes.
     */
    fun validateUser(username: String?, password: String?, encryptedOrgId: String?): MutableLiveData<LoginResponse>{

        val loginData=MutableLiveData<LoginResponse>()

        val jsonObject=JSONObject()
        jsonObject.put("UserName",username)
        jsonObject.put("Password",password)
        val jsonObjectLoginHistory=JSONObject()
        jsonObjectLoginHistory.put("Platform","Android")
        jsonObjectLoginHistory.put("DeviceName","Android")
        jsonObjectLoginHistory.put("MobileDeviceId","oiuwert0943509845")
        jsonObjectLoginHistory.put("Version","Android8.0")
        jsonObjectLoginHistory.put("Location","")
        jsonObjectLoginHistory.put("Region","")
        jsonObjectLoginHistory.put("City","")
        jsonObject.put("LoginHistory",jsonObjectLoginHistory)
        jsonObject.put("DeviceKey","xio09893450")
        jsonObject.put("DeviceParameter","")
        jsonObject.put("OrgId",encryptedOrgId)

        // enqueue returns immediately, so the return below always runs before either callback.
        apiRequest?.validateUser(jsonObject.toString())?.enqueue(object:
            Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                Log.d(TAG,"CurrentThread_ "+Thread.currentThread().toString());
                Log.d(TAG,"onResponse response:: "+response)
                if(response.isSuccessful){
                    // A successful response can still carry a null body, which observers then
                    // receive as null; setting value directly relies on Retrofit delivering
                    // callbacks on the Android main thread by default.
                    loginData.value= response.body()
                }else {
                    // Non-2xx responses become an error object carrying the status, e.g. a 401
                    // reply yields hasErrors true and code 401.
                    var error=LoginResponse()
                    error.hasErrors=true;
                    error.code=response.code();
                    loginData.postValue(error)
                }
            }

            // Transport or parsing failures give an error object without a code, which is how
            // observers can tell them apart from HTTP errors.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
               var error=LoginResponse()
               error.hasErrors=true;
               loginData.postValue(error)
            }

        })

        return loginData

    }


    /**
     * The token is sent as a Bearer Authorization value; a null token becomes the literal text
     * "Bearer null" through string templating.
     */
    fun getUserSettings(token:String?): MutableLiveData<UserSettingsResponse>{

        val settingsData=MutableLiveData<UserSettingsResponse>()
        val bearerToken="Bearer $token"
        apiRequest?.getUserSettings(bearerToken)?.enqueue(object:
            Callback<UserSettingsResponse> {
            override fun onResponse(call: Call<UserSettingsResponse>, response: Response<UserSettingsResponse>) {
                Log.d(TAG,"onResponse response:: "+response)
                if(response.isSuccessful){
                    CRLog.info("UserSettings_"," before insert ")
                    settingsData.value=response.body()
                    CRLog.info("UserSettings_"," after insert ")
                }else {
                    var error= UserSettingsResponse()
                    error.hasErrors=true;
                    error.code=response.code();
                    settingsData.postValue(error)
                }
            }
            override fun onFailure(call: Call<UserSettingsResponse>, t: Throwable) {
                var error= UserSettingsResponse()
                error.hasErrors=true;
                settingsData.postValue(error)
            }
        })

        return settingsData

    }

    /**
     * Unlike validateUser and getUserSettings, a successful reply with a null body is reported as
     * an error carrying the status code, e.g. 204.
     */
    fun getGDPR(token:String?,orgId:String?): MutableLiveData<GDPRResponse>{

        val gdprData=MutableLiveData<GDPRResponse>()
        val bearerToken="Bearer $token"
        val requestBody: MutableMap<String, Any?> = HashMap()

        requestBody["orgid"] = orgId
        apiRequest?.getGDPR(bearerToken, requestBody as HashMap<String, Any>)?.enqueue(object:
            Callback<GDPRResponse> {
            override fun onResponse(call: Call<GDPRResponse>, response: Response<GDPRResponse>) {
                if(response.isSuccessful && response.body() !=null){
                    gdprData.value=response.body()
                }else {
                    var error=GDPRResponse()
                    error.hasErrors=true;
                    error.code=response.code();
                    gdprData.postValue(error)
                }
            }
            override fun onFailure(call: Call<GDPRResponse>, t: Throwable) {
                var error=GDPRResponse()
                error.hasErrors=true;
                gdprData.postValue(error)
            }
        })

        return gdprData

    }



    /**
     * Sends the email and approval status, an empty OrganizationId, and AcceptGdpr as the text
     * "true" or "false" rather than a boolean.
     */
    fun confirmGDPR(
        token: String?,
        emailId: String,
        approvalStatus: Int,
        isPrivacyPolicyStatus: Boolean
    ): MutableLiveData<TCResponse> {

        val termsData=MutableLiveData<TCResponse>()
        val bearerToken="Bearer $token"
        val requestBody = HashMap<String, Any>()
        requestBody["EmailId"] = emailId
        requestBody["OrganizationId"] = ""
        requestBody["ApprovalStatus"] = approvalStatus
        requestBody["AcceptGdpr"]=isPrivacyPolicyStatus.toString()


        apiRequest?.confirmGDPR(bearerToken, requestBody)?.enqueue(object:
            Callback<TCResponse> {
            override fun onResponse(call: Call<TCResponse>, response: Response<TCResponse>) {
                if(response.isSuccessful){
                    Log.d(TAG,"onResponse response:: "+response.body())

                    // A successful reply with a null body posts nothing, so observers get no
                    // update at all in that case.
                    if(response.body() !=null){
                        termsData.value=response.body()
                    }

                }else {
                    var error=TCResponse()
                    error.hasErrors=true;
                    error.code=response.code();
                    termsData.postValue(error)
                }
            }
            override fun onFailure(call: Call<TCResponse>, t: Throwable) {
                var error=TCResponse()
                error.hasErrors=true;
                termsData.postValue(error)
            }
        })

        return termsData

    }

    /**
     * A null dtc writes nothing; otherwise the fields are passed by position, so their order must
     * match the DtcSettings constructor exactly.
     */
    suspend fun saveDtcSetting(dtc: UserSettingsResponse.UserSettingResult.DtcSettings?, dbHelper: DatabaseHelperImpl){
        CRLog.info("UserSettings_"," dtc settings insert 0 ")
        if(dtc != null){
            val dtcSettings = DtcSettings(
                dtc.adminSettingId,dtc.isOfflineAccess,dtc.isComment,dtc.isRatings,
                dtc.isViews,dtc.isFavorites,dtc.isRating,dtc.isMostPopular,dtc.isHighestRated,
                dtc.createdDate,dtc.isActive,dtc.isContentType,
                dtc.takeAssessmentEnabled,dtc.gradeAssessmentEnabled,dtc.videoAssessmentEnabled,
                dtc.gdprEnabled,dtc.isTermsAndCondition,dtc.gdprUrl,dtc.termsAndConditionUrl,
                dtc.termsAndConditionCheckboxText,dtc.privacyPolicyCheckboxText,
                dtc.privacyRulesCheckboxText,dtc.termsAndConditionsMessage,dtc.serverDate
            )

            dbHelper.insertDtcSetting(dtcSettings)
            CRLog.info("UserSettings_"," dtc settings insert 1 ")
        }

    }
    /**
     * Same pattern as saveDtcSetting: null input is ignored and arguments are positional in
     * TopMenu's constructor order.
     */
    suspend fun saveTopMenu(top: UserSettingsResponse.UserSettingResult.DtcSettings.TopMenu?, dbHelper: DatabaseHelperImpl){
        CRLog.info("UserSettings_"," top menu insert 0 ")
        if(top != null){
            val topMenu = TopMenu(
                top.adminSettingId,top.orgId,top.userId,top.home,top.channel,
                top.favorite,top.subscription,top.learningPath,top.advanceSearch,top.catalog,
                top.isHomeEnabled,top.isChannelEnabled,top.isFavoriteEnabled,
                top.isSubscriptionEnabled,top.isLearningPathEnabled,top.isAdvanceSearchEnabled,
                top.library,top.isMobileLibrary,top.mobileLibrary,
                top.isCatalogEnabled,top.isAssessmentEnabled,top.awards,top.isAwardsEnabled, top.isNotificationEnabled
            )
            dbHelper.insertTopMenu(topMenu)
            CRLog.info("UserSettings_"," top menu insert 1 ")
        }
    }

    suspend fun saveHomePage(homePage: UserSettingsResponse.UserSettingResult.DtcSettings.HomePageSettings?, dbHelper: DatabaseHelperImpl){
        CRLog.info("UserSettings_"," home page insert 0 ")
        if(homePage != null){
            var homePageSettings:HomePageSettings? = null
            // The entity is built only when adminSettingId is non-null, so a home page without
            // that id is silently not stored.
            homePage.adminSettingId?.let {adminSettingId ->
                homePageSettings = HomePageSettings(
                    adminSettingId,homePage.searchInHeader,homePage.carouselCount,
                    homePage.mostPopular,homePage.highestRated,homePage.channel,homePage.learningPath,homePage.searchPlaceHolder,
                    homePage.recentlyAdded,homePage.isAwardsEnabled, homePage.isNotificationEnabled
                )
            }

            homePageSettings?.let{
                dbHelper.insertHomePageSetting(it)
                CRLog.info("UserSettings_"," home page insert 1 ")
            }


        }

    }
    // Inserts organizations not yet stored and updates the existing ones
    suspend fun saveOrgDetails(orgList: Array<LoginResponse.LoginResult.OrgDetail>, dbHelper: DatabaseHelper){
        // Reset to null at the start of each loop pass so that an entry lacking orgId cannot reuse
        // the previous entry's Organization.
        var orgDetail: Organization?=null
        Log.d(TAG,"CurrentThread_ db "+Thread.currentThread().toString());
        orgList.forEach {
            orgDetail=null
            it.orgId?.let { orgId ->
                orgDetail = Organization(
                    it.userId, it.firstName, it.lastName,
                    it.emailId, orgId, it.encryptedOrgId,
                    it.orgName, it.isPasswordChanged, it.offlineAccess, it.dynamicTemplate,
                    it.learningPath, it.termsAndConditionUserApproval, it.reachedMaximumActivation,
                    it.portalUrl, it.displayBackButton, it.deviceActivation,
                    it.deviceActivationMessage,
                    it.acceptGdpr
                )
            }
            // For an entry without orgId the lookup runs with null, and both branches then skip
            // the write because orgDetail is null.
            if (dbHelper.getOrgId(orgDetail?.orgId) == null) {
                if (orgDetail != null) {
                    dbHelper.insertOrg(orgDetail!!)
                }
            }else{
                if (orgDetail != null) {
                    dbHelper.updateOrg(orgDetail!!)
                }
            }
        }
    }

    /**
     * This and the two getters below pass straight through to the helper and return null when no
     * row is stored.
     */
    suspend fun getTopMenu(dbHelper: DatabaseHelper): TopMenu?{
        return dbHelper.getTopMenu()
    }
    suspend fun getDtcSetting(dbHelper: DatabaseHelper): DtcSettings?{
        return dbHelper.getDtcSetting()
    }
    suspend fun getHomePage(dbHelper: DatabaseHelper): HomePageSettings?{
        return dbHelper.getHomePage()
    }

    /**
     * A null result returns early without touching the database.
     */
    suspend fun saveGdpr(gdprResult: GDPRResponse.Result?,dbHelper: DatabaseHelperImpl){

        if (gdprResult == null) return

        val gdpr= Gdpr(gdprResult.orgId,gdprResult.isSelfRegistration,
        gdprResult.termsAndConditionUserApproval,
            gdprResult.gdprEnabled,
            gdprResult.isTermsAndCondition,
            gdprResult.gdprUrl,
            gdprResult.termsAndConditionUrl,
            gdprResult.termsAndConditionCheckboxText,
            gdprResult.privacyPolicyCheckboxText,
            gdprResult.privacyRulesCheckboxText,
            gdprResult.termsAndConditionsMessage
            )
        // Insert or update is chosen by whether an organization row with this orgId exists, so the
        // outcome depends on whether saveOrgDetails has already stored that organization.
        if(dbHelper.getOrgId(gdprResult.orgId)==null){
            dbHelper.insertGdpr(gdpr)
        }else{
            dbHelper.updateGdpr(gdpr)
        }


    }


    suspend fun fetchGDPR(dbHelper: DatabaseHelper):Gdpr?{
        return dbHelper.getGdpr()
    }
    suspend fun saveAwardTemplate(
        orgId: Int?,
        userId: String?,
        awardTemplateList: List<UserSettingsResponse.UserSettingResult.DtcSettings.AwardTemplate>?,
        dbHelper: DatabaseHelper
    ) {

        // The list must be non-null, and each template's templateCode must be non-null, or the !!
        // operators throw NullPointerException partway through, leaving earlier templates written.
        awardTemplateList!!.forEach {
            val awardEntity= AwardTemplateEntity(
                it.templateCode,
                orgId,
                userId,
                it.leaderBoardTemplateId,
                it.message,
                it.imageUrl,
            )
            // Upsert keyed by orgId, userId and templateCode: a matching stored template is
            // updated, otherwise a new one is inserted.
            if(dbHelper.getTemplateCode(orgId,userId,awardEntity.templateCode!!)==null){
                dbHelper.insertAwardTemplate(awardEntity)
            }else{
                dbHelper.updateAwardTemplate(awardEntity)
            }
        }
    }

    /**
     * Clears the cached tables one after another; award, catalog and content rows are limited to
     * the given org and user, the rest are emptied entirely. An exception stops the sequence,
     * leaves earlier deletes in place and propagates to the caller.
     */
    suspend fun deleteData(orgId: Int?, userId: String?, dbHelper: DatabaseHelper) {
        dbHelper.deleteDtcSettings()
        dbHelper.deleteOrg()
        dbHelper.deleteAward(orgId,userId)
        dbHelper.deleteCatalog(orgId,userId)
        dbHelper.deleteContentTable(orgId,userId)
        dbHelper.deleteGdpr()
        dbHelper.deleteHomePageSettings()
        dbHelper.deleteLpOverView()
        dbHelper.deleteLpSection()
        dbHelper.deleteTop()
    }


    /**
     * Deletes only the settings-related tables and reports success as a Boolean instead of
     * throwing.
     */
    suspend fun deleteSettings(
        orgId: Int?,
        userId: String?, dbHelper: DatabaseHelper
    ): Boolean {
        try {
            dbHelper.deleteDtcSettings()
            dbHelper.deleteAward(orgId,userId)
            dbHelper.deleteHomePageSettings()
            dbHelper.deleteTop()
        }catch (ex:Exception){
        return false
        }
        return true
    }


    /**
     * TAG is the class's simple name, used by the Log calls above.
     */
    companion object{val TAG: String = LoginRepository::class.java.simpleName}
   }
