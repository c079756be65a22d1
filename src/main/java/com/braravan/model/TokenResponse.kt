/*
 * Holds an access token, its refresh token, type, lifetime and error fields.
 */
package com.braravan.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(var access_token: String? = "",
                         var token_type: String? = "",
                         var expires_in: Long? = 0,
                         var refresh_token: String? = "",
                         @SerializedName(".issued") var issued: String? = "",
                         @SerializedName(".expires") var expires: String? = "",
                         var refreshError: Int? = 0,
                         var error: String? = "",
                         var error_description: Int? = 0)
