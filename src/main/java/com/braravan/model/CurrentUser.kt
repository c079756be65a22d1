/*
 * Bundles profile details with points and rank; profile and rank default to null.
 */
package com.braravan.model

data class CurrentUser(
    var profileDetails: ProfileDetailsContent? = null,
    var totalPoints: Int? = 0,
    var rank: String? = null
)
