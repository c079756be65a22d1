/*
 * Holds a set of settings as nullable fields, mostly on/off flags plus link and checkbox texts,
 * each with a default, so an instance can be built with no arguments and filled in later.
 */
package com.braravan.db.entity

/**
 * Flags default to false, texts to null and adminSettingId to 0. Since every field is a var in the
 * constructor, the generated equals and hashCode compare all of them.
 */
data class DtcSettings(
    var adminSettingId: Int? = 0,
    var isOfflineAccess: Boolean? = false,
    var isComment: Boolean? = false,
    var isRatings: Boolean? = false,
    var isViews: Boolean? = false,
    var isFavorites: Boolean? = false,
    var isRating: Boolean? = false,
    var isMostPopular: Boolean? = false,
    var isHighestRated: Boolean? = false,
    var createdDate: String? = null,
    var isActive: Boolean? = false,
    var isContentType: Boolean? = false,
    var takeAssessmentEnabled: Boolean? = false,
    var gradeAssessmentEnabled: Boolean? = false,
    var videoAssessmentEnabled: Boolean? = false,
    var gdprEnabled: Boolean? = false,
    var isTermsAndCondition: Boolean? = false,
    var gdprUrl: String? = null,
    var termsAndConditionUrl: String? = null,
    var termsAndConditionCheckboxText: String? = null,
    var privacyPolicyCheckboxText: String? = null,
    var privacyRulesCheckboxText: String? = null,
    var termsAndConditionsMessage: String? = null,
    var serverDate: String? = null
)
