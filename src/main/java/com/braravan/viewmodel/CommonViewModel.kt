/*
 * Gives screens LiveData for the notification count and for a token refresh, each obtained by
 * handing the work to a repository. The notification request reads the stored access token on
 * every call, while the refresh builds a new TokenRepository per call.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.braravan.common.AppSharedPreference
import com.braravan.model.LPDetailResponse
import com.braravan.model.NotificationCountResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.CommonRepository
import com.braravan.repository.TokenRepository

class CommonViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The application context is used here so the repository does not keep an Activity alive.
     */
    private val commonRepository: CommonRepository = CommonRepository(application.applicationContext)
    var liveData = MutableLiveData<LPDetailResponse>()
    var context: Context = application.applicationContext

    fun getNotificationCount(): MutableLiveData<NotificationCountResponse> {
        // The token is read on each call rather than cached, so a token saved after a refresh is
        // used by the next request.
        val accessToken = AppSharedPreference.readString(context, "access_token", null)
        return commonRepository.getNotificationCount(accessToken)
    }

    fun refreshToken(): MutableLiveData<TokenResponse> {
        val tokenRepository = TokenRepository(context)
        return tokenRepository.refreshToken()
    }
}
