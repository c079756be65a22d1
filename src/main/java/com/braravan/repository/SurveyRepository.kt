package com.braravan.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.model.ApiResponse
import com.braravan.model.SurveyDetailResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest
import com.braravan.survey.InputFromUserDto
import com.example.tripdetails.helper.CRLog

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request method returns a new MutableLiveData that is filled later from the Retrofit
 * callback. It emits only if apiRequest exists and the call is enqueued.
 */
class SurveyRepository(private var context: Context){

    var apiRequest: ApiRequest? = null

    companion object {
        private val TAG : String = SurveyRepository::class.java.simpleName
    }

    init {
        // If getRetrofitInstance() gives null, apiRequest stays null. Every request is then
        // skipped and its LiveData never emits.
        apiRequest = RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)
    }

    fun getMappingId(authToken: String?, lpId: String, surveyId: String, contentMode: String): MutableLiveData<ApiResponse> {

        val mappingIdData = MutableLiveData<ApiResponse>()
        val params: HashMap<String, Any?> = hashMapOf(
            "SurveyId" to surveyId,
            "ContentId" to lpId,
            "ContentMode" to contentMode
        )

        // A null authToken is rendered by the string template as "Bearer null".
        val token = "Bearer $authToken"
        val getMappingIdCall : Call<ApiResponse?>? = apiRequest?.getMappingId(token, params)
        getMappingIdCall?.enqueue(object : Callback<ApiResponse?> {
            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                Log.d(TAG,"onResponse response:: $response")
                if(response.isSuccessful && response.body() != null){
                    // setValue must run on the main thread. The error paths use postValue, which
                    // can be called from any thread but delivers later.
                    mappingIdData.value = response.body()
                    Log.d(TAG,"get user settings response:: ${mappingIdData.value}")
                } else {
                    // Non-2xx responses and 2xx responses with an empty body both become an error
                    // object carrying the HTTP status code.
                    val apiResponse = ApiResponse()
                    apiResponse.hasErrors = true
                    apiResponse.code = response.code()
                    mappingIdData.postValue(apiResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                // A transport failure has no status, so code is left unset and only hasErrors
                // marks the error.
                val apiResponse = ApiResponse()
                apiResponse.hasErrors = true
                mappingIdData.postValue(apiResponse)
            }
        })

        return mappingIdData
    }

    fun getSurveyDetails(authToken: String?, surveyId: String, mappingId: String): MutableLiveData<SurveyDetailResponse> {

        val surveyDetailsData = MutableLiveData<SurveyDetailResponse>()
        val params: HashMap<String, Any?> = hashMapOf(
            "SurveyId" to surveyId,
            "MappingId" to mappingId
        )

        val token = "Bearer $authToken"

        val getSurveyDetailsCall : Call<SurveyDetailResponse?>? = apiRequest?.getSurveyDetails(token, params)
        getSurveyDetailsCall?.enqueue(object : Callback<SurveyDetailResponse?> {
            override fun onResponse(call: Call<SurveyDetailResponse?>, response: Response<SurveyDetailResponse?>) {
                if(response.isSuccessful && response.body() != null){
                    surveyDetailsData.value = response.body()
                } else {
                    val surveyDetailResponse = SurveyDetailResponse()
                    surveyDetailResponse.hasErrors = true
                    surveyDetailResponse.code = response.code()
                    surveyDetailsData.postValue(surveyDetailResponse)
                }
            }

            override fun onFailure(call: Call<SurveyDetailResponse?>, t: Throwable) {
                val surveyDetailResponse = SurveyDetailResponse()
                surveyDetailResponse.hasErrors = true
                surveyDetailsData.postValue(surveyDetailResponse)
            }
        })

        return surveyDetailsData
    }

    fun saveSurvey(authToken: String?, surveyId: String, mappingId: String, userEmail: String, userName: String, cacheKey: String,
                   inputList: ArrayList<InputFromUserDto>): MutableLiveData<ApiResponse> {

        val saveSurveyData = MutableLiveData<ApiResponse>()

        // These keys are lower camel case, except "CacheKey". This differs from the
        // "SurveyId"/"MappingId" casing in the other requests. The question list is passed as
        // objects for the converter to serialise.
        val params: HashMap<String, Any?> = hashMapOf(
            "surveyId" to surveyId,
            "mappingId" to mappingId,
            "userEmail" to userEmail,
            "userName" to userName,
            "CacheKey" to cacheKey,
            "questions" to inputList
        )

        val token = "Bearer $authToken"

        val saveSurveyCall : Call<ApiResponse?>? = apiRequest?.saveSurvey(token, params)
        saveSurveyCall?.enqueue(object : Callback<ApiResponse?> {
            override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                if(response.isSuccessful && response.body() != null){
                    saveSurveyData.value = response.body()
                    Log.d(TAG,"get user settings response:: ${saveSurveyData.value}")
                } else {
                    val apiResponse = ApiResponse()
                    apiResponse.hasErrors = true
                    apiResponse.code = response.code()
                    saveSurveyData.postValue(apiResponse)
                }
            }

            override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                val apiResponse = ApiResponse()
                apiResponse.hasErrors = true
                saveSurveyData.postValue(apiResponse)
            }
        })

        return saveSurveyData
    }

    /**
     * Builds the same save payload by hand with org.json. Returns null if any put fails.
     */
    private fun formInputJson(surveyId: String?, mappingId: String?, email: String?, name: String?, cacheKey: String,
                              questions : ArrayList<InputFromUserDto>): JSONObject? {
        try {
            val inputJson = JSONObject()
            // org.json's put with a null value removes the key, so null ids, email or name leave
            // that key out.
            inputJson.put("surveyId", surveyId)
            inputJson.put("mappingId", mappingId)
            inputJson.put("userEmail", email)
            inputJson.put("userName", name)
            inputJson.put("CacheKey", cacheKey)

            val inputJsonArray = JSONArray()
            for (question in questions) {
                val jsonObject = JSONObject()
                jsonObject.put("questionId", question.questionId)
                jsonObject.put("feedback", question.feedback)
                jsonObject.put("questionType", question.questionType)
                jsonObject.put("scoreValue", question.scoreValue)
                jsonObject.put("otherComment", question.otherComment)

                // When answers is null, the "answers" key is left out.
                if (question.answers != null) {
                    val answersArray = JSONArray()
                    for (answer in question.answers!!) {
                        val answerJson = JSONObject()
                        answerJson.put("AnswerId", answer.answerId)
                        // A null columns list still produces an empty "Columns" array, so the key
                        // is always present on each answer.
                        val columnArray = JSONArray()
                        if (answer.columns != null) {
                            for (column in answer.columns!!) {
                                val columnJson = JSONObject()
                                columnJson.put("ColumnId", column.columnId)
                                columnArray.put(columnJson)
                            }
                        }
                        answerJson.put("Columns", columnArray)
                        answersArray.put(answerJson)
                    }
                    jsonObject.put("answers", answersArray)
                }
                inputJsonArray.put(jsonObject)
            }
            inputJson.put("questions", inputJsonArray)
            return inputJson
        } catch (exception: Exception) {
            CRLog.error("SurveyError_", exception)
        }

        return null
    }
}
