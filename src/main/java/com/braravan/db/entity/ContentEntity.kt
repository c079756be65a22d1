/*
 * Holds one content item's values as a single flat, mutable record, with no behavior beyond what a
 * Kotlin data class generates.
 */
package com.braravan.db.entity

/**
 * Every property is a nullable var in the primary constructor, so all of them feed the generated
 * equals, hashCode, toString, copy and componentN functions, and changing one after the object
 * serves as a hash map key or set element changes its hash. Only orgId (default 0) and userId
 * (default null) may be omitted; every other argument must be passed, even as null.
 */
data class ContentEntity (var titleId: Int?, var orgId: Int? = 0,
                          var userId: String? = null, var title: String?, var viewCount: Int?,
                          var rating: Float?, var setAccessId: String?, var permissionId: String?, var fileType: String?,
                          var isCustom: String?, var thumbnailUrl: String?, var  isCrContent:String?, var totalCount: String?,
                          var contentDuration: String?, var channelId: Int?, var titleWithoutTrim: String?, var demoAccess:Int?,
                          var isAutoClipEnabled: Boolean?, var userCount: Int?, var subcribeStatus: Int?, var isdescription: Int?,
                          var isFree: Boolean?, var contentName:String?, var isOffline:Boolean?, var offlineDays:String?,
                          var offlineEnabledDate:String?, var serverDate:String?, var offlineExpiredDate:String?, var validity:String?,
                          var size: String?, var isUpdateAvailabe: Boolean?, var accessStatus: Boolean?, var status: Int?,
                          var isFavourite: Boolean?, var filePathUrl:String?, var base:String?, var offlineZipUrl:String?,
                          var waterMark:String?, var waterMarkFontColor:String?, var waterMarkFontSize: String?, var waterMarkOpacity: String?,
                          var waterMarkPosition: String?, var totalViews: String?, var totalRated: String?, var averageRating: String?,
                          var keyValue: String?, var sdCardPath:String?, var isLp:Boolean?)
