/*
 * Carries an edited profile result with an error flag and code; every property has a default, so
 * instances can be built without arguments.
 */
package com.braravan.model

data class EditProfileResponse(
	var result: EditProfileResult? = null,
	var hasErrors: Boolean? = false,
	var code: Int? = 0
)
{
	/**
	 * Every profile field is a nullable String, including acceptGdpr and isSubscribeForUpdates,
	 * which are not Boolean.
	 */
	data class EditProfileResult (
        var organizationId: String? = null,
        var userIdentityId: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var company: String? = null,
        var userName: String? = null,
        var emailId: String? = null,
        var secondaryEmailId: String? = null,
        var acceptGdpr: String? = null,
        var isSubscribeForUpdates: String? = null,
        var country: String? = null
	)
}
