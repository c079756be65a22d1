package com.braravan.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.model.ApiResponse
import com.braravan.model.QuestionResponse
import com.braravan.model.QuizDetailResponse
import com.braravan.model.QuizResultResponse
import com.braravan.model.VoucherResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Quiz calls: details, attempts, questions, progress, results and vouchers. Each returns its
 * LiveData at once; it later gets the body of a 2xx reply, or an object with hasErrors set and the
 * HTTP code (0 when no reply came).
 */
class QuizRepository {
    var apiRequest: ApiRequest? = RetrofitRequest.retrofitInstance.create(ApiRequest::class.java)

    companion object {
        private val TAG: String = QuizRepository::class.java.simpleName
    }

    fun getQuizDetails(token: String?, assessmentId: String, contentMode: String, lpId: String, orgId: String, userId: String): MutableLiveData<QuizDetailResponse> {
        val params = hashMapOf<String, Any>("AssessmentId" to assessmentId, "ContentMode" to contentMode,
            "LearningPathId" to lpId, "OrgId" to orgId, "UserId" to userId)
        return enqueue(apiRequest?.getQuizDetails("Bearer $token", params)) { QuizDetailResponse(hasErrors = true, code = it) }
    }

    /**
     * Starts an attempt; the reply's result is the new assessment result id.
     */
    fun beginAssessment(token: String?, assessmentId: String, lpId: String, orgId: String, userId: String): MutableLiveData<ApiResponse> {
        val params = hashMapOf<String, Any>("AssessmentId" to assessmentId, "LearningPathId" to lpId, "OrgId" to orgId, "UserId" to userId)
        return enqueue(apiRequest?.beginAssessment("Bearer $token", params)) { ApiResponse(hasErrors = true, code = it) }
    }

    /**
     * The type QuizQuestionActivity sends picks the path: 1 first question, 2 resume; 3 and 4 both
     * record the answer to the question being left and move, forward or back, to the question
     * DisplayOrder in params names. The activity sends 3 when a question that must be answered
     * right to go on keeps the answer already recorded, and 4 otherwise, so the type tells no
     * direction.
     */
    fun getQuestion(token: String?, params: HashMap<String, Any?>, type: Int): MutableLiveData<QuestionResponse> {
        val url = when (type) {
            1 -> "api/mobile/quiz/getfirstquestion/v1"
            2 -> "api/mobile/quiz/getresumequestion/v1"
            else -> "api/mobile/quiz/getnextquestion/v1"
        }
        // Null values are left out of the JSON body.
        @Suppress("UNCHECKED_CAST")
        val call = apiRequest?.getQuestion(url, "Bearer $token", params as HashMap<String, Any>)
        return enqueue(call) { QuestionResponse(hasErrors = true, code = it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun saveQuiz(token: String?, params: HashMap<String, Any?>): MutableLiveData<ApiResponse> =
        enqueue(apiRequest?.saveQuiz("Bearer $token", params as HashMap<String, Any>)) { ApiResponse(hasErrors = true, code = it) }

    /**
     * Finishes and scores the attempt.
     */
    fun updateAssessmentResult(token: String?, assessmentResultId: String, lpId: String, email: String, orgId: String, userId: String): MutableLiveData<QuizDetailResponse> {
        val params = hashMapOf<String, Any>("AssessmentResultId" to assessmentResultId, "LearningPathId" to lpId,
            "EmailId" to email, "OrgId" to orgId, "UserId" to userId)
        return enqueue(apiRequest?.updateAssessmentResult("Bearer $token", params)) { QuizDetailResponse(hasErrors = true, code = it) }
    }

    // url is the voucher link taken from the quiz's success message.
    fun voucherUrl(token: String?, url: String): MutableLiveData<VoucherResponse> =
        enqueue(apiRequest?.voucherUrl(url, "Bearer $token")) { VoucherResponse(hasErrors = true, code = it) }

    fun getAssessmentResult(token: String?, assessmentResultId: String, lpId: String): MutableLiveData<QuizResultResponse> {
        val params = hashMapOf<String, Any>("AssessmentResultId" to assessmentResultId, "LearningPathId" to lpId)
        return enqueue(apiRequest?.getAssessmentResult("Bearer $token", params)) { QuizResultResponse(hasErrors = true, code = it) }
    }

    fun shareAssessmentResult(token: String?, assessmentResultId: String, assessmentName: String, questionCount: String, markSecured: String, shareEmail: String): MutableLiveData<ApiResponse> {
        val params = hashMapOf<String, Any>("AssessmentResultId" to assessmentResultId, "AssessmentName" to assessmentName,
            "QuestionCount" to questionCount, "MarkSecured" to markSecured, "ShareEmail" to shareEmail)
        return enqueue(apiRequest?.shareAssessmentResult("Bearer $token", params)) { ApiResponse(hasErrors = true, code = it) }
    }

    /**
     * Without apiRequest nothing is sent and the LiveData never gets a value.
     */
    private fun <T> enqueue(call: Call<T>?, error: (Int) -> T): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        call?.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                Log.d(TAG, "onResponse response:: $response")
                val body = response.body()
                data.postValue(if (response.isSuccessful && body != null) body else error(response.code()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                t.printStackTrace()
                data.postValue(error(0))
            }
        })
        return data
    }
}
