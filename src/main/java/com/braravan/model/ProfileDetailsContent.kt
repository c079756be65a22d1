/*
 * Holds the same user fields as ProfileDetails, minus the username.
 */
package com.braravan.model

data class ProfileDetailsContent(
    var userIdentityId: Int? = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var avatarUrl: String? = null
)
