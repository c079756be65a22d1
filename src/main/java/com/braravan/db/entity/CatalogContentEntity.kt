/*
 * Carries one content record as a plain data holder with no logic of its own: a single data class
 * whose properties are all mutable and nullable. Other code builds, reads and changes instances
 * field by field.
 */
package com.braravan.db.entity

/**
 * Equality, hashCode, toString, copy and componentN come from all constructor properties, and
 * since each is a var, changing one after storing the instance in a hash-based set or map changes
 * its hash. Only orgId and folderId (default 0) and userId and docKey (default null) may be left
 * out; every other argument must be passed, even as null. Only contentId, orgId and folderId are
 * Int; all other fields are String?, so any conversion of their values happens in the calling
 * code.
 */
data class CatalogContentEntity(var contentId: Int?,
                                var orgId : Int?=0,
                                var userId : String? =null,
                                var docKey : String? =null,
                                var status : String?,
                                var name : String?,
                                var productDesc : String?,
                                var type : String?,
                                var streamingType: String?,
                                var size : String?,
                                var publisher : String?,
                                var version : String?,
                                var versionDesc : String?,
                                var filePathUrl : String?,
                                var basePage : String?,
                                var save : String?,
                                var copyPaste : String?,
                                var print : String?,
                                var printablePages : String?,
                                var nonPrintablePages : String?,
                                var waterMarkUrl : String?,
                                var remainingActivationCount : String?,
                                var newVersionSize : String?,
                                var isUpdateAvailable : String?,
                                var accessStatus : String?,
                                var search : String?,
                                var publishedDate : String?,
                                var offlineDays : String?,
                                var allowTrustedShare: String?,
                                var subItemCount : String?,
                                var isSetAccess : String?,
                                var watermark: String?,
                                var waterFontColor : String?,
                                var watermarkFontSize : String?,
                                var watermarkOpacity : String?,
                                var watermarkPosition : String?,
                                var expiryDate : String?,
                                var folderId : Int? =0,
                                var expiryDays: String?,
                                var sdcardPath: String?
)
