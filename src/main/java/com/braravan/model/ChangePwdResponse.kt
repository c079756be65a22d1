/*
 * Carries one nullable result string, which is null when built without arguments.
 */
package com.braravan.model

data class ChangePwdResponse(
        var result:String?=null
)
