/*
 * Holds the edit-profile screen's state and routes its requests to the repositories. Network calls
 * read "access_token" from AppSharedPreference on every call and hand back the repository's
 * LiveData unchanged. Organization and DTC settings are read from the local database at
 * construction and posted into LiveData fields held here. Save methods launch fire-and-forget
 * coroutines in viewModelScope, each building its own DatabaseHelperImpl. deleteSettings instead
 * returns a fresh LiveData that receives the repository's result.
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
import com.braravan.db.entity.Organization
import com.braravan.model.ChangePwdResponse
import com.braravan.model.EditProfileResponse
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.model.GDPRResponse
import com.braravan.model.TokenResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.repository.EditProfileRepository
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository
import kotlinx.coroutines.launch

/**
 * ViewModel for the edit profile screen: profile, GDPR, token and user settings requests,
 * plus the locally stored organization and DTC settings.
 */
class EditProfileViewModel(application: Application) : AndroidViewModel(application) {
    private var editProfileRepository: EditProfileRepository = EditProfileRepository()
    /**
     * Declared, but no method in this class posts to it; editProfile returns the repository's
     * LiveData instead.
     */
    var liveData: MutableLiveData<EditProfileResponse> = MutableLiveData<EditProfileResponse>()
    private val tokenRepository: TokenRepository = TokenRepository(application.applicationContext)
    private val loginRepository: LoginRepository = LoginRepository(application.applicationContext)
    var orgData = MutableLiveData<List<Organization>>()
    var dtcSettingsLiveData = MutableLiveData<DtcSettings>()
    /**
     * The token is read again on each call, so a token saved after construction is used. If none
     * is stored, null is passed to the repository.
     */
    fun editProfile(orgId: String): MutableLiveData<EditProfileResponse> {
        val accessToken= AppSharedPreference.readString(context, "access_token", null)
        return editProfileRepository.getEditProfile(accessToken, orgId)
    }
    /**
     * This must stay above the init block, because Kotlin runs initializers and init blocks in
     * source order and both fetches read context.
     */
    var context: Context = application.applicationContext
    /**
     * viewModelScope dispatches on Main.immediate, so each launched block starts right away on the
     * main thread. That start still happens during construction.
     */
    init {
        fetchOrgDetails()
        fetchDtcMenu()
    }
    /**
     * This is public, so the screen can call it again to re-read the database. postValue hands the
     * list to the main thread, and observers of orgData then get the new list.
     */
    fun fetchOrgDetails() {
        viewModelScope.launch {
            val dbInstance = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))

            val orgDetails = editProfileRepository.getOrgDetails(dbInstance)
            orgData.postValue(orgDetails)
        }
    }
    /**
     * This returns the same instance each time, so every observer sees every later fetchOrgDetails
     * result.
     */
    fun getOrgDetails() : MutableLiveData<List<Organization>> {
        return orgData
    }
    /**
     * orgId may be null and is passed on to the repository as it stands.
     */
    fun getGDPR(orgId: String?): MutableLiveData<GDPRResponse> {
        val accessToken= AppSharedPreference.readString(context, "access_token", null)
        return loginRepository.getGDPR(accessToken,orgId)

    }
/**
 * This runs only once, from init; no public method re-reads DTC settings.
 */
private fun fetchDtcMenu() {
    viewModelScope.launch {
        val dbInstance =DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
        val dtcMenu = editProfileRepository.getDtcSetting(dbInstance)
        dtcSettingsLiveData.postValue(dtcMenu)
    }

}
    /**
     * The caller gets no completion signal, so a read issued right after this may run before the
     * save finishes.
     */
    fun saveGDPR(gdprResponse: GDPRResponse.Result?){
        viewModelScope.launch {
            val dbInstance = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            loginRepository.saveGdpr(gdprResponse!!,dbInstance)
        }
    }
    fun getDtcSetting():MutableLiveData<DtcSettings>{
        return dtcSettingsLiveData
    }
    fun editProfileSubmit(emailId: String, firstName: String, lastName: String, company: String
                          , country: String, appVersion: String? , secondaryEmailId: String, userName: String, isPrivacyPolicyStatus: Boolean,
                          orgId:String): MutableLiveData<EditProfileSubmitResponse> {
        val accessToken= AppSharedPreference.readString(context, "access_token", null)
        return editProfileRepository.profileSubmit(accessToken,emailId,firstName ,lastName,company,country,appVersion,secondaryEmailId,userName,isPrivacyPolicyStatus,orgId)
    }

    /**
     * Unlike the other network calls, this reads no stored token; the credentials are passed in.
     */
    fun getToken(userName: String?, password: String?, orgId: String?, deviceId: String?): MutableLiveData<TokenResponse> {
        return tokenRepository.getToken(userName, password, orgId, deviceId)
    }
    fun getUserSettings():MutableLiveData<UserSettingsResponse>{
        val accessToken= AppSharedPreference.readString(context, "access_token", null)
        return loginRepository.getUserSettings(accessToken)
    }
    /**
     * Like the other save methods, each call starts its own coroutine. Two quick calls are not
     * ordered against each other by anything in this class.
     */
    fun saveDtcSettings(dtcSettings: UserSettingsResponse.UserSettingResult.DtcSettings?){
        viewModelScope.launch {
            val dbInstance =DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            loginRepository.saveDtcSetting(dtcSettings,dbInstance)
        }
    }
    fun saveTopMenu(topMenu: UserSettingsResponse.UserSettingResult.DtcSettings.TopMenu?){
        viewModelScope.launch {
            val dbInstance =DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            loginRepository.saveTopMenu(topMenu,dbInstance)
        }
    }
    fun saveHomePage(homePage: UserSettingsResponse.UserSettingResult.DtcSettings.HomePageSettings?){
        viewModelScope.launch {
            val dbInstance =DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            loginRepository.saveHomePage(homePage,dbInstance)
        }
    }
    /**
     * The list is saved under the stored org and user ids, so those ids must already be in
     * preferences.
     */
    fun saveAwardTemplate(awardTemplate: List<UserSettingsResponse.UserSettingResult.DtcSettings.AwardTemplate>?){
        viewModelScope.launch {
            val dbInstance =DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            // An org_id that is not an integer string, including the empty default, is passed as
            // null. user_id is passed as it stands.
            val orgId=AppSharedPreference.readString(context, "org_id", "")
            val userId=AppSharedPreference.readString(context, "user_id", "")
            loginRepository.saveAwardTemplate(orgId?.toIntOrNull(),userId,awardTemplate,dbInstance)
        }
    }
    /**
     * Each call makes a new LiveData, so an observer of an earlier call never sees a later result.
     * The value arrives only after the delete coroutine finishes.
     */
    fun deleteSettings(): MutableLiveData<Boolean> {
        val deleteData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val dbInstance = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            // org_id is read the same way as in saveAwardTemplate.
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")

            val result = loginRepository.deleteSettings(
                orgId?.toIntOrNull(),
                userId,
                dbInstance
            )

            // postValue is used because the result must reach observers on the main thread.
            deleteData.postValue(result)
        }

        return deleteData
    }
    /**
     * No stored token is read here; userId and both passwords go straight to the repository.
     */
    fun changePassword(userId:String,currentPassword:String,newPassword:String): MutableLiveData<ChangePwdResponse> {
        return editProfileRepository.getChangePassword(userId,currentPassword,newPassword)
    }
}
