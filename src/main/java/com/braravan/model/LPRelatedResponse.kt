/*
 * Wraps a nullable list of related content with an error flag that defaults to false.
 */
package com.braravan.model

data class LPRelatedResponse(
    var result: ArrayList<LPRelatedContent>? = null,
    var hasErrors: Boolean? = false
)
