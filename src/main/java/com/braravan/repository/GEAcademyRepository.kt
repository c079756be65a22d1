/*
 * Wraps authenticated Retrofit calls for sign-up, portal, form-field and profile data, each
 * turning its arguments into a parameter map sent with a Bearer header. Every method creates a
 * fresh MutableLiveData, enqueues the call and returns the LiveData at once, so callers observe it
 * for the later result. On success it receives the response body. An HTTP error or a null body
 * delivers an empty response object with hasErrors set and code holding the status. A transport
 * failure delivers one with only hasErrors set.
 */
package com.braravan.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braravan.common.AppConstant
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.model.GEFormFieldResponse
import com.braravan.model.GEPortalResponse
import com.braravan.model.GEProfileResponse
import com.braravan.model.GESignUpFieldResponse
import com.braravan.model.GESignUpResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the constructor's context and one ApiRequest proxy that every method below goes through.
 */
class GEAcademyRepository(mContext: Context) {
    var context: Context
    /**
     * Null when RetrofitRequest.retrofitInstance is null; then each method skips its call and the
     * LiveData it returns never receives a value.
     */
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)


    /**
     * Sends OrganizationId and PortalId; the returned LiveData starts empty and is filled only by
     * the callback below.
     */
    fun getFormFields(token: String?, organizationId: String?, portalId: String?) : MutableLiveData<GEFormFieldResponse> {
        val data = MutableLiveData<GEFormFieldResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["OrganizationId"] = organizationId
        params["PortalId"] = portalId
        // The cast to a non-null value type is unchecked, so a null organizationId or portalId
        // stays in the map as a null entry.
        apiRequest?.getFormField(auth,params as HashMap<String, Any>)?.enqueue(object : Callback<GEFormFieldResponse> {
            override fun onResponse(call: Call<GEFormFieldResponse>, response: Response<GEFormFieldResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // setValue is only allowed on the main thread and relies on Retrofit on
                    // Android delivering callbacks there, while the error paths use postValue,
                    // which also works from other threads.
                    data.value = response.body()
                } else {
                    val result = GEFormFieldResponse()
                    result.hasErrors = true
                    // Storing the HTTP status, e.g. 401 for a rejected token, lets observers tell
                    // an error reply from a network failure, where code is left unset.
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<GEFormFieldResponse>, t: Throwable) {
                // No HTTP reply exists on this path, so hasErrors alone marks the failure and the
                // Throwable is not kept.
                val result = GEFormFieldResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }

    /**
     * Same request and result flow as getFormFields, but keyed by OrganizationId alone.
     */
    fun getSignUpFieldValues(
        token: String?,
        organizationId: String?
    ) : MutableLiveData<GESignUpFieldResponse> {
        val data = MutableLiveData<GESignUpFieldResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["OrganizationId"] = organizationId
        apiRequest?.getSignUpFieldValues(auth,params as HashMap<String, Any>)?.enqueue(object : Callback<GESignUpFieldResponse> {
            override fun onResponse(call: Call<GESignUpFieldResponse>, response: Response<GESignUpFieldResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = GESignUpFieldResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<GESignUpFieldResponse>, t: Throwable) {
                val result = GESignUpFieldResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }

    /**
     * Builds the sign-up body according to templateId: 2 selects the customer layout and any other
     * value selects the store and employee layout, with the choice named in MobileTemplate.
     */
    fun signUpSubmit(
        token: String?,
        organizationId: String?,
        customerType: String?,
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        customerName: String?,
        appliances: String?,
        phoneNumber: String?,
        referred: String?,
        termsCondition: Boolean,
        allowSms: Boolean,
        storeCity: String?,
        storeState: String?,
        portalId: String?,
        empIdentifier: String?,
        templateId: Int
    ) : MutableLiveData<GESignUpResponse> {
        val data = MutableLiveData<GESignUpResponse>()

        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["OrganizationId"] = organizationId
        // Example: templateId 2 sends appliances as EgAppliancesAccountNumber along with
        // CustomerType and CustomerName, while templateId 1 sends the same appliances value as
        // StoreNumber with EmpIdentifier and omits customerType and customerName.
        if (templateId == 2){
            params["CustomerType"] = customerType
            params["EgAppliancesAccountNumber"] = appliances
            params["CustomerName"] = customerName
            params["MobileTemplate"] = "Template_2"
        } else {
            params["StoreNumber"] = appliances
            params["EmpIdentifier"] = empIdentifier
            params["MobileTemplate"] = "Template_1"
        }
        params["PortalId"] = portalId
        params["Cityofstore"] = storeCity
        params["StateOfStore"] = storeState
        params["Email"] = email
        // SecondaryEmail is always sent, as an empty string.
        params["SecondaryEmail"] = ""
        params["Password"] = password
        params["FirstName"] = firstName
        params["LastName"] = lastName
        params["PhoneNumber"] = phoneNumber
        params["Referred"] = referred
        // Terms acceptance goes out as the number 1 or 0, while AcceptReceiveSMS below is sent as
        // a Boolean.
        if (termsCondition)
            params["TermsAndCondition"] = 1
        else
            params["TermsAndCondition"] = 0
        params["AcceptReceiveSMS"] = allowSms


        // Results are handled as in getFormFields: the body on success, hasErrors plus the status
        // on an HTTP error, and hasErrors alone on failure.
        apiRequest?.GESignUp(auth,params as HashMap<String, Any>)?.enqueue(object : Callback<GESignUpResponse> {
            override fun onResponse(call: Call<GESignUpResponse>, response: Response<GESignUpResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = GESignUpResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<GESignUpResponse>, t: Throwable) {
                val result = GESignUpResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }

    /**
     * Requests the portals for one organization; OrganizationId is the only parameter.
     */
    fun getPortalList(
        token: String?,
        organizationId: String?
    ) : MutableLiveData<GEPortalResponse> {
        val data = MutableLiveData<GEPortalResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["OrganizationId"] = organizationId
        apiRequest?.getPortalList(auth,params as HashMap<String, Any>)?.enqueue(object : Callback<GEPortalResponse> {
            override fun onResponse(call: Call<GEPortalResponse>, response: Response<GEPortalResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = GEPortalResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<GEPortalResponse>, t: Throwable) {
                val result = GEPortalResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }


    /**
     * Fetches the profile for an organization and portal; GEProfileResponse nests the Profile type
     * that updateProfile takes back.
     */
    fun getProfile(token: String?, organizationId: String?, portalId: String?) : MutableLiveData<GEProfileResponse> {
        val data = MutableLiveData<GEProfileResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["OrganizationId"] = organizationId
        params["PortalId"] = portalId
        apiRequest?.getProfile(auth,params as HashMap<String, Any>)?.enqueue(object : Callback<GEProfileResponse> {
            override fun onResponse(call: Call<GEProfileResponse>, response: Response<GEProfileResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = GEProfileResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<GEProfileResponse>, t: Throwable) {
                val result = GEProfileResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }

    /**
     * Copies every Profile field into the request under its server key, sending nulls as they
     * stand, so the caller passes a whole edited Profile rather than just the changed fields.
     */
    fun updateProfile(
        token: String?,
        profile: GEProfileResponse.Profile
    ): MutableLiveData<EditProfileSubmitResponse> {
        val data = MutableLiveData<EditProfileSubmitResponse>()
        val auth = "Bearer $token"
        val params = HashMap<String, Any?>()
        params["FirstName"] = profile.firstName
        params["LastName"] = profile.lastName
        params["UserName"] = profile.userName
        params["Email"] = profile.email
        params["SecondaryEmail"] = profile.secondaryEmail
        params["Country"] = profile.country
        params["Company"] = profile.company
        params["AcceptGdpr"] = profile.acceptGdpr
        params["StateOfStore"] = profile.stateOfStore
        params["CityOfStore"] = profile.cityOfStore
        params["EgAppliancesAccountNumber"] = profile.egAppliancesAccountNumber
        params["Referred"] = profile.referred
        params["PhoneNumber"] = profile.phone
        params["CustomerType"] = profile.customerType
        params["CustomerName"] = profile.customerName
        params["EmpIdentifier"] = profile.empIdentifier
        params["StoreNumber"] = profile.storeNumber
        params["MobileTemplate"] = profile.mobileTemplate
        params["TermsAndCondition"] = profile.termsAndCondition
        params["AcceptReceiveSMS"] = profile.acceptReceiveSMS
        // PortalId comes from AppConstant.GEPortalId, not from the profile or an argument, so
        // every update is sent for that one portal.
        params["PortalId"] = AppConstant.GEPortalId
        // The callback types are nullable here, unlike in the other methods, but the null check on
        // the body gives the same outcomes.
        apiRequest?.GEProfileUpdate(auth, params as HashMap<String, Any>)?.enqueue(object : Callback<EditProfileSubmitResponse?> {
            override fun onResponse(
                call: Call<EditProfileSubmitResponse?>,
                response: Response<EditProfileSubmitResponse?>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    data.value = response.body()
                } else {
                    val result = EditProfileSubmitResponse()
                    result.hasErrors = true
                    result.code = response.code()
                    data.postValue(result)
                }
            }

            override fun onFailure(call: Call<EditProfileSubmitResponse?>, t: Throwable) {
                val result = EditProfileSubmitResponse()
                result.hasErrors = true
                data.postValue(result)
            }
        })
        return data
    }

    companion object {
        private val TAG = GEAcademyRepository::class.java.simpleName
    }
    init {
        context = mContext
    }

}
