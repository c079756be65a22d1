/*
 * Holds GDPR and terms-and-conditions settings tied to an orgId, as a mutable data class whose
 * properties are all nullable.
 */
package com.braravan.db.entity

/**
 * Every parameter has a default, so Gdpr() builds with no arguments; note three flags are Int
 * while gdprEnabled and isTermsAndCondition are Boolean.
 */
data class Gdpr(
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
    var termsAndConditionsMessage: String? = null
)
