/*
 * Carries an edit-profile submit reply: error flag, numeric code and a nested status.
 */
package com.braravan.model

data class EditProfileSubmitResponse(
    var result: EditProfileSubmitResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {

    data class EditProfileSubmitResult(
        var errorCode: String? = null,
        var status: String? = null
    )
}
