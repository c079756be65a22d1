/*
 * Mutable data record pairing a user's name and email with organization settings; orgId is its
 * only required, non-null field.
 */
package com.braravan.db.entity

/**
 * Every other property is nullable and defaults to null for strings, false for flags and 0 for
 * deviceActivation, so callers can use named arguments to set only the fields they have.
 */
data class Organization(
    var userId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var emailId: String? = null,
    var orgId: String,
    var encryptedOrgId: String? = null,
    var orgName: String? = null,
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
