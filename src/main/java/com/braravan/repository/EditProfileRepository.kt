/*
 * Wraps the profile screens' server calls and two local database reads. Each network method
 * creates a fresh MutableLiveData, enqueues an asynchronous Retrofit call and returns the LiveData
 * at once, still empty, for the callback to fill later. Profile fetch and submit go through
 * apiRequest with a bearer header and turn failures into a response object flagged hasErrors.
 * Password change goes through apiXMLRequest and reports any failure as null.
 */
package com.braravan.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.db.DatabaseHelper
import com.braravan.db.entity.DtcSettings
import com.braravan.db.entity.Organization
import com.braravan.model.ChangePwdResponse
import com.braravan.model.EditProfileResponse
import com.braravan.model.EditProfileSubmitResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileRepository {
    companion object {
        internal val TAG = LpRepository::class.java.simpleName
    }

    /**
     * Built once in init from the shared Retrofit instance. When that instance is null this stays
     * null, and the safe calls below then skip the request, so the returned LiveData never
     * receives a value.
     */
    var apiRequest: ApiRequest? = null
    /**
     * Built from the second Retrofit instance and used only by getChangePassword.
     */
    var apiXMLRequest: ApiRequest? = null

    init {
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
        apiXMLRequest = RetrofitRequest.retrofitTempInstance?.create(ApiRequest::class.java)
    }
     fun getEditProfile(
        token: String?,
        orgId: String
    ): MutableLiveData<EditProfileResponse> {
        val data = MutableLiveData<EditProfileResponse>()

        val params = hashMapOf<String, String>(
            "ProfileOrgId" to orgId
        )

        // A null token is inserted as the text "null", giving "Bearer null".
        val header = "Bearer $token"

        apiRequest?.getEditProfile(header, params)?.enqueue(object :
            Callback<EditProfileResponse?> {
            override fun onResponse(
                call: Call<EditProfileResponse?>,
                response: Response<EditProfileResponse?>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                // Both an HTTP error status and a 2xx reply with no body land here, so observers
                // see one error shape carrying the HTTP status, for example code 401 for a 401
                // reply.
                if (!response.isSuccessful || response.body() == null) {
                    var errorResponse = EditProfileResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()

                    data.postValue(errorResponse)
                    return
                }
                // Set directly rather than posted, which requires this callback to run on the main
                // thread, as Retrofit's Android callbacks do by default.
                data.value = response.body()
            }

            // A transport or parsing failure has no HTTP status, so code is not assigned here and
            // hasErrors alone marks the error.
            override fun onFailure(call: Call<EditProfileResponse?>, t: Throwable) {
                var errorResponse = EditProfileResponse()
                errorResponse.hasErrors = true
                data.postValue(errorResponse)
            }
        })
        return data
    }

    /**
     * Both database reads are plain suspend delegations and must be called from a coroutine.
     * Whatever the helper returns, including null, is passed through unchanged.
     */
    suspend fun getOrgDetails(dbHelper:DatabaseHelper): List<Organization>? {
        return dbHelper.getOrganization()
    }
    suspend fun getDtcSetting(dbHelper:DatabaseHelper): DtcSettings? {
        return dbHelper.getDtcSetting()
    }

     fun profileSubmit(
        token: String?,emailId:String,firstName:String,lastName:String,company:String,country:String,appVersion:String?,
        secondaryEmailId:String,userName:String,isPrivacyPolicyStatus:Boolean,orgId:String
    ): MutableLiveData<EditProfileSubmitResponse> {
        val data = MutableLiveData<EditProfileSubmitResponse>()

        // Only the caller's fields vary; subscription, role and department are always sent as "0",
        // 0 and 0. A null appVersion stays in the map as a null value.
        val params = hashMapOf<String, Any?>(
            "EmailId" to emailId,
            "FirstName" to firstName,
            "LastName" to lastName,
            "Company" to company,
            "Country" to country,
            "AppVersion" to appVersion,
            "SecondaryEmailId" to secondaryEmailId,
            "Username" to userName,
            "AcceptGdpr" to isPrivacyPolicyStatus,
            "IsSubscribeForUpdates" to "0",
            "RoleId" to 0,
            "DepartmentId" to 0,
            "OrganizationId" to orgId,
        )

        val header = "Bearer $token"

        // The cast only changes the generic type the compiler sees, so it succeeds at runtime even
        // when appVersion put a null value in the map.
        apiRequest?.editProfileSubmit(header, params as HashMap<String, Any>)?.enqueue(object :
            Callback<EditProfileSubmitResponse?> {
            override fun onResponse(
                call: Call<EditProfileSubmitResponse?>,
                response: Response<EditProfileSubmitResponse?>
            ) {
                Log.d(TAG, "onResponse response:: $response")
                if (!response.isSuccessful || response.body() == null) {
                    var errorResponse = EditProfileSubmitResponse()
                    errorResponse.hasErrors = true
                    errorResponse.code = response.code()

                    data.postValue(errorResponse)
                    return
                }
                data.value = response.body()
                // Because data.value was set synchronously just above, this logs the body that was
                // just received.
                Log.d(TAG, "get submit response:: ${data.value}")
            }

            override fun onFailure(call: Call<EditProfileSubmitResponse?>, t: Throwable) {
                var errorResponse = EditProfileSubmitResponse()
                errorResponse.hasErrors = true
                data.postValue(errorResponse)
            }
        })
        return data
    }


     fun getChangePassword(
        userId: String?,currentPassword:String,newPassword:String
    ): MutableLiveData<ChangePwdResponse> {
        val data = MutableLiveData<ChangePwdResponse>()

        // The !! throws a NullPointerException here if apiXMLRequest was not created. A null
        // userId is sent as an empty string, and no bearer header is added.
        apiXMLRequest!!.changePassword(userId.orEmpty(), currentPassword,newPassword)?.enqueue(object :
            Callback<ChangePwdResponse?> {
            override fun onResponse(
                call: Call<ChangePwdResponse?>,
                response: Response<ChangePwdResponse?>
            ) {
                Log.d(TAG, "onResponse response:: $response")
               // A non-2xx response or an empty body is reported as null, as in onFailure.
               if(response.body()!=null){
                   data.value = response.body()
               } else {
                   data.value = null
               }
            }

            override fun onFailure(call: Call<ChangePwdResponse?>, t: Throwable) {
                // Unlike the profile methods, failures here carry no error object, so observers
                // must treat null as the only failure signal.
                t.printStackTrace()
                data.value = null
            }
        })
        return data
    }
}
