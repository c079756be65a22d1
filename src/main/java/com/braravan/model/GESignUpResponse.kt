package com.braravan.model

/*
This model is data class and stores response
give by signUp server call
 */
data class GESignUpResponse(
        var result: String? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
)
