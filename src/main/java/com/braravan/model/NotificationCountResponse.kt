/*
 * Wraps a response holding an integer result, an error flag and a code.
 */
package com.braravan.model

data class NotificationCountResponse(
        var result: Int? = 0,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
)
