/*
 * Supplies the screens for GE Academy sign-up and profile by reading the stored access token and
 * passing it to a single repository, along with the caller's arguments, for five requests: form
 * fields, sign-up field values, sign-up submission, profile fetch and profile update. Each method
 * returns the repository's LiveData as it is. The repository is built once from the application
 * context. The token is read again from shared preferences on every call, so a token saved later
 * is used by the next request.
 */
package com.braravan.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.braravan.common.AppSharedPreference
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.model.GEFormFieldResponse
import com.braravan.model.GEProfileResponse
import com.braravan.model.GESignUpFieldResponse
import com.braravan.model.GESignUpResponse
import com.braravan.repository.GEAcademyRepository

/**
 * View model for GE Academy sign-up and profile.
 */
class GEAcademyViewModel(application: Application) : AndroidViewModel(application) {

    private val geSignUpRepository: GEAcademyRepository
    val context:Context

    init {
        // The application context is used rather than an activity, so the view model does not keep
        // a screen alive.
        this.context = getApplication<Application>().applicationContext
        geSignUpRepository = GEAcademyRepository(this.context)
    }

    fun getFormFields(orgId:String?,portalId:String?) : MutableLiveData<GEFormFieldResponse>{
        // The token is null when no "access_token" is stored, and it is passed on as null.
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return geSignUpRepository.getFormFields(tkn, orgId,portalId)
    }

    fun getSignUpFieldValues(orgId:String?) : MutableLiveData<GESignUpFieldResponse>{
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return geSignUpRepository.getSignUpFieldValues(tkn, orgId)
    }

    /**
     * All of these arguments are forwarded by position. Because most are nullable strings,
     * swapping two of them would still compile, so the order must match the repository's parameter
     * list.
     */
    fun signUpSubmit(orgId:String?,customerType:String?, email:String?,
                     password:String?, firstName:String?, lastName:String?, customerName:String?,
                     appliancesAcNo:String?, phoneNumber:String?, referred:String?, isTermsAndCondition:Boolean, isAllowSms:Boolean,
                     city:String? , state:String? ,
                     portalId:String?,empIdentifier:String?,templateId:Int) : MutableLiveData<GESignUpResponse>{
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return geSignUpRepository.signUpSubmit(tkn,orgId,customerType,email,password,firstName,lastName,
                customerName,appliancesAcNo,phoneNumber,referred,isTermsAndCondition,isAllowSms,city,state,portalId,empIdentifier,templateId)
    }

    fun getProfile(orgId:String?,portalId:String?) : MutableLiveData<GEProfileResponse>{
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return geSignUpRepository.getProfile(tkn,orgId,portalId)
    }

    /**
     * The whole profile object is handed to the repository as the update payload.
     */
    fun updateProfile(profile: GEProfileResponse.Profile) : MutableLiveData<EditProfileSubmitResponse>{
        val tkn = AppSharedPreference.readString(context, "access_token", null)
        return geSignUpRepository.updateProfile(tkn,profile)
    }
}
