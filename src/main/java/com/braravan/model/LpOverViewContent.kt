/*
 * Holds one content item of a learning path as a mutable record, with its section, viewing
 * progress, offline-download details and access flags side by side.
 */
package com.braravan.model

/**
 * Every property is nullable, and only isFree, isDemo (0) and downloadStatus (false) have
 * defaults, so callers must pass all other arguments. Equality and copy() cover every field.
 */
data class LpOverViewContent(

	var learningPathId: Int?,
	var sectionId: Int?,
	var sectionName: String?,
	var contentId: Int?,
	var contentName: String?,
	var contentType: String?,
	var contentMode: Int?,
	var displayOrder: Int?,
	var isLocked: Boolean?,
	var orgId: Int?,
	var isViewed: Int?,
	var contentDuration: String?,
	var isCertification: Int?,
	var lastViewedContent: Int?,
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
	var totalRows: Int?,
	var sectionDisplayOrder: Int?,
	var certificateCount: Int?,
	var lpCompleted: Int?,
	var isFree: Int? = 0,
	var isDemo: Int? = 0,
	var thumbnailUrl: String?,
	var shortDescription: String?,
	var longDesc: String?,
	var hasPreview: Boolean?,
	var downloadStatus: Boolean? = false,
	var sdCardPath: String?
)
