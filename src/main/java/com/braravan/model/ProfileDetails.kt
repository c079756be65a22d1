/*
 * Mutable holder for a user's id, names, username and avatar URL.
 */
package com.braravan.model

data class ProfileDetails(
    var userIdentityId: Int? = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var userName: String? = null,
    var avatarUrl: String? = null
)
