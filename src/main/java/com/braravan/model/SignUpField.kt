/*
 * Holds one sign-up entry as three nullable strings, all defaulting to null.
 */
package com.braravan.model

data class SignUpField(
    var id: String? = null,
    var field: String? = null,
    var value: String? = null,
)
