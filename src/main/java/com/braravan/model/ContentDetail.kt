/*
 * Holds one content item's details as mutable, nullable properties that can travel through Java
 * serialization, such as between screens or into storage.
 */
package com.braravan.model

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor. Defaults are
 * mixed (0, null or ""), so "unset" must be checked per field. equals, hashCode and copy cover
 * every listed property, and since all are var, changing one after using an instance as a hash key
 * changes its hash. With no explicit serialVersionUID, adding or removing a property changes the
 * computed one and stops older serialized instances from being read.
 */
data class ContentDetail(
    var id: Int? = 0,
    var title: String? = null,
    var orgId: Int? = 0,
    var contentCountOrView: Int? = null,
    var ratings: Float? = null,
    var setAccessId: String? = null,
    var permissionId: String? = null,
    var fileType: String? = null,
    var isCustom: String? = null,
    var thumbnailUrl: String? = null,
    var isCrContent: String? = null,
    var totalCount: String? = null,
    var contentDuration: String? = null,
    var channelId: Int? = null,
    var titleWithoutTrim: String? = null,
    var demoAccess: Int? = 0,
    var isAutoClipEnabled: String? = null,
    var userCount: Int? = 0,
    var subscribeStatus: Int? = 0,
    var isDescription: Int? = 0,
    var isFree: String? = null,
    var contentName: String? = "",
    var isOffline: String? = "",
    var offlineDays: String? = null,
    var offlineEnabledDate: String? = "",
    var serverDate: String? = null,
    var offlineExpiredDate: String? = null,
    var validity: String? = "",
    var size: String? = "",
    var isUpdateAvailable: String? = "",
    var accessStatus: String? = "",
    var viewedStatus: Int? = 0,
    var isFavorite: String? = null,
    var subscribedCount: Int? = 0,
    var viewedCount: Int? = 0,
    var contentRatings: String? = "",
    var subscriptionCount: Int? = 0,
    var usersRated: Int? = 0,
    var filepathurl: String? = null,
    var basepage: String? = null,
    var offlinezipurl: String? = null,
    var watermark: String? = null,
    var watermarkfontcolor: String? = null,
    var watermarkfontsize: String? = null,
    var watermarkopacity: String? = null,
    var watermarkposition: String? = null,
    var totalviews: String? = null,
    var totalrated: String? = null,
    var averagerating: String? = null,
    var percentagerating: String? = null,
    var keyvalue: String? = null,
    var sdCardPath: String? = null

) : Serializable
