/*
 * Holds one channel or content record as a flat set of nullable, mutable properties, with numeric
 * fields defaulting to 0, text fields to null, ratings to 0.0f and isOverdueAvailable to false.
 * Because every constructor parameter has a default, the class can be built with no arguments and
 * filled in afterwards.
 */
package com.braravan.model

/**
 * Equality, hashCode, copy and toString cover all these properties, so changing any var after
 * storing an instance in a hash-based collection changes its hash. Yes/no-style flags are mixed
 * between Int? (isFree, isFavorite) and String? (isOffline, isCustom), so compare each by its
 * declared type.
 */
data class ChannelContent(

    var channelId: Int? = 0,

    var channelName: String? = null,

    var channelNameWithoutTrim: String? = null,

    var subscribeStatus: Int? = 0,

    var channelOwner: String? = null,

    var isCrContent: Int? = 0,

    var totalCount: Int? = 0,

    var envalue: String? = null,

    var thumbnailUrl: String? = null,

    var isChannel: Int? = 0,

    var viewCount: String? = null,

    var fileType: String? = null,

    var permissionId: Int? = 0,

    var ratings: Float? = 0.0f,

    var setAccessId: Int? = 0,

    var isCustom: String? = null,

    var isFavorite: Int? = 0,

    var isFolderContent: Int? = 0,

    var isAutoClipEnabled: String? = null,

    var myEnrollment: Int? = 0,

    var channelDesc: String? = null,

    var itemCount: Int? = 0,

    var contentDuration: String? = null,

    var channelStatus: String? = null,

    var contentName: String? = null,

    var contentId: Int? = 0,

    var showInHome: Int? = 0,

    var contentNameWithoutTrim: String? = null,

    var demoAccess: Int? = 0,

    var userCount: Int? = 0,

    var parentId: Int? =0,

    var isDescription: Int? = 0,

    var isFree: Int? = 0,

    var isOffline: String? = null,

    var offlineDays: String? = null,

    var offlineEnabledDate: String? = null,

    var serverDate: String? = null,

    var offlineExpiredDate: String? = null,

    var validity: String? = null,

    var size: String? = null,

    var isUpdateAvailable: String? = null,

    var accessStatus: String? = null,

    var streamingType: String? = null,

    var subscribedCount: Int? = 0,

    var dueDate: String? = null,

    var isOverdueAvailable: Boolean? = false,

    var remainingDueDays: Int? = 0,

    var viewedStatus: Int? = 0
)
