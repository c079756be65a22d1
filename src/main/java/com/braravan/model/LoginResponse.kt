/*
 * Holds a login reply as nested data classes: the top level carries error flags, a code, token and
 * settings, and LoginResult lists one OrgDetail per organisation; every property is a nullable var
 * with a default, so each class also has a no-argument constructor.
 */
package com.braravan.model

data class LoginResponse(
    var result: LoginResult? = null,
    var hasErrors: Boolean? = false,
    var tokenResponse: TokenResponse? = null,
    var userSettings: UserSettingsResponse? = null,
    var code: Int? = 0
) {
    /**
     * The records array makes equals and hashCode compare by array identity, not by the OrgDetail
     * contents.
     */
    data class LoginResult(
        var deviceActivation: String? = null,
        var deviceActivationMessage: String? = null,
        var loginStatus: String? = null,
        var records: Array<OrgDetail>? = null,
        var userExists: String? = null,
        var parnerEnabled: String? = null
    ) {
        /**
         * The deviceActivation fields here are Int and Boolean, while LoginResult's fields of the
         * same names are Strings.
         */
        data class OrgDetail(
            var userId: String? = null,
            var firstName: String? = null,
            var lastName: String? = null,
            var emailId: String? = null,
            var orgId: String? = null,
            var encryptedOrgId: String? = null,
            var orgName: String? = null,
            var authenticCode: String? = null,
            var orgFolderName: String? = null,
            var orgLogo: String? = null,
            var isPasswordChanged: Boolean? = false,
            var offlineAccess: Boolean? = false,
            var dynamicTemplate: Boolean? = false,
            var learningPath: Boolean? = false,
            var termsAndConditionUserApproval: Boolean? = false,
            var reachedMaximumActivation: Boolean? = false,
            var portalUrl: String? = null,
            var displayBackButton: Boolean? = false,
            var deviceActivation: Int? = 0,
            var deviceActivationMessage: Boolean? = false,
            var acceptGdpr: Boolean? = false
        )
    }
}
