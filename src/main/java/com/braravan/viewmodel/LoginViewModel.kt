/*
 * Connects the login and settings screens to LoginRepository and TokenRepository. Network calls
 * hand back the LiveData that the repository builds. Database saves and reads run in
 * viewModelScope coroutines, and each one builds a new DatabaseHelperImpl over
 * DatabaseBuilder.getInstance(context). The stored GDPR record is loaded once, when the ViewModel
 * is created, into gdprLiveData. The access token, user id and org id are read from
 * AppSharedPreference each time a call needs them.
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
import com.braravan.db.entity.Gdpr
import com.braravan.db.entity.HomePageSettings
import com.braravan.model.GDPRResponse
import com.braravan.model.LoginResponse
import com.braravan.model.TCResponse
import com.braravan.model.TokenResponse
import com.braravan.model.UserSettingsResponse
import com.braravan.repository.LoginRepository
import com.braravan.repository.TokenRepository

import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context
    private val loginRepository: LoginRepository
    private val tokenRepository: TokenRepository
    /**
     * Filled only by fetchGDPR and returned by the no-argument getGDPR(); it gets no value until a
     * stored record is found.
     */
    var gdprLiveData = MutableLiveData<Gdpr?>()

    init {
        // The application context lives as long as the ViewModel, so repositories and database
        // helpers can keep it without tying up an activity.
        this.context = getApplication<Application>().applicationContext
        loginRepository = LoginRepository(context)
        tokenRepository = TokenRepository(context)
        // Must come after both repositories are assigned, because fetchGDPR uses loginRepository
        // at once.
        fetchGDPR()
    }

    fun validateUser(
        userName: String?, password: String?, encryptedOrgId: String?
    ): MutableLiveData<LoginResponse> {
        return loginRepository.validateUser(userName, password, encryptedOrgId)
    }

    fun getToken(
        userName: String?, password: String?, orgId: String, deviceId: String
    ): MutableLiveData<TokenResponse> {
        return tokenRepository.getToken(userName, password, orgId, deviceId)
    }

    fun getUserSettings(): MutableLiveData<UserSettingsResponse> {
        // The token is read at call time, so it picks up a token saved after construction; if none
        // is stored, null is passed on unchanged.
        return loginRepository.getUserSettings(
            AppSharedPreference.readString(context, "access_token", null)
        )
    }

    fun saveOrgDetails(orgList: Array<LoginResponse.LoginResult.OrgDetail>) {
        // Returns at once, before the save finishes, and the caller gets no completion signal; the
        // work is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            loginRepository.saveOrgDetails(
                orgList, DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            )
        }
    }

    fun saveDtcSettings(dtcSettings: UserSettingsResponse.UserSettingResult.DtcSettings?) {
        viewModelScope.launch {
            loginRepository.saveDtcSetting(
                dtcSettings, DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            )
        }
    }

    fun saveTopMenu(topMenu: UserSettingsResponse.UserSettingResult.DtcSettings.TopMenu?) {
        viewModelScope.launch {
            loginRepository.saveTopMenu(
                topMenu, DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            )
        }
    }

    fun saveHomePage(homePage: UserSettingsResponse.UserSettingResult.DtcSettings.HomePageSettings?) {
        viewModelScope.launch {
            loginRepository.saveHomePage(
                homePage, DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            )
        }
    }

    fun saveAwardTemplate(
        orgId: String?,
        awardTemplate: List<UserSettingsResponse.UserSettingResult.DtcSettings.AwardTemplate>?
    ) {
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val userId = AppSharedPreference.readString(context, "user_id", "")
            // A null orgId stays null and "12" becomes 12; any non-numeric value, the empty string
            // included, makes toInt throw inside the coroutine.
            var parsedOrgId: Int? = null
            if (orgId != null) {
                parsedOrgId = orgId.toInt()
            }
            loginRepository.saveAwardTemplate(parsedOrgId, userId, awardTemplate, dbHelper)
        }
    }

    fun getGDPR(orgId: String?): MutableLiveData<GDPRResponse> {
        return loginRepository.getGDPR(
            AppSharedPreference.readString(context, "access_token", null),
            orgId
        )
    }

    fun confirmGDPR(
        userName: String, approvalStatus: Int, isPrivacyPolicyStatus: Boolean
    ): MutableLiveData<TCResponse> {
        return loginRepository.confirmGDPR(
            AppSharedPreference.readString(context, "access_token", null),
            userName,
            approvalStatus,
            isPrivacyPolicyStatus
        )
    }

    fun saveGDPR(gdprResponse: GDPRResponse.Result?) {
        viewModelScope.launch {
            // A null argument throws NullPointerException here, inside the coroutine, not at the
            // call site.
            loginRepository.saveGdpr(gdprResponse!!, DatabaseHelperImpl(DatabaseBuilder.getInstance(context)))
        }
    }

    private fun fetchGDPR() {
        viewModelScope.launch {
            val users =
                loginRepository.fetchGDPR(DatabaseHelperImpl(DatabaseBuilder.getInstance(context)))
            // A missing record posts nothing, so observers of gdprLiveData are not called rather
            // than getting null.
            if (users != null) {
                gdprLiveData.postValue(users)
            }
        }
    }

    /**
     * Returns the one shared instance, so every observer sees the same record; the overload with
     * orgId goes to the server instead.
     */
    fun getGDPR(): MutableLiveData<Gdpr?> {
        return gdprLiveData
    }

    fun deleteData() {
        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val orgId = AppSharedPreference.readString(context, "org_id", "")
            val userId = AppSharedPreference.readString(context, "user_id", "")
            var org_id: Int? = null
            // The empty-string default, or a missing value, gives null; "7" gives 7, and a
            // non-numeric value makes toInt throw.
            if (!orgId.isNullOrEmpty()) {
                org_id = orgId.toInt()
            }
            loginRepository.deleteData(org_id,userId, dbHelper)
        }
    }

    fun getDtcSettings(): MutableLiveData<DtcSettings?> {
        // Each call makes a new LiveData and starts a new database read; postValue delivers the
        // result on the main thread once the read ends, possibly null.
        val dtcSettingsLiveData = MutableLiveData<DtcSettings?>()

        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val result = loginRepository.getDtcSetting(dbHelper)
            dtcSettingsLiveData.postValue(result)
        }
        return dtcSettingsLiveData
    }

    fun getHomePageSetting(): MutableLiveData<HomePageSettings?> {
        // Works like getDtcSettings: a fresh LiveData per call, filled later with the stored home
        // page settings or null.
        val homePageSettingsLiveData = MutableLiveData<HomePageSettings?>()

        viewModelScope.launch {
            val dbHelper = DatabaseHelperImpl(DatabaseBuilder.getInstance(context))
            val result = loginRepository?.getHomePage(dbHelper)
            homePageSettingsLiveData.postValue(result)
        }
        return homePageSettingsLiveData
    }
}
