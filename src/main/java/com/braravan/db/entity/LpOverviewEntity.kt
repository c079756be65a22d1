/*
 * Describes one Room table row for a content item, keyed by lpId, holding its section, viewing
 * progress, offline-access dates, download state and display details.
 */
package com.braravan.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no table name given, Room names the table after the class. Every constructor argument
 * except orgId and userId lacks a default, so callers must pass each one, and hasPreview and
 * downloadStatus cannot be null.
 */
@Entity
data class LpOverviewEntity (

    @PrimaryKey
    var lpId: Int?,
    var orgId: Int?=0,
    var userId: String?=null,
    var sectionId: Int?,
    var sectionName: String?,
    var contentId: Int?,
    var contentName: String?,
    var contentType: String?,
    var contentMode: Int?,
    var displayOrder: Int?,
    var isLocked: Boolean?,
    var isViewed: Int?,
    var contentDuration: String?,
    var isCertification: Int?,
    var viewedPercentage: Int?,
    var isOffline: String?,
    var offlineDays: String?,
    var offlineEnabledDate: String?,
    var serverDate: String?,
    var offlineExpiredDate: String?,
    var validity: String?,
    var size: String?,
    var isUpdateAvailable: String?,
    var accessStatus: String?,
    var streamingType: String?,
    var lpCompleted: Int?,
    var isFree: Int?,
    var isDemo: Int?,
    var thumbnailUrl: String?,
    var shortDescription: String?,
    var longDesc: String?,
    var hasPreview: Boolean,
    var downloadStatus: Boolean,
    var sdCardPath: String?

)
