/*
 * Wraps each learning-path endpoint in a method that builds a request, sends it asynchronously
 * through Retrofit and hands the caller a LiveData that is filled in later. Every method follows
 * the same path: it creates a fresh MutableLiveData, puts its string parameters into a HashMap or
 * argument list, calls the matching ApiRequest method with a Bearer value, enqueues the Call and
 * returns the LiveData at once. A successful response with a body becomes the LiveData value. An
 * unsuccessful response becomes an empty response object flagged with hasErrors and the HTTP code,
 * and a network failure becomes one flagged only with hasErrors. The only state shared across
 * calls is the apiRequest service, and no method depends on another having run first.
 */
package com.braravan.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.braravan.model.CertificateResponse
import com.braravan.model.LPCommentActionResponse
import com.braravan.model.LPCommentsResponse
import com.braravan.model.LPDetailResponse
import com.braravan.model.LPRatingBreakDownResponse
import com.braravan.model.LPRatingResponse
import com.braravan.model.LpOverviewResponse
import com.braravan.retrofit.ApiRequest
import com.braravan.retrofit.RetrofitRequest

import retrofit2.Call
import retrofit2.Callback

/**
 * Each public method returns its own new LiveData, so a caller must observe the instance it got
 * back. Calling the same method twice sends two requests and yields two unrelated LiveData
 * objects.
 */
class LpRepository {

    companion object {
        /**
         * The log tag is the class's simple name and is used by every debug log line in the
         * callbacks below.
         */
        private val TAG = LpRepository::class.java.simpleName
    }

    /**
     * The service proxy is built once, when the repository is constructed. If RetrofitRequest has
     * no instance it stays null, and every method then skips the request through the safe calls,
     * returning a LiveData that never receives a value. As a var it can be replaced after
     * construction, and each method reads its current value when it runs.
     */
    var apiRequest: ApiRequest? =
        RetrofitRequest.retrofitInstance?.create(ApiRequest::class.java)

    /*
       API to get LP details
      */
    fun getLPData(
        token: String?,
        contentId: String,
        templateId: String,
        cacheKey: String
    ): MutableLiveData<LPDetailResponse> {
        // This holder belongs to this call only and stays empty until one of the callbacks below
        // sets it.
        val lpData: MutableLiveData<LPDetailResponse> =
            MutableLiveData()
        // Request parameters travel by name through this map, so each key string must match what
        // the server expects, including case.
        val authData = HashMap<String, String>()
        authData["contentId"] = contentId
        // contentMode and channelId are fixed here rather than taken from the caller, whereas
        // getLPRating receives contentMode as a parameter.
        authData["contentMode"] = "3"
        authData["channelId"] = "0"
        authData["TemplateId"] = templateId
        authData["CacheKey"] = cacheKey

        // The token is inlined into the bearer value, and a null token yields the text "Bearer
        // null" because Kotlin string templates print null that way. enqueue does not block:
        // Retrofit runs the call in the background and reports back through the callback object.
        apiRequest?.getLpDetails(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPDetailResponse> {
            override fun onResponse(call: Call<LPDetailResponse>, response: retrofit2.Response<LPDetailResponse>) {
                // This logs the Retrofit Response summary, which includes the status code and URL,
                // before the result is examined.
                Log.d(TAG, "onResponse response:: $response")
                // A 2xx status alone is not enough, because a reply with no body gives a null
                // body() and falls into the error branch with its own code. For example, a 204 is
                // reported as hasErrors with code 204.
                if (response.isSuccessful && response.body() != null) {
                    // Setting value notifies observers synchronously and is allowed only on the
                    // main thread. The error paths use postValue, which queues the update for the
                    // main thread instead.
                    lpData.value = response.body()
                } else {
                    // An error placeholder lets observers handle one type for both outcomes. For
                    // example, a 401 reply produces a default LPDetailResponse with hasErrors true
                    // and code 401.
                    lpData.postValue(
                        LPDetailResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            // This runs when no HTTP response arrives at all, such as on a timeout or lost
            // connection. Only hasErrors is set, so code keeps whatever default the response class
            // gives it, and the throwable is not passed on to observers.
            override fun onFailure(call: Call<LPDetailResponse>, t: Throwable) {
                lpData.postValue(
                    LPDetailResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        // The LiveData is returned before the request completes, so the caller's observer sees the
        // result later.
        return lpData
    }
    /*
       API to get learning path overview list
      */
    fun getLPOverViewList(
        token: String?,
        lpId: String
    ): MutableLiveData<LpOverviewResponse> {
        val lpOverviewData: MutableLiveData<LpOverviewResponse> =
            MutableLiveData()

        // This endpoint takes its arguments positionally rather than as a map. The two literal
        // values are the same on every call, and only lpId varies.
        apiRequest?.getLPOverViewList(
            "Bearer $token",
            "1",
            "1000",
            lpId
        )?.enqueue(object : Callback<LpOverviewResponse> {
            override fun onResponse(call: Call<LpOverviewResponse>, response: retrofit2.Response<LpOverviewResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    lpOverviewData.value = response.body()
                } else {
                    lpOverviewData.postValue(
                        LpOverviewResponse().apply {
                            // Observers tell this placeholder from real data by hasErrors; code
                            // carries the HTTP status, for example 500 for a server error.
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            // Observers can't tell a network failure from an HTTP error here except by code, which
            // this path leaves unset.
            override fun onFailure(call: Call<LpOverviewResponse>, t: Throwable) {
                lpOverviewData.postValue(
                    LpOverviewResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return lpOverviewData
    }

    /*
       get learning path rating details
   */
    fun getLPRating(
        token: String?,
        contentId: String,
        contentMode: String,
        templateId: String,
        cacheKey: String
    ): MutableLiveData<LPRatingResponse> {
        val ratingData: MutableLiveData<LPRatingResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        // These keys are capitalised, unlike the lowercase contentId key sent by getLPData, and
        // each is forwarded exactly as the caller gave it.
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode
        authData["TemplateId"] = templateId
        authData["CacheKey"] = cacheKey
        apiRequest?.getLpRatings(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPRatingResponse> {
            override fun onResponse(call: Call<LPRatingResponse>, response: retrofit2.Response<LPRatingResponse>) {
                Log.d(TAG, "onResponse response:: $response")

                if (response.isSuccessful && response.body() != null) {
                    // The parsed body is delivered as is; nothing here inspects its contents.
                    ratingData.value = response.body()
                } else {
                    ratingData.postValue(
                        LPRatingResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPRatingResponse>, t: Throwable) {
                ratingData.postValue(
                    LPRatingResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return ratingData
    }
    /*
       get learning path rating breakdown
    */
    fun getLPRatingBreakDown(
        token: String?,
        contentId: String,
        contentMode: String,
        templateId: String
    ): MutableLiveData<LPRatingBreakDownResponse> {
        // The keys match getLPRating's ContentId, ContentMode and TemplateId, but no CacheKey is
        // sent.
        val ratingData: MutableLiveData<LPRatingBreakDownResponse> =
            MutableLiveData()
        val authData = HashMap<String, String>()
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode
        authData["TemplateId"] = templateId

        apiRequest?.getLpRatingBreakDown(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPRatingBreakDownResponse> {
            override fun onResponse(call: Call<LPRatingBreakDownResponse>, response: retrofit2.Response<LPRatingBreakDownResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    ratingData.value = response.body()
                } else {
                    ratingData.postValue(
                        LPRatingBreakDownResponse().apply {
                            hasErrors = true
                            // This is the same error convention as the other methods: a 404 here,
                            // for instance, yields a LPRatingBreakDownResponse with hasErrors true
                            // and code 404.
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPRatingBreakDownResponse>, t: Throwable) {
                ratingData.postValue(
                    LPRatingBreakDownResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return ratingData
    }
    /*
        API to save rating
       */
    fun saveRating(
        token: String?,
        contentId: String,
        contentMode: String,
        templateId: String,
        cacheKey: String,
        rating: String
    ): MutableLiveData<LPRatingResponse> {
        // The reply to a save is parsed into the same LPRatingResponse type as a fetched rating.
        val ratingData: MutableLiveData<LPRatingResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode
        authData["TemplateId"] = templateId
        authData["CacheKey"] = cacheKey
        // The rating travels as a string, so its formatting, for example 4 versus 4.0, is decided
        // by the caller before this point.
        authData["Rating"] = rating
        apiRequest?.saveRatings(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPRatingResponse> {
            override fun onResponse(call: Call<LPRatingResponse>, response: retrofit2.Response<LPRatingResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // A successful save delivers the server's reply body directly, and no separate
                    // fetch follows.
                    ratingData.value = response.body()
                } else {
                    ratingData.postValue(
                        LPRatingResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPRatingResponse>, t: Throwable) {
                ratingData.postValue(
                    LPRatingResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return ratingData
    }
    /*
       get learning path comments details
         */
    fun getLPCommentsList(
        token: String?,
        contentId: String,
        contentMode: String
    ): MutableLiveData<LPCommentsResponse> {
        val commentsData: MutableLiveData<LPCommentsResponse> =
            MutableLiveData()
        // Only content identity and mode are sent; the request has no template, cache or paging
        // keys.
        val authData = HashMap<String, String>()
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode

        apiRequest?.getLpComments(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPCommentsResponse> {
            override fun onResponse(call: Call<LPCommentsResponse>, response: retrofit2.Response<LPCommentsResponse>) {
                Log.d(TAG, "onResponse response:: $response")
                if (response.isSuccessful && response.body() != null) {
                    // On success the whole comments body reaches observers in one update.
                    commentsData.value = response.body()
                } else {
                    commentsData.postValue(
                        LPCommentsResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPCommentsResponse>, t: Throwable) {
                commentsData.postValue(
                    LPCommentsResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return commentsData
    }
    /*
       API to get save a comment
      */
    fun saveComments(
        token: String?,
        contentId: String,
        contentMode: String,
        commentId: String,
        comments: String
    ): MutableLiveData<LPCommentActionResponse> {
        val commentData: MutableLiveData<LPCommentActionResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode
        authData["CommentId"] = commentId
        // The comment text is placed in the map unchanged, and any encoding is left to how
        // ApiRequest declares this parameter.
        authData["Comments"] = comments

        apiRequest?.saveComments(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPCommentActionResponse> {
            override fun onResponse(call: Call<LPCommentActionResponse>, response: retrofit2.Response<LPCommentActionResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    // Here the response is logged only on success and only after the value is set,
                    // whereas several other methods log every response first.
                    commentData.value = response.body()
                    Log.d(TAG, "onResponse response:: $response")
                } else {
                    commentData.postValue(
                        LPCommentActionResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPCommentActionResponse>, t: Throwable) {
                commentData.postValue(
                    LPCommentActionResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return commentData
    }
    /*
      API to get reply a comments
      */
    fun replyComments(
        token: String?,
        contentId: String,
        contentMode: String,
        parentId: String,
        comments: String
    ): MutableLiveData<LPCommentActionResponse> {
        val commentData: MutableLiveData<LPCommentActionResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        authData["ContentId"] = contentId
        authData["ContentMode"] = contentMode
        // ParentId links the new text to an existing comment. Otherwise the map matches
        // saveComments, except that it has no CommentId key.
        authData["ParentId"] = parentId
        authData["Comments"] = comments

        apiRequest?.replyComments(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPCommentActionResponse> {
            override fun onResponse(call: Call<LPCommentActionResponse>, response: retrofit2.Response<LPCommentActionResponse>) {
                Log.d(TAG, "onResponse response:: $response")
                if (response.isSuccessful && response.body() != null) {
                    commentData.value = response.body()
                    // This logs the body just stored. Reading value straight after setting it
                    // returns that same object because setting value is synchronous.
                    Log.d(TAG, "Login result:: ${commentData.value}")
                } else {
                    commentData.postValue(
                        LPCommentActionResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPCommentActionResponse>, t: Throwable) {
                commentData.postValue(
                    LPCommentActionResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return commentData
    }
    /*
       API to delete comments
        */
    fun deleteComments(
        token: String?,
        commentId: String
    ): MutableLiveData<LPCommentActionResponse> {
        val commentData: MutableLiveData<LPCommentActionResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        // These keys use a lowercase "id", Commentid and Parentid, and are sent exactly in that
        // form.
        authData["Commentid"] = commentId
        // The parent id is a fixed literal rather than a parameter, so every delete sends the same
        // value for it.
        authData["Parentid"] = "1"

        apiRequest?.deleteComments(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<LPCommentActionResponse> {
            override fun onResponse(call: Call<LPCommentActionResponse>, response: retrofit2.Response<LPCommentActionResponse>) {

                Log.d(TAG, "onResponse response:: $response")
                if (response.isSuccessful && response.body() != null) {
                    // Whatever body the server returns for the delete is passed to observers
                    // unchanged.
                    commentData.value = response.body()
                } else {
                    commentData.postValue(
                        LPCommentActionResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<LPCommentActionResponse>, t: Throwable) {
                commentData.postValue(
                    LPCommentActionResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        return commentData
    }
    /*
       API to get add certificate
   */
    fun addCerticateLp(
        token: String?,
        contentId: String
    ): MutableLiveData<CertificateResponse> {
        val certificateData: MutableLiveData<CertificateResponse> = MutableLiveData()
        val authData = HashMap<String, String>()
        // The caller's contentId is sent under the LearningPathId key.
        authData["LearningPathId"] = contentId
        authData["OtherEmail"] = ""

        apiRequest?.addCertificateLp(
            "Bearer $token",
            authData
        )?.enqueue(object : Callback<CertificateResponse> {
            override fun onResponse(call: Call<CertificateResponse>, response: retrofit2.Response<CertificateResponse>) {
                Log.d(TAG, "onResponse response:: $response")

                // This uses the same two-part check as the other methods, so a 2xx reply with no
                // body is still reported as an error carrying that 2xx code.
                if (response.isSuccessful && response.body() != null) {
                    certificateData.value = response.body()
                } else {
                    certificateData.postValue(
                        CertificateResponse().apply {
                            hasErrors = true
                            code = response.code()
                        }
                    )
                }
            }

            // A network failure here gives a CertificateResponse whose only set field is
            // hasErrors, matching every other method's failure path.
            override fun onFailure(call: Call<CertificateResponse>, t: Throwable) {
                certificateData.postValue(
                    CertificateResponse().apply {
                        hasErrors = true
                    }
                )
            }
        })
        // Like every method here, the LiveData is returned immediately, and its first value
        // arrives only once the callback has run.
        return certificateData
    }
}
