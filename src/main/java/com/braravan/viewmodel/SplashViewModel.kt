/*
 * Serves the splash screen with two requests, a token refresh and a portal-list fetch, each
 * returning the repository's LiveData directly. The portal request sends the stored access token
 * along with the given orgId, which may be null.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.braravan.common.AppSharedPreference
import com.braravan.model.GEPortalResponse
import com.braravan.model.TokenResponse
import com.braravan.repository.GEAcademyRepository
import com.braravan.repository.TokenRepository

class SplashViewModel(application: Application): AndroidViewModel(application) {

    var context: Context = application.applicationContext
    /**
     * This must stay below context: property initializers run in declaration order, and the
     * repository needs context already set.
     */
    private val geSignUpRepository: GEAcademyRepository= GEAcademyRepository(context)

    /**
     * A new TokenRepository is built on every call rather than kept as a field.
     */
    fun refreshToken(): MutableLiveData<TokenResponse> {
        return TokenRepository(context).refreshToken()
    }

    fun getPortalList(orgId: String?): MutableLiveData<GEPortalResponse> {
        val token = AppSharedPreference.readString(
            context,
            "access_token",
            null
        )
        return geSignUpRepository.getPortalList(
            token,
            orgId
        )
    }

}
