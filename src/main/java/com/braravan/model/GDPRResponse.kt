/*
 * Holds a response with a nullable Result list, an error flag and a code; every property has a
 * default, so the class can be built with no arguments.
 */
package com.braravan.model

data class GDPRResponse(
    var result: ArrayList<Result>? = null, var hasErrors: Boolean? = false, var code: Int? = 0
) {
    /**
     * isSelfRegistration and termsAndConditionUserApproval are Int, while gdprEnabled and
     * isTermsAndCondition are Boolean.
     */
    data class Result(
        var orgId: Int? = 0,
        var isSelfRegistration: Int? = 0,
        var termsAndConditionUserApproval: Int? = 0,
        var gdprEnabled: Boolean? = false,
        var isTermsAndCondition: Boolean? = false,
        var gdprUrl: String? = null,
        var termsAndConditionUrl: String? = null,
        var termsAndConditionCheckboxText: String? = null,
        var privacyPolicyCheckboxText: String? = null,
        var privacyRulesCheckboxText: String? = null,
        var termsAndConditionsMessage: String? = null,
    )
}
