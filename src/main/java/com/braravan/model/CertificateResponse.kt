/*
 * Wraps an error flag, an integer code and a nested result holding a status and message.
 */
package com.braravan.model

data class CertificateResponse(
        var result:Result?=null,
        var hasErrors:Boolean?=false,
        var code:Int?=0

) {
    data class Result(
            var status:Int?=0,
            var message:String?=null
    )
}
