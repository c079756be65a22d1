/*
 * Models a profile lookup reply for Gson to fill from JSON: an outer wrapper carries a status flag
 * and numeric code beside an optional nested profile. Every property is a nullable var with a
 * default, so keys missing from the payload leave the defaults in place.
 */
package com.braravan.model

import com.google.gson.annotations.SerializedName

/**
 * Check hasErrors and code before using result; result stays null when the payload has no profile.
 */
data class GEProfileResponse(
    var result: Profile? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    data class Profile(
        var firstName: String? = null,
        var lastName: String? = null,
        var company: String? = null,
        var userName: String? = null,
        var email: String? = null,
        var secondaryEmail: String? = null,
        var acceptGdpr: Boolean? = null,
        var roleId: String? = null,
        var departmentId: String? = null,
        var country: String? = null,
        var region: String? = null,
        var location: String? = null,
        @SerializedName("phoneNumber") var phone: String? = null,
        var occupation: String? = null,
        var gender: String? = null,
        var storeNumber: String? = null,
        var referred: String? = null,
        var egAppliancesAccountNumber: String? = null,
        var empIdentifier: String? = null,
        var portalId: String? = null,
        var cityOfStore: String? = null,
        var stateOfStore: String? = null,
        var termsAndCondition: Int? = null,
        var customerType: String? = null,
        var customerTypeId: String? = null,
        var customerName: String? = null,
        var mobileTemplate: String? = null,
        var avatarImage: String? = null,
        var acceptReceiveSMS: Boolean? = null
    )
}
