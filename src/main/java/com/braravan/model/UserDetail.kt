/*
 * Models a user summary: profile and level details, plus nullable totals for points and badges and
 * a rank.
 */
package com.braravan.model

data class UserDetail(var profileDetails: ProfileDetails? = null, var userDetails: UserDetails? = null, var totalPoints: Int? = 0, var totalBadges: Int? = 0, var rank: Int? = 0) {



    data class UserDetails( var currentLevel: Int? = 0){}
}
