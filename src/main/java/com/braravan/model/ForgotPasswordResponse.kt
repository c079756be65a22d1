/*
 * Carries a forgot-password reply: error flag, numeric code, device-activation and login status
 * strings.
 */
package com.braravan.model

data class ForgotPasswordResponse(
    var result: ForgotPasswordResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {

    data class ForgotPasswordResult(
        var deviceActivation: String? = null,
        var deviceActivationMessage: String? = null,
        var loginStatus: String? = null
    )
}
