/*
 * Holds one related-content record as a single data class with no logic of its own. Every property
 * is a mutable nullable var with a default, so instances can be built empty and filled field by
 * field. Dates, sizes, validity and several status values are kept as raw strings, with no parsing
 * or checks here.
 */
package com.braravan.model

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-argument constructor.
 * Unset numeric fields read as 0, 0f or false, while unset strings read as null. Every type is
 * nullable, though, so any field can still be set to null, and readers must handle null as well as
 * those zero defaults. The generated equals and hashCode cover every property, so changing any var
 * after storing an instance in a hash-based collection changes its hash.
 */
data class LPRelatedContent(var id: Int? = 0,
                            var title: String? = null,
                            var contentCountOrView: Int? = 0,
                            var rating: Float? = 0f,
                            var ratings: Float? = 0f,
                            var setAccessId: Int? = 0,
                            var permissionId: Int? = 0,
                            var fileType: String? = null,
                            var isCustom: Boolean? = false,
                            var thumbnailUrl: String? = null,
                            var isCrContent: String? = null,
                            var isFavorite: Int? =0,
                            var totalCount: Int? =0,
                            var contentDuration: String? = null,
                            var channelId: Int? = 0,
                            var titleWithoutTrim: String? = null,
                            var demoAccess: Int? = 0,
                            var isAutoClipEnabled: Int? = 0,
                            var userCount: Int? = 0,
                            var subscribeStatus: Int? = 0,
                            var isDescription: Int? = 0,
                            var isFree: Int? = 0,
                            var contentName: String? = null,
                            var contentId: Int? = 0,
                            var isOffline: String? = null,
                            var offlineDays: String? = null,
                            var offlineEnabledDate: String? = null,
                            var serverDate: String? = null,
                            var offlineExpiredDate: String? = null,
                            var validity: String? = null,
                            var size: String? = null,
                            var isUpdateAvailable: String? = null,
                            var accessStatus: String?=null,
                            var streamingType: String? = null,
                            var subscribedCount: Int? = 0,
                            var viewedCount: Int? = 0,
                            var contentRatings: String? = null,
                            var contentType: String? = null,
                            var activationStatus: String? = null,
                            var subscriptionCount: Int? = 0,
                            var viewedStatus: Int? = 0,
                            var dueDate: String?=null,
                            var usersRated: Int? = 0
)
